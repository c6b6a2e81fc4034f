package com.zennerix.shopping.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zennerix.shopping.dal.entity.PlatformConfig;
import com.zennerix.shopping.model.dto.PlatformConfigDto;
import com.zennerix.shopping.model.vo.PlatformConfigVo;

/**
 * <p>
 * 平台配置信息表 服务类
 * </p>
 *
 *
 */
public interface IPlatformConfigService extends IService<PlatformConfig> {
    /**
     * 根据广告主编号查询
     *
     * @param advertiserId 广告主编号
     * @return 结果
     */
    PlatformConfigVo getByAdvertiserId(Integer advertiserId);

    /**
     * 保存广告信息
     *
     * @param dto 平台配置
     */
    void savePlatformConfig(PlatformConfigDto dto);
}

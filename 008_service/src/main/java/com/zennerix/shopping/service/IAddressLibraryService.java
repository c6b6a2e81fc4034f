package com.zennerix.shopping.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.zennerix.shopping.dal.entity.AddressLibrary;
import com.zennerix.shopping.model.dto.AddressLibraryDto;
import com.zennerix.shopping.model.dto.AddressLibraryQueryDto;
import com.zennerix.shopping.service.base.BaseService;

/**
 * <p>
 * 地址库配置 服务类
 * </p>
 *
 *
 */
public interface IAddressLibraryService extends BaseService<AddressLibrary> {

    /**
     * 添加地址
     *
     * @param addressDto dto
     */
    void add(AddressLibraryDto addressDto);

    /**
     * 分页获取信息
     *
     * @param addressQueryDto 查询
     * @return 分页
     */
    IPage<AddressLibrary> getPage(AddressLibraryQueryDto addressQueryDto);

    /**
     * 更新信息
     *
     * @param addressDto dto
     */
    void update(AddressLibraryDto addressDto);
}

package com.zennerix.shopping.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.zennerix.shopping.dal.entity.Mold;
import com.zennerix.shopping.model.dto.MoldDto;
import com.zennerix.shopping.model.dto.MoldSearchDto;
import com.zennerix.shopping.model.vo.MoldVo;
import com.zennerix.shopping.service.base.BaseService;

/**
 * Mold service: paged query, create, update, delete by id, and status change. Status is a raw
 * Integer, so the implementation decides which values are allowed.
 */
public interface IMoldService extends BaseService<Mold> {

    /**
     * 分页查询
     *
     * @param searchDto
     * @return
     */
    IPage<MoldVo> page(MoldSearchDto searchDto);

    /**
     * 添加模板
     *
     * @param dto
     */
    void create(MoldDto dto);

    /**
     * 更新模板
     * @param dto
     */
    void update(MoldDto dto);

    /**
     * 根据id删除
     *
     * @param id
     */
    void delete(Integer id);

    /**
     * 更新状态
     * @param id
     * @param status
     */
    void updateStatus(Integer id, Integer status);
}

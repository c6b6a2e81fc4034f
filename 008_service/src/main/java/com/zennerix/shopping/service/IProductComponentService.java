/*
 * Declares product component management on top of BaseService: paged search into view objects,
 * create and update from one DTO, and delete or status change by id. It adds a per-id lock that
 * can be tried, released and asked for its holder.
 */
package com.zennerix.shopping.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.zennerix.shopping.dal.entity.ProductComponent;
import com.zennerix.shopping.model.dto.ProductComponentDto;
import com.zennerix.shopping.model.dto.ProductComponentSearchDto;
import com.zennerix.shopping.model.vo.ProductComponentVo;
import com.zennerix.shopping.service.base.BaseService;

/**
 * <p>
 * 商品组件服务类
 * </p>
 *
 *
 */
public interface IProductComponentService extends BaseService<ProductComponent> {

    /**
     * 分页查询
     *
     * @param searchDto
     * @return
     */
    IPage<ProductComponentVo> page(ProductComponentSearchDto searchDto);

    /**
     * 添加商品组件
     *
     * @param dto
     */
    void create(ProductComponentDto dto);

    /**
     * 更新商品组件
     *
     * @param dto
     */
    void update(ProductComponentDto dto);

    /**
     * 根据id删除
     *
     * @param id
     */
    void delete(Integer id);

    /**
     * 更新状态
     *
     * @param id
     * @param status
     */
    void updateStatus(Integer id, Integer status);

    /**
     * Returns a Boolean, so the caller learns from the result whether the lock was taken.
     */
    Boolean tryLock(Integer id);

    Boolean releaseLock(Integer id);

    /**
     * Reports the holder of the lock for this id as a String.
     */
    String getHoldLockUser(Integer id);
}

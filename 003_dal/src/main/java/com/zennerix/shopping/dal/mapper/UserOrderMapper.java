/*
 * MyBatis-Plus mapper for user orders: a paged listing plus batch statements keyed by order-number
 * lists and an advertiser id.
 */
package com.zennerix.shopping.dal.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.shopping.dal.entity.UserOrder;
import com.zennerix.shopping.model.query.UserOrderQuery;
import com.zennerix.shopping.model.vo.ExprortOrderVo;
import com.zennerix.shopping.model.vo.UserOrderVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 用户订单表 Mapper 接口
 * </p>
 *
 */
@Repository
public interface UserOrderMapper extends BaseMapper<UserOrder> {
    /**
     * With a Page as first argument, a registered MyBatis-Plus pagination interceptor pages the
     * query; filters are referenced as query.
     */
    List<UserOrderVo> getListByParams(Page page, @Param("query") UserOrderQuery query);

    /**
     * Returns MyBatis's affected-row count; the export rows bind as list.
     */
    int updateOrderStatusByOrderNum(@Param("list") List<ExprortOrderVo> list, @Param("company") String company, @Param("advertiserId") Integer advertiserId);

    /**
     * Order numbers bind as list and advertiserId as a separate parameter.
     */
    int updateOrderCancelStatus(@Param("list") List<String> orderNumList, @Param("advertiserId") Integer advertiserId);

    List<String> getCanSendOrderNum(@Param("list") List<String> orderNumList, @Param("advertiserId") Integer advertiserId);

    /**
     * The behaviorType argument binds alongside the order list; returns affected rows.
     */
    int updateOrderBehaviorType(@Param("list") List<String> orderNumList, @Param("advertiserId") Integer advertiserId, @Param("behaviorType") Integer behaviorType);
}

package com.zennerix.shopping.dal.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.shopping.dal.entity.Payment;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 支付信息表 Mapper 接口
 * </p>
 *
 */
@Repository
public interface PaymentMapper extends BaseMapper<Payment> {

}

package com.zennerix.shopping.service.impl;

import com.zennerix.shopping.dal.entity.Payment;
import com.zennerix.shopping.dal.mapper.PaymentMapper;
import com.zennerix.shopping.service.IPaymentService;
import com.zennerix.shopping.service.base.impl.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 支付配置 服务实现类
 * </p>
 */
@Service
public class PaymentServiceImpl extends BaseServiceImpl<PaymentMapper, Payment> implements IPaymentService {

}

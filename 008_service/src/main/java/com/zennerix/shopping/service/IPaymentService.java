package com.zennerix.shopping.service;

import com.zennerix.shopping.dal.entity.Payment;
import com.zennerix.shopping.service.base.BaseService;

/**
 * <p>
 * 支付配置 服务类
 * </p>
 *
 *
 */
public interface IPaymentService extends BaseService<Payment> {

}

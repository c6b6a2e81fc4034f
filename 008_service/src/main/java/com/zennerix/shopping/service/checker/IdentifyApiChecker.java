/*
 * When an order asks for ID card verification, requires a non-blank name and ID card and asks an
 * outside integration whether the two match. A false answer rejects the order.
 */
package com.zennerix.shopping.service.checker;

import com.zennerix.shopping.integration.jizhengyun.IdCardVerifyIntegration;
import com.zennerix.shopping.model.dto.UserOrderDto;
import com.zennerix.shopping.service.impl.OrderContext;
import com.google.common.base.Preconditions;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 三要素验证接口
 */
@Component
public class IdentifyApiChecker implements Checker {

    private static final Logger log = LoggerFactory.getLogger(IdentifyApiChecker.class);

    @Autowired
    private IdCardVerifyIntegration idCardVerifyIntegration;

    @Override
    public void check(OrderContext orderContext) {
        final UserOrderDto orderDto = orderContext.getOrderDto();
        if (!orderDto.needIdCardVerify()) {
           return;
        }
        String name = orderDto.getUserName();
        String idCard = orderDto.getIdCard();
        // Preconditions.checkArgument throws IllegalArgumentException with the given message, so
        // blank input fails before any outside call.
        Preconditions.checkArgument(StringUtils.isNotBlank(name), "姓名不能为空");
        Preconditions.checkArgument(StringUtils.isNotBlank(idCard), "身份证号不能为空");
        // The result starts as true, so when verify throws, the swallowed exception leaves the
        // order accepted. Only an explicit false from the integration fails the check.
        boolean result = true;
        try {
            result = idCardVerifyIntegration.verify(name, idCard);
        } catch (Exception e) {
            //接口调用异常时视为验证通过
        }
        if(!result){
            throw new IllegalArgumentException("身份证和姓名信息不一致");
        }
    }
}

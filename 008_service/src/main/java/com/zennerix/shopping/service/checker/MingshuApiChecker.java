/*
 * For products in a fixed id list, sends the buyer's name, ID card, mobile number, address and
 * region codes to a risk-check integration before the order proceeds. MingshuAddressCache turns
 * the province, city and district names into codes. An ApiSendException from the send is rethrown
 * and stops the order. Any other exception inside the call is logged and the order goes on, so
 * only that exception type can reject the order here.
 */
package com.zennerix.shopping.service.checker;

import com.zennerix.shopping.integration.ApiSendException;
import com.zennerix.shopping.integration.ChkRiskIntegration;
import com.zennerix.shopping.model.dto.UserOrderDto;
import com.zennerix.shopping.service.cache.MingshuAddressCache;
import com.zennerix.shopping.service.impl.OrderContext;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 民数提前检查API
 */
@Component
public class MingshuApiChecker implements Checker {

    private static final Logger log = LoggerFactory.getLogger(MingshuApiChecker.class);

    @Autowired
    private MingshuAddressCache mingshuAddressCache;
    @Autowired
    private ChkRiskIntegration chkRiskIntegration;

    /**
     * 需要民数检查的商品ID
     */
    private static List<Integer> productMingshuCheck = Arrays.asList(1559);

    @Override
    public void check(OrderContext orderContext) {
        final UserOrderDto orderDto = orderContext.getOrderDto();
                //民数提前拦截
        if (!productMingshuCheck.contains(orderDto.getProductId())) {
            return;
        }
        try {
            ChkRiskIntegration.RequestObject requestObject = new ChkRiskIntegration.RequestObject();
            requestObject.setCertName(orderDto.getUserName());
            requestObject.setCertNo(orderDto.getIdCard());
            requestObject.setAddress(orderDto.getAddress());
            requestObject.setContactNum(orderDto.getUserMobile());
            requestObject.setPostProvinceCode(mingshuAddressCache.getCache(orderDto.getProvince()));
            requestObject.setPostCityCode(mingshuAddressCache.getCache(orderDto.getCity()));
            // The district code is looked up by the city and region names joined together. For
            // example, city "A" and region "B" give the key "AB", so the cache must hold district
            // codes under that combined key.
            requestObject.setPostDistrictCode(mingshuAddressCache.getCache(orderDto.getCity() + orderDto.getRegion()));
            requestObject.setAddress(orderDto.getAddress());
            chkRiskIntegration.send(requestObject);
        } catch (ApiSendException e) {
            throw e;
        } catch (Exception e) {
            //不报异常，程序继续往下走
            log.info("调用民数接口异常: " + e.getMessage(), e);
        }
    }

}

/*
 * Sends the buyer's name, ID card, mobile number, province, city, region and address to the
 * Risk5243Checker integration for orders whose advertiser id is in a fixed list. An
 * ApiSendException from the call is rethrown and rejects the order. Any other exception is logged
 * at info level and ignored.
 */
package com.zennerix.shopping.service.checker;

import com.zennerix.shopping.integration.ApiSendException;
import com.zennerix.shopping.integration.Risk5243Checker;
import com.zennerix.shopping.model.dto.UserOrderDto;
import com.zennerix.shopping.service.impl.OrderContext;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 5243风控接口
 *
 */
@Component
public class Risk5243ApiChecker implements Checker {

    private static final Logger log = LoggerFactory.getLogger(Risk5243ApiChecker.class);

    @Autowired
    private Risk5243Checker risk5243Checker;

    /**
     * 需要检查的广告主ID
     */
    private static List<Integer> advertiserCheck = Arrays.asList(5243);

    @Override
    public void check(OrderContext orderContext) {
        UserOrderDto orderDto = orderContext.getOrderDto();
        // The advertiser id here comes from the order DTO, not from the product as in the other
        // advertiser checks.
        if (!advertiserCheck.contains(orderDto.getAdvertiserId())) {
            return;
        }
        try {
            // Province, city and region are passed as the names given in the order, with no code
            // lookup.
            Risk5243Checker.RequestObject requestObject = Risk5243Checker.RequestObject.builder()
                    .name(orderDto.getUserName())
                    .idCard(orderDto.getIdCard())
                    .mobile(orderDto.getUserMobile())
                    .province(orderDto.getProvince())
                    .city(orderDto.getCity())
                    .area(orderDto.getRegion())
                    .address(orderDto.getAddress())
                    .build();
            risk5243Checker.send(requestObject);
        } catch (ApiSendException e) {
            throw e;
        } catch (Exception e) {
            //不报异常，程序继续往下走
            log.info("调用risk5243接口异常: " + e.getMessage(), e);
        }

    }
}

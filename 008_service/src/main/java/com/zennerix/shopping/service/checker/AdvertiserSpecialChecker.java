/*
 * Applies a per-advertiser rule to an order. When the product's advertiser id is in a fixed list,
 * the order's ID card number must start with "41", or a ShoppingException stops the order.
 */
package com.zennerix.shopping.service.checker;

import com.zennerix.shopping.common.exception.ShoppingException;
import com.zennerix.shopping.dal.entity.Product;
import com.zennerix.shopping.model.dto.UserOrderDto;
import com.zennerix.shopping.service.impl.OrderContext;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 广告主的一些特殊检查
 */
@Component
public class AdvertiserSpecialChecker implements Checker {

    private static final Logger log = LoggerFactory.getLogger(AdvertiserSpecialChecker.class);

    /**
     * 需要检查身份证的广告主
     */
    private static List<Integer> advertiserIdCardCheck = Arrays.asList(5193);


    @Override
    public void check(OrderContext orderContext) {
        final UserOrderDto orderDto = orderContext.getOrderDto();
        final Product product = orderContext.getProduct();
        // List.contains compares with equals, so a null advertiser id matches nothing and the rule
        // is skipped.
        if (advertiserIdCardCheck.contains(product.getAdvertiserId())) {
            //检查身份证 必须是河南
            String idCard = orderDto.getIdCard();
            // StringUtils.startsWith returns false for a null ID card, so a missing number is
            // rejected just like a wrong prefix. For example, "4101..." passes and "3201..."
            // throws.
            if(!StringUtils.startsWith(idCard, "41")){
                throw new ShoppingException("该活动仅限河南用户参加。");
            }
        }
    }
}

/*
 * Checks a submitted detailed address when the address limit rule applies. A blank address passes.
 * Otherwise the address must meet a minimum length, which is stricter for one advertiser id. Its
 * first four characters must also satisfy CharacterUtils's Chinese check.
 */
package com.zennerix.shopping.service.strategy.limit;

import com.zennerix.shopping.common.enums.LimitStrategyEnum;
import com.zennerix.shopping.common.exception.ShoppingException;
import com.zennerix.shopping.common.utils.CharacterUtils;
import com.zennerix.shopping.dal.entity.ProductRules;
import com.zennerix.shopping.service.strategy.AbstractLimitStrategy;

import org.apache.commons.lang3.StringUtils;

public class AddressLimitStrategy extends AbstractLimitStrategy {

    public static final Integer ADDRESS_LENGTH_MIN_LIMIT = 4;
    /**
     * Addresses for this advertiser id need at least 6 characters instead of 4.
     */
    private static final Integer SPECIAL_ADVERTISER = 5014;

    @Override
    public void doCheck(LimitStrategyParam dto, LimitStrategyRuleParser.StrategyProperty entry) {

        Integer dailyNum = entry.getDailyNum();
        if (dailyNum > 1) {
            throw new ShoppingException("test");
        }

        if (StringUtils.isBlank(dto.getAddress())) {
            return;
        }
        if (SPECIAL_ADVERTISER.equals(dto.getAdvertiserId()) && dto.getAddress().length() < 6) {
            throw new ShoppingException("请输入正确的详细地址，字数不少于6个字");
        }
        if (dto.getAddress().length() < ADDRESS_LENGTH_MIN_LIMIT) {
            throw new ShoppingException(failMessage());
        }
        // Only the first four characters are tested. For "Room 5 北京", the prefix "Room" is
        // rejected.
        if (CharacterUtils.notContainChinese(StringUtils.substring(dto.getAddress(), 0, 4))) {
            throw new ShoppingException(failMessage());
        }
    }

    @Override
    public String failMessage() {
        return LimitStrategyEnum.ADDRESS.getMessage();
    }


    @Override
    public Integer getDefaultStatus() {
        return ProductRules.UNLIMITED;
    }
}

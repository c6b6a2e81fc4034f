/*
 * Rejects a detailed address that ends in one of the administrative or road suffixes listed below.
 * A blank address passes.
 */
package com.zennerix.shopping.service.strategy.limit;

import com.zennerix.shopping.common.enums.LimitStrategyEnum;
import com.zennerix.shopping.common.exception.ShoppingException;
import com.zennerix.shopping.dal.entity.ProductRules;
import com.zennerix.shopping.service.strategy.AbstractLimitStrategy;

import org.apache.commons.lang3.StringUtils;

/**
 * 地址结尾规则：详细地址不能以行政区划名结尾
 */
public class AddressTailLimitStrategy extends AbstractLimitStrategy {

    private static final String[] AREA_TAILS = {"省", "市", "区", "县", "镇", "乡", "路", "街"};

    @Override
    public void doCheck(LimitStrategyParam dto, LimitStrategyRuleParser.StrategyProperty entry) {
        if (StringUtils.isBlank(dto.getAddress())) {
            return;
        }
        // The address is trimmed first so that trailing spaces cannot hide a suffix. For example,
        // "北京市朝阳区 " ends in 区 and is rejected.
        if (StringUtils.endsWithAny(dto.getAddress().trim(), AREA_TAILS)) {
            throw new ShoppingException(failMessage());
        }
    }

    @Override
    public String failMessage() {
        return LimitStrategyEnum.ADDRESS_TAIL.getMessage();
    }

    @Override
    public Integer getDefaultStatus() {
        return ProductRules.UNLIMITED;
    }
}

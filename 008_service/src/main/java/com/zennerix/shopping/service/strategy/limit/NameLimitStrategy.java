/*
 * Requires a non-blank user name to pass CharacterUtils.isAllChinese, and throws the NAME message
 * otherwise. Blank names are not checked.
 */
package com.zennerix.shopping.service.strategy.limit;

import com.zennerix.shopping.common.enums.LimitStrategyEnum;
import com.zennerix.shopping.common.exception.ShoppingException;
import com.zennerix.shopping.common.utils.CharacterUtils;
import com.zennerix.shopping.dal.entity.ProductRules;
import com.zennerix.shopping.service.strategy.AbstractLimitStrategy;

import org.apache.commons.lang3.StringUtils;

/**
 * 姓名规则：姓名必须为中文
 */
public class NameLimitStrategy extends AbstractLimitStrategy {

    @Override
    public void doCheck(LimitStrategyParam dto, LimitStrategyRuleParser.StrategyProperty entry) {
        if (StringUtils.isBlank(dto.getUserName())) {
            return;
        }
        // A name that mixes scripts, such as "张三A", fails this test just as a fully Latin name
        // does.
        if (!CharacterUtils.isAllChinese(dto.getUserName())) {
            throw new ShoppingException(failMessage());
        }
    }

    @Override
    public String failMessage() {
        return LimitStrategyEnum.NAME.getMessage();
    }

    @Override
    public Integer getDefaultStatus() {
        return ProductRules.UNLIMITED;
    }
}

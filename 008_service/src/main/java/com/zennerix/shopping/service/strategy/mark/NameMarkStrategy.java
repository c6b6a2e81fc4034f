/*
 * Marks an order whose user name is longer than NAME_MARK_MIN_LENGTH characters.
 */
package com.zennerix.shopping.service.strategy.mark;

import com.zennerix.shopping.common.enums.MarkStrategyEnum;
import com.zennerix.shopping.model.dto.UserOrderDto;
import com.zennerix.shopping.service.strategy.AbstractMarkStrategy;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Configuration;

/**
 * 名字长度过长时标记
 */
@Configuration
public class NameMarkStrategy extends AbstractMarkStrategy {
    public static final Integer NAME_MARK_MIN_LENGTH = 7;


    @Override
    public boolean condition(UserOrderDto dto) {
        String name = dto.getUserName();
        // The comparison is strict, so a 7-character name is not marked and an 8-character one is.
        // Length counts UTF-16 units.
        if (StringUtils.isNotBlank(name) && name.length() > NAME_MARK_MIN_LENGTH) {
            return true;
        }
        return false;
    }

    @Override
    public Integer getMarkType() {
        return MarkStrategyEnum.NAME_MARK.getMarkType();
    }
}

/*
 * Marks an order whose user name contains any word from RiskWordCache, and records each matched
 * word on the order's hit list, the same way the address check does for addresses.
 */
package com.zennerix.shopping.service.strategy.mark;

import com.zennerix.shopping.common.enums.MarkStrategyEnum;
import com.zennerix.shopping.model.dto.UserOrderDto;
import com.zennerix.shopping.service.cache.RiskWordCache;
import com.zennerix.shopping.service.strategy.AbstractMarkStrategy;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Configuration;

@Configuration
public class NameRiskMarkStrategy extends AbstractMarkStrategy {


    private final RiskWordCache riskWordCache;

    public NameRiskMarkStrategy(RiskWordCache riskWordCache) {
        this.riskWordCache = riskWordCache;
    }


    @Override
    public boolean condition(UserOrderDto dto) {
        List<String> hitRiskWordList = dto.getHitRiskWordList();
        int hitCount = 0;
        if (StringUtils.isNotBlank(dto.getUserName())) {
            // All risk words are tested, so a name containing two of them adds both and returns
            // true.
            for (String riskWord : riskWordCache.getRiskWords()) {
                if (dto.getUserName().contains(riskWord)) {
                    // The dto's list is appended to in place, so it must be non-null. When the
                    // address check runs on the same dto, its hits share this list.
                    hitRiskWordList.add(riskWord);
                    hitCount++;
                }
            }
            return hitCount > 0;
        }
        return false;
    }

    @Override
    public Integer getMarkType() {
        return MarkStrategyEnum.NAME_RISK_MARK.getMarkType();
    }
}

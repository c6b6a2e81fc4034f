/*
 * Marks an order whose IP has a matching key in the risk Redis store.
 */
package com.zennerix.shopping.service.strategy.mark;

import com.zennerix.shopping.common.enums.MarkStrategyEnum;
import com.zennerix.shopping.model.dto.UserOrderDto;
import com.zennerix.shopping.service.redis.RedisKeyGenerator;
import com.zennerix.shopping.service.strategy.AbstractMarkStrategy;
import com.zennerix.warcar.cache.impls.redis.JedisFetcher;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Configuration;

@Configuration
public class IpRiskMarkStrategy extends AbstractMarkStrategy {

    private final JedisFetcher jedisFetcher;

    /**
     * The qualifier picks the jedisFetcherRisk bean, so lookups go to that connection rather than
     * any other JedisFetcher.
     */
    public IpRiskMarkStrategy(@Qualifier("jedisFetcherRisk") JedisFetcher jedisFetcher) {
        this.jedisFetcher = jedisFetcher;
    }

    @Override
    public boolean condition(UserOrderDto dto) {
        if (StringUtils.isNotBlank(dto.getIp())) {
            // Only the key's existence is checked, and its stored value is never read. A blank IP
            // returns false without a Redis call.
            return jedisFetcher.exists(RedisKeyGenerator.getCheatIpNormal(dto.getIp()));
        }
        return false;
    }

    @Override
    public Integer getMarkType() {
        return MarkStrategyEnum.IP_RISK_MARK.getMarkType();
    }
}

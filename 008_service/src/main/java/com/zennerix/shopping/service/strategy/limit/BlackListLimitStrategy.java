/*
 * Blocks an order when the caller's IP has a ban key in Redis. check returns at once when the
 * strategy is disabled, then asks Redis whether the key built from the IP exists, and throws
 * ShoppingException with the black-list message when it does. analyzeRule ignores the rule, so
 * status keeps its default.
 */
package com.zennerix.shopping.service.strategy.limit;

import com.zennerix.shopping.common.enums.LimitStrategyEnum;
import com.zennerix.shopping.common.exception.ShoppingException;
import com.zennerix.shopping.dal.entity.ProductRules;
import com.zennerix.shopping.service.redis.RedisKeyGenerator;
import com.zennerix.shopping.service.strategy.LimitStrategy;
import com.zennerix.warcar.cache.impls.redis.JedisFetcher;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

/**
 * 风控黑名单限制策略
 */

@Slf4j
@Data
public class BlackListLimitStrategy implements LimitStrategy {

    private final JedisFetcher jedisFetcher;

    /**
     * Starts as BLACK_LIST, which isEnable treats as on; since analyzeRule is empty, only the
     * generated setter can change it.
     */
    private Integer status = ProductRules.BLACK_LIST;

    public BlackListLimitStrategy(JedisFetcher jedisFetcher) {
        this.jedisFetcher = jedisFetcher;
    }

    @Override
    public void check(LimitStrategyParam dto) {

        if (!isEnable()) {
            return;
        }

        boolean blackListExists = false;

        try {
            blackListExists = jedisFetcher.exists(RedisKeyGenerator.getCheatIpBanned(dto.getIp()));
        } catch (Exception e) {
            log.error("查询风控黑名单异常:" + e.getMessage(), e);
        }

        if (blackListExists) {
            log.info("手机号用户：{}, ip已被封禁：{},", dto.getUserMobile(), dto.getIp());
            throw new ShoppingException(failMessage());
        }

    }

    @Override
    public boolean isEnable() {
        return ProductRules.BLACK_LIST.equals(status);
    }

    @Override
    public String failMessage() {
        return LimitStrategyEnum.BLACK_LIST.getMessage();
    }


    @Override
    public void analyzeRule(ProductRules productRules) {

    }
}

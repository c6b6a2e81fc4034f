/*
 * Runs every limit strategy against one order. check loads the product's rules, keys them by rule
 * type and builds one shared parameter object from the order and the product. Then, for each
 * LimitStrategyEnum constant in declaration order, it creates a fresh strategy, gives it the
 * matching rule and checks it. The strategies that need order history or Redis receive the
 * injected order service or the risk JedisFetcher.
 */
package com.zennerix.shopping.service.strategy;

import com.zennerix.shopping.common.enums.LimitStrategyEnum;
import com.zennerix.shopping.common.exception.ShoppingException;
import com.zennerix.shopping.dal.entity.Product;
import com.zennerix.shopping.dal.entity.ProductRules;
import com.zennerix.shopping.model.dto.UserOrderDto;
import com.zennerix.shopping.service.IUserOrderService;
import com.zennerix.shopping.service.cache.ProductRulesCache;
import com.zennerix.shopping.service.impl.OrderContext;
import com.zennerix.shopping.service.strategy.limit.AddressLimitStrategy;
import com.zennerix.shopping.service.strategy.limit.AddressTailLimitStrategy;
import com.zennerix.shopping.service.strategy.limit.BlackListLimitStrategy;
import com.zennerix.shopping.service.strategy.limit.IdCardFrequencyLimitStrategy;
import com.zennerix.shopping.service.strategy.limit.LimitStrategyParam;
import com.zennerix.shopping.service.strategy.limit.NameLimitStrategy;
import com.zennerix.shopping.service.strategy.limit.PhoneFrequencyLimitStrategy;
import com.zennerix.warcar.cache.impls.redis.JedisFetcher;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 限制策略处理类
 */
@Component
public class OrderLimitStrategyProcessor {

    @Autowired
    private ProductRulesCache productRulesCache;

    @Resource
    public IUserOrderService userOrderService;

    /**
     * Injects the JedisFetcher bean named jedisFetcherRisk, which only the black-list strategy
     * uses.
     */
    @Autowired
    @Qualifier("jedisFetcherRisk")
    private JedisFetcher jedisFetcher;

    /**
     * 校验
     *
     * @param orderContext 订单数据
     */
    public void check(OrderContext orderContext) {
        UserOrderDto orderDto = orderContext.getOrderDto();
        Product product = orderContext.getProduct();

        List<ProductRules> productRules = productRulesCache.getProductAllRules(orderDto.getProductId());
        // Collectors.toMap throws IllegalStateException when two rules share a rule type, so a
        // product may have at most one rule per type.
        Map<Integer, ProductRules> ruleMap = productRules.stream().collect(Collectors.toMap(l -> l.getRuleType(), l -> l));

        LimitStrategyParam limitStrategyParam = buildLimitStrategyParam(orderDto, product);

        for (LimitStrategyEnum strategyEnum : LimitStrategyEnum.values()) {
            LimitStrategy strategy = getStrategy(strategyEnum);
            // A type with no configured rule passes null; the new strategy then keeps its empty
            // default rule and parses only defaults.
            strategy.analyzeRule(ruleMap.get(strategyEnum.getRuleType()));
            // An exception from any strategy ends the loop, so later strategies in enum order are
            // not checked.
            strategy.check(limitStrategyParam);
        }

    }

    private LimitStrategyParam buildLimitStrategyParam(UserOrderDto dto, Product product) {
        LimitStrategyParam limitStrategyParam = new LimitStrategyParam();
        // Copies the order fields whose names and types match; the advertiser limit settings come
        // from the product instead.
        BeanUtils.copyProperties(dto, limitStrategyParam);

        limitStrategyParam.setLimitOrderAdvertiserType(product.getLimitOrderAdvertiserType());
        limitStrategyParam.setLimitOrderAdvertiserId(product.getLimitOrderAdvertiserId());

        return limitStrategyParam;
    }

    /**
     * Returns a new instance on each call, so the rule a strategy stores belongs to one check and
     * is not shared between orders or threads.
     */
    public LimitStrategy getStrategy(LimitStrategyEnum limitStrategyEnum) {
        LimitStrategy limitStrategy;
        switch (limitStrategyEnum) {
            case PHONE_F:
                limitStrategy = new PhoneFrequencyLimitStrategy(userOrderService);
                break;
            case IDCARD_F:
                limitStrategy = new IdCardFrequencyLimitStrategy(userOrderService);
                break;
            case NAME:
                limitStrategy = new NameLimitStrategy();
                break;
            case ADDRESS:
                limitStrategy = new AddressLimitStrategy();
                break;
            case BLACK_LIST:
                limitStrategy = new BlackListLimitStrategy(jedisFetcher);
                break;
            case ADDRESS_TAIL:
                limitStrategy = new AddressTailLimitStrategy();
                break;
            // Reached only by an enum constant that has no case here, so a new LimitStrategyEnum
            // constant needs its own case.
            default:
                throw new ShoppingException("unknown limit strategy");
        }
        return limitStrategy;
    }

}

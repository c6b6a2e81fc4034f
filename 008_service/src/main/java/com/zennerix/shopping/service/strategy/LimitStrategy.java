package com.zennerix.shopping.service.strategy;

import com.zennerix.shopping.dal.entity.ProductRules;
import com.zennerix.shopping.service.strategy.limit.LimitStrategyParam;

import java.util.Arrays;
import java.util.List;

/**
 * 限制策略类
 */
public interface LimitStrategy {

    //可用的状态
    List<Integer> AVAILABLE_STATUS = Arrays.asList(ProductRules.UNLIMITED, ProductRules.BLACK_LIST);

    /**
     * 校验方法
     *
     * @param dto 参数对象
     */
    void check(LimitStrategyParam dto);

    /**
     * 是否启动
     *
     * @return boolean
     */
    boolean isEnable();

    /**
     * 失败信息
     *
     * @return 信息
     */
    String failMessage();

    /**
     * 分析规则
     *
     * @param rule 规则
     */
    void analyzeRule(ProductRules rule);
}

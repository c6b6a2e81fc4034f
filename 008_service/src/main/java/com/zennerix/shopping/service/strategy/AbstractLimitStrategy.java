/*
 * Base for order limit strategies. analyzeRule stores a rule, and check parses it into a status, a
 * daily count and a frequency count before passing them to the subclass's doCheck. The rule is
 * parsed again on every check by an anonymous parser whose defaults come from this strategy's
 * overridable getDefault methods. doCheck runs only when the parsed status equals the black-list
 * status.
 */
package com.zennerix.shopping.service.strategy;

import com.zennerix.shopping.dal.entity.ProductRules;
import com.zennerix.shopping.service.strategy.limit.LimitStrategyParam;

import java.util.Optional;

import lombok.Data;
import lombok.experimental.Accessors;
import org.apache.commons.lang3.StringUtils;

/**
 * 抽象限制策略类
 */
public abstract class AbstractLimitStrategy implements LimitStrategy {
    /**
     * Starts as an empty rule so that check can run before analyzeRule; any part of the rule that
     * is not set falls back to the defaults below.
     */
    private ProductRules rule = new ProductRules();

    @Override
    public void check(LimitStrategyParam dto) {
        LimitStrategyRuleParser limitStrategyRuleParser = new LimitStrategyRuleParser(rule) {

            @Override
            protected Integer defaultStatus() {
                return AbstractLimitStrategy.this.getDefaultStatus();
            }

            @Override
            protected Integer defaultDailyNum() {
                return AbstractLimitStrategy.this.getDefaultDailyNum();
            }

            @Override
            protected Integer defaultFrequencyNum() {
                return AbstractLimitStrategy.this.getDefaultFrequencyNum();
            }
        };
        LimitStrategyRuleParser.StrategyProperty strategyProperty = limitStrategyRuleParser.getStrategyProperty();
        // With the defaults, a rule that sets no select type resolves to the black-list status and
        // is checked; any other explicit status skips doCheck.
        if (!isEnable(strategyProperty.getStatus())) {
            return;
        }
        doCheck(dto, strategyProperty);
    }

    /**
     * 校验方法
     *
     * @param strategyProperty 策略属性
     * @param dto              参数对象
     */
    public abstract void doCheck(LimitStrategyParam dto, LimitStrategyRuleParser.StrategyProperty strategyProperty);

    @Override
    public boolean isEnable() {
        return false;
    }

    public boolean isEnable(Integer status) {
        return ProductRules.BLACK_LIST.equals(status);
    }

    @Override
    public abstract String failMessage();

    public Integer getDefaultStatus() {
        return ProductRules.BLACK_LIST;
    }

    public Integer getDefaultDailyNum() {
        return 1;
    }

    public Integer getDefaultFrequencyNum() {
        return 1;
    }

    /**
     * 分析规则
     *
     * @param rule 规则
     */
    @Override
    public void analyzeRule(ProductRules rule) {
        // A null rule keeps the current rule in place instead of clearing it.
        if (rule != null) {
            this.rule = rule;
        }
    }

    /**
     * 策略参数解析类
     */
    public static abstract class LimitStrategyRuleParser {
        private StrategyProperty strategyProperty = new StrategyProperty();

        private final ProductRules rule;

        public LimitStrategyRuleParser(ProductRules rule) {
            this.rule = rule;
            this.parse();
        }

        private void parse() {
            String ruleValue = this.rule.getRuleValue();
            Integer selectType = this.rule.getSelectType();
            Integer dailyNum = null;
            Integer frequencyNum = null;
            if (StringUtils.isNotBlank(ruleValue)) {
                // The value is read as daily-frequency, so "3-5" gives dailyNum 3 and frequencyNum
                // 5; a non-blank value is expected to have both numeric parts.
                String[] entry = ruleValue.split("-");
                dailyNum = Integer.parseInt(entry[0]);
                frequencyNum = Integer.parseInt(entry[1]);
            }
            // Each field falls back on its own: a blank value gives 1 and 1 from the default
            // getters, and a null select type gives the default status.
            this.strategyProperty
                    .setDailyNum(Optional.ofNullable(dailyNum).orElse(this.defaultDailyNum()))
                    .setFrequencyNum(Optional.ofNullable(frequencyNum).orElse(this.defaultFrequencyNum()))
                    .setStatus(Optional.ofNullable(selectType).orElse(this.defaultStatus()));
        }

        public StrategyProperty getStrategyProperty() {
            return strategyProperty;
        }

        protected abstract Integer defaultStatus();

        protected abstract Integer defaultDailyNum();

        protected abstract Integer defaultFrequencyNum();

        @Data
        @Accessors(chain = true)
        public static class StrategyProperty {
            Integer status;

            Integer dailyNum;

            Integer frequencyNum;
        }
    }
}

/*
 * Applies every MarkStrategy bean to an order and turns the resulting marks and risk words into
 * comma-joined strings on the order. The strategy list is filled once the application is ready;
 * until then mark does nothing.
 */
package com.zennerix.shopping.service.strategy;

import com.zennerix.shopping.model.dto.UserOrderDto;
import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.stereotype.Component;

/**
 * 标记策略处理类
 */
@Component
public class OrderMarkStrategyProcessor implements ApplicationListener<ApplicationReadyEvent> {

    private static final Logger log = LoggerFactory.getLogger(OrderMarkStrategyProcessor.class);

    private List<MarkStrategy> markStrategies = Lists.newArrayList();

    /**
     * 标记
     *
     * @param orderDto 订单数据
     */
    public void mark(UserOrderDto orderDto) {
        if (CollectionUtils.isEmpty(markStrategies)) {
            return;
        }
        for (MarkStrategy markStrategy : markStrategies) {
            markStrategy.mark(orderDto);
        }
        List<Integer> hitMarkList = orderDto.getHitMarkList();
        // Risk words are joined only when at least one mark was hit; with no marks the method
        // returns before it reads them.
        if (CollectionUtils.isEmpty(hitMarkList)) {
            return;
        }
        // For example, marks [2, 5] become "2,5".
        orderDto.setHitMarks(StringUtils.join(hitMarkList.toArray(), ","));
        log.info("手机号：{}, 已被标记：{}", orderDto.getUserMobile(), hitMarkList.toArray());

        List<String> hitRiskWordList = orderDto.getHitRiskWordList();
        if (CollectionUtils.isNotEmpty(hitRiskWordList)) {
            orderDto.setHitRiskWords(StringUtils.join(hitRiskWordList.toArray(), ","));
            log.info("手机号：{}, 命中敏感词汇：{}", orderDto.getUserMobile(), hitRiskWordList.toArray());
        }
    }

    @Override
    public void onApplicationEvent(ApplicationReadyEvent event) {
        // Runs after startup, when the context holds all of its beans, and collects every
        // MarkStrategy bean.
        this.markStrategies.addAll(event.getApplicationContext().getBeansOfType(MarkStrategy.class).values());
    }
}

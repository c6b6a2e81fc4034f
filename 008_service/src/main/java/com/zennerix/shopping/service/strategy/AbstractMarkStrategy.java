/*
 * Template for mark strategies: mark tests the subclass's condition and, when it holds, appends
 * the subclass's mark type to the order's hit-mark list.
 */
package com.zennerix.shopping.service.strategy;

import com.zennerix.shopping.model.dto.UserOrderDto;

import java.util.List;

/**
 * 抽象标记策略类
 */
public abstract class AbstractMarkStrategy implements MarkStrategy {
    @Override
    public void mark(UserOrderDto orderDto) {
        if (condition(orderDto)) {
            doMark(orderDto.getHitMarkList());
        }
    }

    /**
     * 触发条件
     *
     * @param orderDto 订单dto
     * @return 是否达到
     */
    protected abstract boolean condition(UserOrderDto orderDto);

    /**
     * 执行标记
     *
     * @param marks 命中list
     */
    protected void doMark(List<Integer> marks) {
        // Requires the order's hit-mark list to be non-null and modifiable.
        marks.add(getMarkType());
    }

    public abstract Integer getMarkType();
}

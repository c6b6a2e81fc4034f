/*
 * Rejects an order when the same ID card already has frequencyNum or more orders with the listed
 * advertisers inside the last daily days. analyzeRule fills daily, frequencyNum and status from a
 * "days-count" rule value, so it has to run before check for the rule to apply; otherwise the
 * defaults of one day and one order hold. check skips when disabled, when the ID card is blank or
 * when the advertiser list is empty, then counts matching UserOrder rows.
 */
package com.zennerix.shopping.service.strategy.limit;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zennerix.shopping.common.enums.LimitStrategyEnum;
import com.zennerix.shopping.common.exception.ShoppingException;
import com.zennerix.shopping.common.utils.DateUtil;
import com.zennerix.shopping.dal.entity.ProductRules;
import com.zennerix.shopping.dal.entity.UserOrder;
import com.zennerix.shopping.service.IUserOrderService;
import com.zennerix.shopping.service.strategy.LimitStrategy;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 身份证下单频次限制策略
 */

@Slf4j
@Data
public class IdCardFrequencyLimitStrategy implements LimitStrategy {
    public final IUserOrderService userOrderService;

    private Integer status = ProductRules.BLACK_LIST;

    /**
     * Window length in days; with both defaults, one order in the last 24 hours blocks the next.
     */
    private Integer daily = 1;
    private Integer frequencyNum = 1;

    public IdCardFrequencyLimitStrategy(IUserOrderService userOrderService) {
        this.userOrderService = userOrderService;
    }

    @Override
    public void check(LimitStrategyParam dto) {
        if (!isEnable()) {
            return;
        }

        if (StringUtils.isBlank(dto.getIdCard())) {
            return;
        }

        List<Integer> advertiserList = dto.getAdvertiserList();
        if (CollectionUtils.isEmpty(advertiserList)) {
            return;
        }

        // Window start is now minus 24 × daily hours; daily 3 reaches back 72 hours.
        Date date = DateUtil.increaseHour(new Date(), -24 * daily);

        QueryWrapper<UserOrder> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("advertiser_id", advertiserList);
        queryWrapper.eq("id_card", dto.getIdCard());
        queryWrapper.ge("create_time", date);

        int count = userOrderService.count(queryWrapper);

        // With >=, frequencyNum is the count of earlier orders that already blocks: for rule
        // "7-2", a third order within seven days is rejected because two exist.
        if (count >= frequencyNum) {
            throw new ShoppingException(failMessage());
        }

    }

    @Override
    public boolean isEnable() {
        return ProductRules.BLACK_LIST.equals(status);
    }

    @Override
    public String failMessage() {
        return LimitStrategyEnum.IDCARD_F.getMessage();
    }

    @Override
    public void analyzeRule(ProductRules productRules) {
        if (productRules != null && StringUtils.isNotBlank(productRules.getRuleValue())) {
            //分割选项：天数-次数
            String[] split = productRules.getRuleValue().split("-");
            // "7-2" gives daily 7 and frequencyNum 2; a value without "-" makes split[1] throw
            // ArrayIndexOutOfBoundsException and a non-numeric part makes parseInt throw. Both
            // numbers are stored even when status stays unchanged.
            daily = Integer.parseInt(split[0]);
            frequencyNum = Integer.parseInt(split[1]);
            // Status changes only when the select type is in AVAILABLE_STATUS; any other value
            // keeps the previous status.
            if (AVAILABLE_STATUS.contains(productRules.getSelectType())) {
                setStatus(productRules.getSelectType());
            }
        }

    }
}

/*
 * Rejects an order when the same mobile number already has frequencyNum or more orders with any of
 * the given advertisers within the last daily days. analyzeRule reads both values from a product
 * rule and check uses them, so the rule must be analysed first; the defaults reject any repeat
 * within one day. A breach throws ShoppingException with the PHONE_F message.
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

import javax.annotation.Resource;

import lombok.Data;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
public class PhoneFrequencyLimitStrategy implements LimitStrategy {

    private static final Logger log = LoggerFactory.getLogger(PhoneFrequencyLimitStrategy.class);

    @Resource
    public final IUserOrderService userOrderService;

    /**
     * 状态
     */
    private Integer status = ProductRules.BLACK_LIST;
    /**
     * 天数
     */
    private Integer daily = 1;
    /**
     * 次数
     */
    private Integer frequencyNum = 1;

    public PhoneFrequencyLimitStrategy(final IUserOrderService userOrderService) {
        this.userOrderService = userOrderService;
    }

    @Override
    public void check(final LimitStrategyParam dto) {
        if (!isEnable()) {
            return;
        }
        // A blank mobile or no advertisers leaves nothing to count, so the order passes.
        if (StringUtils.isBlank(dto.getUserMobile())) {
            return;
        }
        List<Integer> advertiserList = dto.getAdvertiserList();
        if (CollectionUtils.isEmpty(advertiserList)) {
            return;
        }
        // The window is counted in hours back from now: daily 3 puts the cutoff 72 hours ago.
        Date date = DateUtil.increaseHour(new Date(), 24 * -daily);
        QueryWrapper<UserOrder> queryWrapper = new QueryWrapper();
        //处理多个广告商
        queryWrapper.in("advertiser_id", advertiserList);
        queryWrapper.eq("user_mobile", dto.getUserMobile());
        queryWrapper.ge("create_time", date);
        int count = userOrderService.count(queryWrapper);
        // With frequencyNum 2, one earlier order passes and a second rejects the new one.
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
        return LimitStrategyEnum.PHONE_F.getMessage();
    }

    @Override
    public void analyzeRule(final ProductRules productRules) {
        if (null == productRules || StringUtils.isBlank(productRules.getRuleValue())) {
            return;
        }
        // ruleValue must be two integers joined by a hyphen, days first: "3-2" sets daily 3 and
        // frequencyNum 2.
        String[] split = productRules.getRuleValue().split("-");
        daily = Integer.parseInt(split[0]);
        frequencyNum = Integer.parseInt(split[1]);
        // The window and limit are kept even when the select type is outside AVAILABLE_STATUS;
        // only the status stays unchanged then.
        if (AVAILABLE_STATUS.contains(productRules.getSelectType())) {
            setStatus(productRules.getSelectType());
        }
    }
}

/*
 * Carries the order details that limit strategies check, and turns the advertiser limit into a
 * list of advertiser IDs. getAdvertiserList picks the comma-separated limitOrderAdvertiserId when
 * the type equals the multiple marker, else the single advertiserId, and catches parse errors so
 * callers still get a list. limitOrderAdvertiserIdList is not read here.
 */
package com.zennerix.shopping.service.strategy.limit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;

/**
 * 限制策略 DTO
 */
@Slf4j
@Data
public class LimitStrategyParam {

    /**
     * Markers compared with limitOrderAdvertiserType: 0 for single, 1 for multiple.
     */
    public Integer limitOrderAdvertiserType_single = 0;

    public Integer limitOrderAdvertiserType_multiple = 1;

    /**
     * 商品id
     */
    private Integer productId;

    /**
     * 用户名
     */
    private String userName;
    /**
     * 用户手机号
     */
    private String userMobile;
    /**
     * 地址
     */
    private String address;
    /**
     * ip
     */
    private String ip;
    /**
     * 渠道订单号
     */
    private String channelOrderId;
    /**
     * 身份证号码
     */
    private String idCard;
    /**
     * 广告商ID
     */
    private Integer advertiserId;
    /**
     * 单个限制广告商ID 或 限制多个广告商 ID
     */
    private Integer limitOrderAdvertiserType;
    private String limitOrderAdvertiserId;
    /*
     * 限制多个广告商 ID
     */
    private String limitOrderAdvertiserIdList;

    Boolean isLimitOrderAdvertiserMultiple() {
        // True only when limitOrderAdvertiserId is non-null and the type is 1; a null type gives
        // false because equals is called on the marker.
        return this.getLimitOrderAdvertiserId() != null && limitOrderAdvertiserType_multiple.equals(this.getLimitOrderAdvertiserType());
    }

    /**
     * "3, 5,7" yields [3, 5, 7] after trimming, while "3,,5" makes parseInt throw; outside
     * multiple mode the list is empty, and a blank ID string returns the shared immutable empty
     * list.
     */
    List<Integer> getSplitLimitAdvertiser() {
        List<Integer> advertiserIds = new ArrayList<>(10);
        if (isLimitOrderAdvertiserMultiple()) {
            if (StringUtils.isBlank(limitOrderAdvertiserId)) {
                return Collections.EMPTY_LIST;
            }
            String[] splitAdvertiserId = this.limitOrderAdvertiserId.split(",");
            for (String advertiserIdStr : splitAdvertiserId) {
                advertiserIds.add(Integer.parseInt(advertiserIdStr.trim()));
            }
        }
        return advertiserIds;
    }

    /**
     * 获取限制的广告商列表
     */
    List<Integer> getAdvertiserList() {
        List<Integer> advertiserIds = new ArrayList<>(10);
        try {
            // A parse failure is logged and, since addAll runs only after the whole split, leaves
            // the result empty, which makes the ID card strategy skip its check.
            if (isLimitOrderAdvertiserMultiple()) {
                //拆分多个广告商id
                List<Integer> splitLimitAdvertiser = getSplitLimitAdvertiser();
                advertiserIds.addAll(splitLimitAdvertiser);
            } else {
                // advertiserId is added as it is, so a null advertiserId gives a one-element list
                // holding null.
                advertiserIds.add(getAdvertiserId());
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return advertiserIds;
    }

}

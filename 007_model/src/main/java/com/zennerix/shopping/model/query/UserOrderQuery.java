/*
 * Order search conditions shared by the operations and merchant back-offices, which tell
 * themselves apart through platform, with paging from CommonQuery.
 */
package com.zennerix.shopping.model.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * 订单查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserOrderQuery extends CommonQuery implements Serializable {
    private static final long serialVersionUID = 1L;

    //运营后台
    public static final Integer PLATFORM_OP = 1;
    //商家后台
    public static final Integer PLATFORM_MERCHANT = 2;

    //查询来源平台
    private Integer platform;
    //登录token(导出时以参数传入)
    private String token;
    private Integer advertiserId;
    //广告主关键字(id或名称)
    private String advertiserKeywords;
    //按关键字查到的广告主id
    private List<Integer> advertiserList;
    private List<String> productIdList;
    //下单时间范围,yyyyMMdd 或 yyyy-MM-dd [HH:mm:ss]
    private String startTime;
    private String endTime;

    /**
     * Compared through equals on the constant, so a null platform makes both this check and
     * isOpPlatform false.
     */
    public boolean isMerchantPlatform() {
        return PLATFORM_MERCHANT.equals(platform);
    }

    public boolean isOpPlatform() {
        return PLATFORM_OP.equals(platform);
    }
}

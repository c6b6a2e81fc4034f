/*
 * Advertiser search filter with exact id and company fields, a combined keyword, and optional
 * paging values.
 */
package com.zennerix.shopping.integration.advertiser.model;

import lombok.Data;

/**
 * 广告主查询条件，分页参数为空时取第一页、全部
 */
@Data
public class AdvertiserShoppingDto {
    private String id;
    private String company;
    /** 匹配id或公司名 */
    private String keywords;
    private Integer pageNum;
    private Integer pageSize;
}

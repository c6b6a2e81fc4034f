/*
 * Paging and filter criteria for the landing page product query. The controller copies this object
 * into ProductQuery by property name, so renaming a field here silently drops that filter.
 */
package com.zennerix.shopping.facade.model.landingpage;

import lombok.Data;

import java.util.List;

/**
 * 落地页分页查询条件（字段与 ProductQuery 同名）
 */
@Data
public class ProductPageQueryDTO {

    /**
     * Defaults to page 1 with 20 rows when the caller sends no paging values.
     */
    private Integer pageNum = 1;
    private Integer pageSize = 20;
    /**
     * 商品id或名称
     */
    private String productKeyword;
    private List<Integer> ids;
    /**
     * 广告主id或名称
     */
    private String advertiserKeyword;
    private Integer status;
    private Integer platformType;
    private String ae;
    private Integer productType;
    private String moldType;
    private String moldKeyword;
}

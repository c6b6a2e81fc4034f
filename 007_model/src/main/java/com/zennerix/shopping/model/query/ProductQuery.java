/*
 * Carries product filter criteria on top of the fields inherited from CommonQuery. Lombok @Data
 * generates getters, setters, equals, hashCode and toString over this class's own fields, and each
 * one stays null until set.
 */
package com.zennerix.shopping.model.query;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 产品查询条件类
 */
@Data
public class ProductQuery extends CommonQuery implements Serializable {
    /**
     * 产品ID
     */
    private Integer productId;

    /**
     * 产品名称
     */
    private String productName;
    /**
     * 广告主ID
     */
    private String advertiserId;

    /**
     * 广告主名称
     */
    private String advertiserName;
    /**
     * 产品分类
     */
    private Integer productType;
    /**
     * 类型
     */
    private String moldType;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 平台分类
     */
    private Integer platformType;

    /**
     * The keyword fields sit beside the exact ID, name and type fields above. The code that reads
     * this query decides how each is matched.
     */
    private String advertiserKeyword;
    private String productKeyword;
    private String ae;
    private String moldKeyword;
    /**
     * Holds integer IDs and has no default list, so it stays null when unset.
     */
    private List<Integer> ids;


}

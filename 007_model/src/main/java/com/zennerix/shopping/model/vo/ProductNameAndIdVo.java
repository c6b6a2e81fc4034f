/*
 * Pairs a product id with its name.
 */
package com.zennerix.shopping.model.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 商品id与名称
 */
@Data
public class ProductNameAndIdVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;

    private String productName;
}

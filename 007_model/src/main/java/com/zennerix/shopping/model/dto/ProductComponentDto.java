/*
 * Product component create or update input with type, content, operator and status.
 */
package com.zennerix.shopping.model.dto;

import lombok.Data;

/**
 * 商品组件新增/更新
 */
@Data
public class ProductComponentDto {

    private Integer id;

    private String name;

    private String componentType;

    private String content;

    private String op;

    private Integer status;
}

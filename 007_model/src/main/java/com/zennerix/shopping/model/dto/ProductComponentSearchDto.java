/*
 * Filters for a product component search, extending PageSupport, with accessors generated by
 * Lombok.
 */
package com.zennerix.shopping.model.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ProductComponentSearchDto extends PageSupport {

    private String componentKeyword;

    private String op;

    private String componentType;

    private Integer status;
}

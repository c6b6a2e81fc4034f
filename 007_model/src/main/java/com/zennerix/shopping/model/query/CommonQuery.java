/*
 * Serializable paging base defaulting to page 1 and 20 rows, extended by query objects.
 */
package com.zennerix.shopping.model.query;

import lombok.Data;

import java.io.Serializable;

/**
 * 分页查询条件
 */
@Data
public class CommonQuery implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer pageNum = 1;

    private Integer pageSize = 20;
}

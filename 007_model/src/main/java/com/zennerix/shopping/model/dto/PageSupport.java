/*
 * Paging parameters defaulting to page 1 with 20 rows.
 */
package com.zennerix.shopping.model.dto;

import lombok.Data;

/**
 * 分页参数
 */
@Data
public class PageSupport {

    private Integer pageNum = 1;

    private Integer pageSize = 20;
}

/*
 * Result of placing an H5 order: order number, product name and the link to pay.
 */
package com.zennerix.shopping.model.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * H5 下单结果
 */
@Data
public class H5OrderVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orderNum;

    private String productName;

    private String payUrl;
}

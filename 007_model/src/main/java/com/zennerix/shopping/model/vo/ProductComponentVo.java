/*
 * Product component view with type, content, operator, status and timestamps.
 */
package com.zennerix.shopping.model.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class ProductComponentVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;

    private String name;

    private String componentType;

    private String content;

    private String op;

    private Integer status;

    private Date createTime;

    private Date modifyTime;
}

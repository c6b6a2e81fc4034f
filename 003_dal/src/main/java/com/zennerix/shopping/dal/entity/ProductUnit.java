/*
 * MyBatis-Plus entity for product_unit. Each row is a spec name with its price and original price
 * as BigDecimal. Both id and productId are Long here, while the other entities hold productId as
 * Integer.
 */
package com.zennerix.shopping.dal.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 商品规格
 */
@Data
@TableName("product_unit")
public class ProductUnit implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private Long productId;
    //规格名称
    private String name;
    //价格
    private BigDecimal price;
    //原价
    private BigDecimal origPrice;
    private Date createTime;
    private Date modifyTime;
}

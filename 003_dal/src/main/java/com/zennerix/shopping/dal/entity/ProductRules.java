/*
 * MyBatis-Plus entity for product_rules. Each row holds one rule for a product: its type, a
 * selection mode, and the rule value as a string.
 */
package com.zennerix.shopping.dal.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 商品规则
 */
@Data
@TableName("product_rules")
public class ProductRules implements Serializable {

    private static final long serialVersionUID = 1L;

    //黑名单(地区规则另有 1:白名单)
    public static final Integer BLACK_LIST = 0;
    //不限
    public static final Integer UNLIMITED = -1;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    private Integer productId;
    //规则类型
    private Integer ruleType;
    //选择类型 -1:不限 0:黑名单 1:白名单
    private Integer selectType;
    //规则值
    private String ruleValue;
    private Date createTime;
    private Date modifyTime;
}

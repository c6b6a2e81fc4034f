/*
 * MyBatis-Plus entity for product_component. Each row is a named, typed content block with an
 * operator, an enable status where 0 is off and 1 is on, a deleted flag where 1 means deleted, and
 * audit fields. The id is auto-increment.
 */
package com.zennerix.shopping.dal.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 商品组件
 */
@Data
@TableName("product_component")
public class ProductComponent implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    //组件名称
    private String name;
    //组件类型
    private String componentType;
    //组件内容
    private String content;
    //运营
    private String op;
    //状态 0:停用 1:启用
    private Integer status;
    //是否删除 1:已删除
    private Integer deleted;
    private String createUser;
    private Date createTime;
    private String modifyUser;
    private Date modifyTime;
}

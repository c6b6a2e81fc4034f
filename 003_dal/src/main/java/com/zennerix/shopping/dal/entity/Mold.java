/*
 * MyBatis-Plus entity for the mold table. Each row is a landing page template with a type, URL,
 * comma-separated component ids, staff names, status and deleted flags, and audit fields. The
 * nested ProductMoldConfig describes one element of a product's mold configuration JSON array. It
 * holds a single component id as an Integer and a preview flag, while the mold itself stores its
 * ids as one comma-joined string.
 */
package com.zennerix.shopping.dal.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 模具(落地页模板)
 */
@Data
@TableName("mold")
public class Mold implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    //模具名称
    private String name;
    //模具类型
    private String moldType;
    //落地页地址
    private String url;
    //组件id,多个以逗号分隔
    private String componentId;
    //运营
    private String op;
    //设计师
    private String designer;
    //状态 0:停用 1:启用
    private Integer status;
    //是否删除 1:已删除
    private Integer deleted;
    private String createUser;
    private Date createTime;
    private String modifyUser;
    private Date modifyTime;

    /**
     * 商品的模具配置(Product.productMoldConfig 的JSON数组元素)
     */
    @Data
    public static class ProductMoldConfig implements Serializable {
        private static final long serialVersionUID = 1L;
        //组件id
        private Integer componentId;
        //是否预览
        private Boolean preview;
    }
}

/*
 * MyBatis-Plus entity for the agreement table. Each row holds an agreement's name and content for
 * one advertiser id, plus creator and modifier audit fields. The id is auto-increment.
 */
package com.zennerix.shopping.dal.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 协议
 */
@Data
@TableName("agreement")
public class Agreement implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    //广告主id
    private Integer advertiserId;
    //协议名称
    private String name;
    //协议内容
    private String content;
    private String createUser;
    private Date createTime;
    private String modifyUser;
    private Date modifyTime;
}

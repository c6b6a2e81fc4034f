/*
 * MyBatis-Plus entity for the address_library table. Each row holds a named address set with its
 * file location, its address data as JSON text, and creator and modifier audit fields. The id
 * comes from database auto-increment.
 */
package com.zennerix.shopping.dal.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 地址库
 */
@Data
@TableName("address_library")
public class AddressLibrary implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    //地址库名称
    private String name;
    //地址库文件地址
    private String url;
    //地址数据(JSON)
    private String data;
    private String createUser;
    private Date createTime;
    private String modifyUser;
    private Date modifyTime;
}

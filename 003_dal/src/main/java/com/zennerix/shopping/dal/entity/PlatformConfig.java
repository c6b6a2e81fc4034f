/*
 * MyBatis-Plus entity for platform_config. Each row holds, for one advertiser id, a tracking id to
 * append to landing page addresses, plus creation and modification times.
 */
package com.zennerix.shopping.dal.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 平台配置
 */
@Data
@TableName("platform_config")
public class PlatformConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    //广告主id
    private Integer advertiserId;
    //跟踪ID(拼接在落地页地址后)
    private String trackingId;
    private Date createTime;
    private Date modifyTime;
}

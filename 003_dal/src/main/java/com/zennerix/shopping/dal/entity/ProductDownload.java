/*
 * MyBatis-Plus entity for product_download. Each row holds, for one product id, the Android and
 * iOS download links, an uploaded APK URL, the package name, and timestamps.
 */
package com.zennerix.shopping.dal.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 商品下载配置
 */
@Data
@TableName("product_download")
public class ProductDownload implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    private Integer productId;
    private String androidUrl;
    private String iosUrl;
    private String uploadApkUrl;
    private String packageName;
    private Date createTime;
    private Date modifyTime;
}

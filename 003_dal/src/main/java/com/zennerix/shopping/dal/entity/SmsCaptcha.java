/*
 * MyBatis-Plus entity for sms_captcha. Each row records one SMS captcha: the mobile number, the
 * code, the full message text, the requesting IP, the product id, and the creation time.
 */
package com.zennerix.shopping.dal.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 短信验证码发送记录
 */
@Data
@TableName("sms_captcha")
public class SmsCaptcha implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    private String mobile;
    private String captcha;
    //短信内容
    private String content;
    private String ip;
    private Integer productId;
    private Date createTime;
}

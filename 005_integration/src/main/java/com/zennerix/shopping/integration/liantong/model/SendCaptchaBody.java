package com.zennerix.shopping.integration.liantong.model;

import lombok.Data;

/**
* 申请验证码body
*/
@Data
public class SendCaptchaBody {
    /**身份id 证件号码*/
    private String certId ;
    /**手机号码*/
    private String contactNum ;
    /**渠道编码*/
    private String channel ;
    /**验证码*/
    private String captcha ;
}

package com.zennerix.shopping.service;

/**
 * 短信服务
 *
 */
public interface SmsService {

    /**
     * 发送验证码
     *
     * @param mobile 手机号
     * @param ip     ip
     * @param productId 商品编号
     * @param idCard    身份证
     */
    void smsCaptcha(String mobile, String ip, Integer productId, String idCard);

    /**
     * 发送信息
     *
     * @param mobile  手机号
     * @param message 信息
     */
    void sendMessage(String mobile, String message, Integer type, Integer seq);
}

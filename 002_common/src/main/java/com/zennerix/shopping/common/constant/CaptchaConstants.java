package com.zennerix.shopping.common.constant;

/**
 * 短信常量
 */
public class CaptchaConstants {

    /**
     * 短信验证码上下文模板默认抬头
     */
    public static final String CAPTCHA_CONTEXT_DEFAULT_TITLE = "【示例商城】";
    /**
     * 短信验证码上下文模板前缀
     */
    public static final String CAPTCHA_CONTEXT_HEAD = "验证码为";
    /**
     * 短信验证码上下文模板尾缀
     */
    public static final String CAPTCHA_CONTEXT_TAIL = "，验证码30分钟内有效，请勿泄露。";
    /**
     * 短信验证码有效期 秒
     */
    public static final int SMS_CAPTCHA_EXPIRE_SECOND = 1800;
    /**
     * 短信验证码计数周期 秒
     */
    public static final int SMS_CAPTCHA_COUNT_SECOND = 86400;
    /**
     *  短信验证码 允许的频率 10分钟 600秒
     */
    public static final int SMS_CAPTCHA_GAP_TIME_SECOND = 600;
    /**
     * 客户端IP当天获取验证码的次数 100 次
     */
    public static final long IP_COUNT_LIMIT = 100L;
    /**
     * 手机当天获取验证码的次数 5 次
     */
    public static final long MOBILE_COUNT_LIMIT = 5L;
}

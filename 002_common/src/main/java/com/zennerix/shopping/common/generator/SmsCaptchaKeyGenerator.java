/*
 * Builds cache keys for SMS captchas: the stored code for each mobile number, daily send counters
 * for mobiles and for IPs keyed by date, and the last send time.
 */
package com.zennerix.shopping.common.generator;

import com.zennerix.warcar.cache.KeyGenerator;
import com.zennerix.warcar.utils.KeyBuilder;

public interface SmsCaptchaKeyGenerator extends BaseKeyGenerator{

	/**
	 * 存储短信验证码 key = prex + 手机号 value = 验证码
	 */
	static KeyGenerator getSmsCaptcha(String mobile){
		return () -> KeyBuilder.build(BaseKeyGenerator.KEY_PREFIX, "CAPTCHA", "SMS", mobile);
	}
	
	/**
	 * 手机号当天发送次数 key = prex + 日期
	 */
	static KeyGenerator getMobileSendTimes(String date){
		// The mobile and IP counters take the same date but differ in the MOBILE or IP part, so
		// one date yields two separate keys.
		return () -> KeyBuilder.build(BaseKeyGenerator.KEY_PREFIX, "CAPTCHA","COUNT","MOBILE", date);
	}
	
	/**
	 * IP当天发送次数 key = prex + 日期
	 */
	static KeyGenerator getIpAddrSendTimes(String date){
		return () -> KeyBuilder.build(BaseKeyGenerator.KEY_PREFIX, "CAPTCHA","COUNT","IP", date);
	}
	
	/**
	 * 存储上一次发送短信验证码的时间
	 */
    static KeyGenerator getLastCaptchaTime() {
        // Takes no argument, so all callers share one key.
        return () -> KeyBuilder.build(BaseKeyGenerator.KEY_PREFIX, "CAPTCHA","LASTTIME");
    }

}

/*
 * Masks mobile numbers for display, handling blank and invalid input first.
 */
package com.zennerix.shopping.common.utils;

import com.zennerix.util.RegExpValidatorUtils;

import org.apache.commons.lang.StringUtils;

/**
 * 正则工具类
 */
public class RegularUtils {

    /** 手机号脱敏正则表达式 */
    private static final String PHONE_BLUR_REGEX = "(\\d{3})\\d{4}(\\d{4})";

    /** 手机号脱敏后替换成的样式 **/
    private static final String PHONE_BLUR_REPLACE_REGEX = "$1****$2";

    /**
     * 手机号脱敏函数 ,带非空判断
     * @param phone 手机号
     * @return 空值返回空串，非法手机号返回原值，否则返回脱敏处理后的手机号
     */
    public static final String encryptPhone(String phone){
        if(StringUtils.isBlank(phone)){
            return "";
        }
        boolean checkFlag = RegExpValidatorUtils.isMobileNO(phone);
        if(!checkFlag){
            return phone;
        }
        // Keeps the first three and last four digits, so "13812345678" becomes "138****5678". Only
        // numbers accepted by RegExpValidatorUtils.isMobileNO reach this step.
        return phone.replaceAll(PHONE_BLUR_REGEX, PHONE_BLUR_REPLACE_REGEX);
    }
}

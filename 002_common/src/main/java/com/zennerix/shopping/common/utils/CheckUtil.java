/*
 * Throws ValidateException with the given message when the condition is false, and returns
 * silently when it is true.
 */
package com.zennerix.shopping.common.utils;

import com.zennerix.util.dto.ValidateException;

/**
 * 服务端参数验证工具类
 */
public class CheckUtil {

    public static void conditionCheck(boolean expression, String errorMessage) {
        if (!expression) {
            throw new ValidateException(errorMessage);
        }
    }
}

/*
 * Unchecked exception for remote replies that are missing or carry a failing code, with a static
 * check that callers run on each reply.
 */
package com.zennerix.shopping.integration;

import com.alibaba.fastjson.JSONObject;

/**
 * 外部接口拒绝请求（返回码非成功）时抛出，message 为对方返回的说明
 */
public class ApiSendException extends RuntimeException {

    public ApiSendException(String message) {
        super(message);
    }

    /**
     * 返回码 code 为 0 时原样返回，否则抛出带对方 msg 的异常
     */
    public static JSONObject checkCode(JSONObject response) {
        if (response == null) {
            throw new ApiSendException("接口无返回");
        }
        // String.valueOf lets both a numeric 0 and the string "0" pass. A missing code becomes
        // "null" and is rejected, using the remote msg, which may be null, as the message.
        if (!"0".equals(String.valueOf(response.get("code")))) {
            throw new ApiSendException(response.getString("msg"));
        }
        return response;
    }
}

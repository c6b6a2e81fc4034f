/*
 * Checks over HTTP whether a person's name and ID card number belong together, using the shared
 * order RestTemplate plus a configured base url and app key.
 */
package com.zennerix.shopping.integration.jizhengyun;

import com.alibaba.fastjson.JSONObject;
import com.zennerix.shopping.integration.ApiSendException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * 极证云 身份证二要素（姓名+身份证号）核验
 */
@Component
public class IdCardVerifyIntegration {

    @Autowired
    @Qualifier("orderRestTemplate")
    private RestTemplate restTemplate;

    @Value("${jizhengyun.url:http://localhost:9090/jizhengyun}")
    private String url;

    @Value("${jizhengyun.app-key:test-app-key}")
    private String appKey;

    /**
     * @return 姓名与身份证号是否一致
     */
    public boolean verify(String name, String idCard) {
        // Sends a GET with app key, name and ID number as URI template variables, so RestTemplate
        // encodes each value; the reply body is read as a JSON object.
        JSONObject response = restTemplate.getForObject(url + "/idcard/verify?appKey={appKey}&name={name}&idCard={idCard}",
                JSONObject.class, appKey, name, idCard);
        // checkCode throws on a failing response code before the result field is read; a reply
        // without a result field reads as false.
        return ApiSendException.checkCode(response).getBooleanValue("result");
    }
}

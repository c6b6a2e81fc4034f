/*
 * Sends a person's name, ID card, mobile number and address to the configured Risk5243 endpoint.
 * It throws ApiSendException when the reply is empty or its code is not 0, so returning normally
 * means the check passed.
 */
package com.zennerix.shopping.integration;

import com.alibaba.fastjson.JSONObject;

import lombok.Builder;
import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * 5243风控接口：拒绝时抛出 ApiSendException
 */
@Component
public class Risk5243Checker {

    private static final Logger log = LoggerFactory.getLogger(Risk5243Checker.class);

    @Autowired
    @Qualifier("orderRestTemplate")
    private RestTemplate restTemplate;

    @Value("${risk5243.url:http://localhost:9090/risk5243/check}")
    private String url;

    public void send(RequestObject requestObject) {
        JSONObject response = restTemplate.postForObject(url, requestObject, JSONObject.class);
        // The full reply is logged before the check, so a rejection still leaves its reason in the
        // log.
        log.info("risk5243返回：{}", response);
        ApiSendException.checkCode(response);
    }

    /**
     * The request body is built with the Lombok builder, for example
     * RequestObject.builder().name(n).mobile(m).build(). Fields left unset stay null and are
     * serialized under their own names, so the district is sent as area.
     */
    @Data
    @Builder
    public static class RequestObject {
        private String name;
        private String idCard;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String address;
    }
}

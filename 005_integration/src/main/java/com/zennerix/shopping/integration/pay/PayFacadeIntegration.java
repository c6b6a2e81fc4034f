/*
 * Submits an order to the payment center over HTTP and returns the pay link taken from the reply.
 */
package com.zennerix.shopping.integration.pay;

import com.alibaba.fastjson.JSONObject;
import com.zennerix.pay.facade.model.Order;
import com.zennerix.shopping.integration.ApiSendException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * 支付中心：下单并取得支付链接
 */
@Component
public class PayFacadeIntegration {

    @Autowired
    @Qualifier("orderRestTemplate")
    private RestTemplate restTemplate;

    @Value("${pay.url:http://localhost:9090/pay}")
    private String url;

    /**
     * @return 支付链接
     */
    public String pay(Order order) {
        // The Order is posted as the request body through the shared order RestTemplate.
        JSONObject response = restTemplate.postForObject(url + "/order", order, JSONObject.class);
        // checkCode throws on a failing code; otherwise payUrl is read and is null if the reply
        // lacks it.
        return ApiSendException.checkCode(response).getString("payUrl");
    }
}

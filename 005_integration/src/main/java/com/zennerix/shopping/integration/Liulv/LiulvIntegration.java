/*
 * Posts an order copy to the configured Liulv endpoint through the shared orderRestTemplate and
 * logs the reply. It throws ApiSendException when the reply is empty or its code is not 0.
 */
package com.zennerix.shopping.integration.Liulv;

import com.alibaba.fastjson.JSONObject;
import com.zennerix.shopping.integration.ApiSendException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * 流量订单推送：拒绝时抛出 ApiSendException
 */
@Component
public class LiulvIntegration {

    private static final Logger log = LoggerFactory.getLogger(LiulvIntegration.class);

    @Autowired
    @Qualifier("orderRestTemplate")
    private RestTemplate restTemplate;

    /**
     * Falls back to a localhost address when liulv.url is not configured.
     */
    @Value("${liulv.url:http://localhost:9090/liulv/order}")
    private String url;

    public void send(LiulvEntity liulvEntity) {
        // HTTP error statuses and timeouts surface as RestTemplate exceptions before the code
        // check runs.
        JSONObject response = restTemplate.postForObject(url, liulvEntity, JSONObject.class);
        log.info("流量订单{}推送返回：{}", liulvEntity.getOrderNum(), response);
        ApiSendException.checkCode(response);
    }
}

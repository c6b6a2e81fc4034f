/*
 * Wraps an express-tracking HTTP service with two calls: a real-time trace lookup, and a
 * subscription that asks the service to push status changes to a callback url tagged with the
 * order number. Both build a JSON param object, post it as a URL-encoded form through the shared
 * order RestTemplate, and parse the returned text into a response model. Neither call throws: any
 * exception is logged with the tracking number and turned into a response that only has message
 * set, so callers must inspect the fields rather than catch.
 */
package com.zennerix.shopping.integration.kuaidi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zennerix.shopping.integration.kuaidi.model.QueryTrackResp;
import com.zennerix.shopping.integration.kuaidi.model.SubscribeResp;
import com.zennerix.shopping.integration.kuaidi.utils.SignUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * 快递100：实时查询、订阅推送
 */
@Component
public class KuaidiIntegration {

    private static final Logger log = LoggerFactory.getLogger(KuaidiIntegration.class);

    @Autowired
    @Qualifier("orderRestTemplate")
    private RestTemplate restTemplate;

    @Value("${kuaidi100.url:http://localhost:9090/kuaidi100}")
    private String url;

    @Value("${kuaidi100.customer:TEST_CUSTOMER}")
    private String customer;

    @Value("${kuaidi100.key:test-key}")
    private String key;

    @Value("${kuaidi100.callback-url:http://localhost:8081/kuaidi100/callback}")
    private String callbackUrl;

    /**
     * 实时查询；出错时返回只带 message 的结果
     */
    public QueryTrackResp queryTrack(String trackingNum, String company) {
        JSONObject param = new JSONObject();
        param.put("com", company);
        param.put("num", trackingNum);
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("customer", customer);
        // The signature input is the param JSON text followed by the key and then the customer
        // code; the param field below is serialised from the same unchanged object, so the signed
        // text and the sent text match.
        form.add("sign", SignUtils.sign(param.toJSONString() + key + customer));
        form.add("param", param.toJSONString());
        try {
            // The reply is taken as a String and parsed with fastjson, so the response content
            // type does not matter; a reply with no trace leaves state and data null.
            return JSON.parseObject(restTemplate.postForObject(url + "/poll/query.do", form, String.class), QueryTrackResp.class);
        } catch (Exception e) {
            log.error("快递100查询失败，快递单号：{}", trackingNum, e);
            QueryTrackResp resp = new QueryTrackResp();
            resp.setMessage(e.getMessage());
            return resp;
        }
    }

    /**
     * 订阅快递单的状态推送；出错时返回只带 message 的结果
     */
    public SubscribeResp subscribeOrder(String trackingNum, String company, String orderNum) {
        JSONObject parameters = new JSONObject();
        // The order number rides on the callback url as a query parameter so each pushed
        // notification can be tied back to its order.
        parameters.put("callbackurl", callbackUrl + "?orderNum=" + orderNum);
        JSONObject param = new JSONObject();
        param.put("company", company);
        param.put("number", trackingNum);
        // This call carries the key inside param itself instead of a separate sign field as in
        // queryTrack.
        param.put("key", key);
        param.put("parameters", parameters);
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("schema", "json");
        form.add("param", param.toJSONString());
        try {
            return JSON.parseObject(restTemplate.postForObject(url + "/poll", form, String.class), SubscribeResp.class);
        } catch (Exception e) {
            log.error("快递100订阅失败，快递单号：{}", trackingNum, e);
            SubscribeResp resp = new SubscribeResp();
            resp.setMessage(e.getMessage());
            return resp;
        }
    }
}

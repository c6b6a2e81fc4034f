/*
 * Fetches ad tag names and risk words from the configured ads manager service as raw JSON strings
 * and parses them with fastjson.
 */
package com.zennerix.shopping.integration.adsmanager;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * 广告管理平台：广告标签名称、风险词
 */
@Component
public class AdsmanagerIntegration {

    @Autowired
    @Qualifier("orderRestTemplate")
    private RestTemplate restTemplate;

    @Value("${adsmanager.url:http://localhost:9090/adsmanager}")
    private String url;

    /**
     * @return 广告标签id -> 名称
     */
    public Map<Integer, String> getAdTagNameMap() {
        Map<Integer, String> map = new HashMap<>();
        // The reply is a JSON object keyed by tag id. Each key must parse as an integer, otherwise
        // NumberFormatException propagates. Values go through String.valueOf, so a null value
        // becomes the string "null".
        JSON.parseObject(restTemplate.getForObject(url + "/adTag/names", String.class))
                .forEach((id, name) -> map.put(Integer.valueOf(id), String.valueOf(name)));
        return map;
    }

    public List<String> getRiskWord() {
        // Expects a JSON array of strings. An empty body gives null rather than an empty list.
        return JSON.parseArray(restTemplate.getForObject(url + "/riskWord/list", String.class), String.class);
    }
}

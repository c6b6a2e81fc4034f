/*
 * Exchanges a WeChat web OAuth code for the user's openid, calling a configured base url with the
 * app id and secret and reading the JSON reply by hand. Failures reported by the service become
 * ApiSendException.
 */
package com.zennerix.shopping.integration.wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zennerix.shopping.integration.ApiSendException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * 微信网页授权：code 换 openid
 */
@Component
public class WechatAuthIntegration {

    @Autowired
    @Qualifier("orderRestTemplate")
    private RestTemplate restTemplate;

    @Value("${wechat.url:http://localhost:9090/wechat}")
    private String url;

    @Value("${wechat.appid:test-appid}")
    private String appid;

    @Value("${wechat.secret:test-secret}")
    private String secret;

    /**
     * 微信返回错误码时抛出 ApiSendException
     */
    public String getOpenId(String code) {
        // 微信以 text/plain 返回 JSON
        JSONObject response = JSON.parseObject(restTemplate.getForObject(
                url + "/sns/oauth2/access_token?appid={appid}&secret={secret}&code={code}&grant_type=authorization_code",
                String.class, appid, secret, code));
        // A missing errcode reads as 0, so only replies carrying a non-zero errcode count as
        // failures; the thrown message includes errmsg.
        if (response.getIntValue("errcode") != 0) {
            throw new ApiSendException("微信授权失败：" + response.getString("errmsg"));
        }
        // The openid comes from the same reply; a success reply without it gives null.
        return response.getString("openid");
    }
}

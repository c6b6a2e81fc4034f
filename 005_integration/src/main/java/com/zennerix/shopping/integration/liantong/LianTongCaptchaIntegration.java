/*
 * Sends and checks SMS captchas through a remote captcha service. Both public calls go through one
 * private post helper that builds the body from ID number, mobile, a configured channel and an
 * optional captcha, posts it as JSON through the shared order RestTemplate, logs the reply and
 * lets checkCode throw ApiSendException on a failing code. Neither call returns data, so a normal
 * return is the only success signal.
 */
package com.zennerix.shopping.integration.liantong;

import com.alibaba.fastjson.JSONObject;
import com.zennerix.shopping.integration.ApiSendException;
import com.zennerix.shopping.integration.liantong.model.SendCaptchaBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * 联通验证码：由联通下发与校验，失败时抛出 ApiSendException
 */
@Component
public class LianTongCaptchaIntegration {

    private static final Logger log = LoggerFactory.getLogger(LianTongCaptchaIntegration.class);

    @Autowired
    @Qualifier("orderRestTemplate")
    private RestTemplate restTemplate;

    @Value("${liantong.url:http://localhost:9090/liantong}")
    private String url;

    @Value("${liantong.channel:shopping}")
    private String channel;

    public void sendCaptcha(String idCard, String mobile) {
        // Sending carries no captcha value; only the verify call fills that field.
        post("/captcha/send", idCard, mobile, null);
    }

    public void verifyCaptcha(String idCard, String mobile, String captcha) {
        post("/captcha/verify", idCard, mobile, captcha);
    }

    /**
     * Builds the request body, posts it to url plus path, and returns normally only if checkCode
     * accepts the response code.
     */
    private void post(String path, String idCard, String mobile, String captcha) {
        SendCaptchaBody body = new SendCaptchaBody();
        body.setCertId(idCard);
        body.setContactNum(mobile);
        body.setChannel(channel);
        body.setCaptcha(captcha);
        JSONObject response = restTemplate.postForObject(url + path, body, JSONObject.class);
        // Logged before the code check, so failing replies are recorded too, with the mobile
        // number for lookup.
        log.info("联通验证码{} 手机号：{} 返回：{}", path, mobile, response);
        // The returned JSON is discarded; the exception thrown on a bad code is the only outcome
        // callers see.
        ApiSendException.checkCode(response);
    }
}

/*
 * Tests merchant login through the running application: a correct login answers the merchant's id,
 * company and a token that is kept in Redis for two hours and opens the order page, a wrong
 * password or a merchant not enabled is refused with its message, and the captcha endpoint answers
 * a PNG image.
 */
package com.zennerix.shopping.merchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zennerix.shopping.common.generator.MerchantKeyGenerator;

import java.io.ByteArrayInputStream;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

class MerchantLoginTest extends MerchantTestSupport {

    @Autowired
    private JedisPool jedisPool;

    @Test
    void loginAnswersATokenKeptTwoHours() {
        JSONObject vo = JSON.parseObject(rest.postForObject("/user/login?username=merchant1001&password=pass1001", null, String.class))
                .getJSONObject("data");

        assertEquals(1001, vo.getIntValue("id"));
        assertEquals("测试商贸一号", vo.getString("company"));
        try (Jedis jedis = jedisPool.getResource()) {
            // The key is built by the same generator the application uses, so the test follows any
            // change to the key format.
            long ttl = jedis.ttl(MerchantKeyGenerator.getToken(vo.getString("token")).generateKey());
            // ttl is in seconds; 7200 is two hours and the 100-second margin covers the time spent
            // between login and this check.
            assertTrue(ttl > 7100 && ttl <= 7200, "ttl " + ttl);
        }
        assertEquals(200, call(HttpMethod.GET, "/order/getPage", vo.getString("token"), null).getStatusCodeValue());
    }

    @Test
    void wrongPasswordAndMerchantNotEnabledAreRefused() {
        // Both refusals come back as HTTP 500 with the reason in the JSON message field.
        assertRefused(rest.postForEntity("/user/login?username=merchant1001&password=pass1002", null, String.class), 500, "账号或密码输入错误");
        assertRefused(rest.postForEntity("/user/login?username=merchant1003&password=pass1003", null, String.class), 500, "账号未开启登录权限");
    }

    @Test
    void imageCaptchaAnswersAnImage() throws Exception {
        ResponseEntity<byte[]> answer = rest.getForEntity("/user/getImgCaptcha?uuid=" + UUID.randomUUID(), byte[].class);

        assertEquals("image/png", answer.getHeaders().getContentType().toString());
        // ImageIO.read returns null for bytes it cannot decode, so this checks that a real image
        // came back and not just the content type.
        assertNotNull(ImageIO.read(new ByteArrayInputStream(answer.getBody())));
    }
}

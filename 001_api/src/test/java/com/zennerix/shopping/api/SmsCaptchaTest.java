/*
 * Checks /order/smsCaptcha and /order/checkSmsCaptcha against the running program: the text sent,
 * the sms_captcha row, the Redis expiry, and the refusals for a bad mobile, too quick a resend,
 * and the daily counts per mobile and per IP. Counters are set directly in Redis through
 * JedisUpdater under keys that SmsCaptchaKeyGenerator builds, so a limit is reached without
 * sending that many texts. Texts are read back from the service on localhost:9090.
 */
package com.zennerix.shopping.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zennerix.shopping.common.constant.CaptchaConstants;
import com.zennerix.shopping.common.generator.SmsCaptchaKeyGenerator;
import com.zennerix.shopping.common.utils.DateUtil;
import com.zennerix.warcar.cache.impls.redis.JedisUpdater;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

class SmsCaptchaTest extends ApiTestSupport {

    /**
     * Writes hash fields with an expiry. The tests use it to preset send counts and the last send
     * time.
     */
    @Autowired
    private JedisUpdater jedisUpdater;

    @Autowired
    private JedisPool jedisPool;

    @Test
    void sendsACaptchaThatTheCheckAccepts() {
        String mobile = randomMobile();

        assertEquals("true", send(mobile, randomIp(), "").getBody());

        // The code is read from the sms_captcha row for the mobile. The text must contain it in
        // the fixed wording and must be the only text sent to that mobile.
        String captcha = jdbc.queryForObject("select captcha from sms_captcha where mobile = ?", String.class, mobile);
        assertEquals(List.of("【示例商城】验证码为" + captcha + "，验证码30分钟内有效，请勿泄露。"), messages(mobile));
        try (Jedis jedis = jedisPool.getResource()) {
            long ttl = jedis.ttl(SmsCaptchaKeyGenerator.getSmsCaptcha(mobile).generateKey());
            // The key was set within the last minute, so its remaining time lies within 60 seconds
            // below SMS_CAPTCHA_EXPIRE_SECOND.
            assertTrue(ttl > CaptchaConstants.SMS_CAPTCHA_EXPIRE_SECOND - 60 && ttl <= CaptchaConstants.SMS_CAPTCHA_EXPIRE_SECOND, "ttl " + ttl);
        }
        assertEquals("true", check(mobile, captcha));
        // Adds one modulo 10000 and pads to four digits, so 0427 becomes 0428 and 9999 becomes
        // 0000. The result never equals the real code.
        assertEquals("验证码错误", check(mobile, String.format("%04d", (Integer.parseInt(captcha) + 1) % 10000)));

        // An eleven-digit number starting with 128 is refused with 400 and a message.
        ResponseEntity<String> invalid = send("12812345678", randomIp(), "");
        assertEquals(HttpStatus.BAD_REQUEST, invalid.getStatusCode());
        assertEquals("请使用正确的手机号码", invalid.getBody());
    }

    @Test
    void limitsTheGapBetweenSendsAndTheDailyCountsPerMobileAndPerIp() {
        // Daily counters live under keys built from today's date as eight digits.
        String date = DateUtil.dateTo8String(new Date());
        String mobile = randomMobile();
        String ip = randomIp();
        // Presets the mobile's count to one below MOBILE_COUNT_LIMIT, so exactly one more send is
        // allowed today.
        jedisUpdater.hupdate(SmsCaptchaKeyGenerator.getMobileSendTimes(date), mobile, CaptchaConstants.MOBILE_COUNT_LIMIT - 1, CaptchaConstants.SMS_CAPTCHA_COUNT_SECOND);

        assertEquals("true", send(mobile, ip, "").getBody());
        // An immediate second send is refused for the gap, before any daily limit is reached.
        assertEquals("验证码发送过于频繁，请稍后再试", send(mobile, ip, "").getBody());
        // the gap has passed: the daily count per mobile refuses now
        jedisUpdater.hupdate(SmsCaptchaKeyGenerator.getLastCaptchaTime(), mobile,
                System.currentTimeMillis() - CaptchaConstants.SMS_CAPTCHA_GAP_TIME_SECOND * 1000L - 1000, CaptchaConstants.SMS_CAPTCHA_GAP_TIME_SECOND);
        assertEquals("该手机号今日获取验证码次数已达上限", send(mobile, ip, "").getBody());
        // The refused sends made no text, so the mobile still has only the one.
        assertEquals(1, messages(mobile).size());

        String fullIp = randomIp();
        String other = randomMobile();
        // The IP count is set exactly at IP_COUNT_LIMIT, so even the first send from that IP is
        // refused, and no text or row is made for the other mobile.
        jedisUpdater.hupdate(SmsCaptchaKeyGenerator.getIpAddrSendTimes(date), fullIp, CaptchaConstants.IP_COUNT_LIMIT, CaptchaConstants.SMS_CAPTCHA_COUNT_SECOND);
        assertEquals("当前网络今日获取验证码次数已达上限", send(other, fullIp, "").getBody());
        assertEquals(List.of(), messages(other));
        // One row in total across both mobiles: only the sent captcha is stored.
        assertEquals(1, jdbc.queryForObject("select count(*) from sms_captcha where mobile in (?, ?)", Integer.class, mobile, other));
    }

    @Test
    void lianTongAdvertiserSendsThroughLianTong() {
        // With advertiser 4881, the send goes out as a six-digit code in a different wording, and
        // no sms_captcha row is stored.
        int productId = insert("product", Map.of("advertiser_id", 4881, "product_name", "联通号卡", "status", 2, "product_type", 1));
        String mobile = randomMobile();

        // productId and idCard are appended as extra query fields. The other sends pass an empty
        // string here.
        assertEquals("true", send(mobile, randomIp(), "&productId=" + productId + "&idCard=11010519491231002X").getBody());

        List<String> sent = messages(mobile);
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).matches("【中国联通】您的验证码是\\d{6}"), sent.get(0));
        assertEquals(0, jdbc.queryForObject("select count(*) from sms_captcha where mobile = ?", Integer.class, mobile));
    }

    private ResponseEntity<String> send(String mobile, String ip, String more) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("X-Forwarded-For", ip);
        return rest.exchange("/order/smsCaptcha?mobile=" + mobile + more, HttpMethod.GET, new HttpEntity<>(headers), String.class);
    }

    private String check(String mobile, String captcha) {
        return rest.getForObject("/order/checkSmsCaptcha?userMobile=" + mobile + "&smsCaptcha=" + captcha, String.class);
    }

    /** the texts that the SMS stand-in recorded for the mobile */
    private List<String> messages(String mobile) {
        String json = new RestTemplate().getForObject("http://localhost:9090/sms/messages?mobile=" + mobile, String.class);
        return JSON.parseArray(json, JSONObject.class).stream().map(m -> m.getString("content")).collect(Collectors.toList());
    }

    private static String randomMobile() {
        // 139 plus eight zero-padded random digits, which makes an eleven-digit mobile.
        return "139" + String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000));
    }

    private static String randomIp() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        // An address under 127 with a last byte from 1 to 254, random on each call, so each test's
        // sends count against a fresh IP.
        return "127." + random.nextInt(256) + "." + random.nextInt(256) + "." + random.nextInt(1, 255);
    }
}

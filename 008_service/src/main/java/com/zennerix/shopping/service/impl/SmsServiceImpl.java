/*
 * Sends SMS verification codes and plain text messages. For a code request whose product's
 * advertiser is in CaptchaChecker.advertiserLianTongCaptcha, the work goes to the LianTong
 * integration and stops there. Any other code request passes Redis checks in turn: a minimum gap
 * per mobile, then a daily counter per mobile, then one per IP. It then makes a 4-character code,
 * sends it, stores the code and the send time in Redis, and inserts a SmsCaptcha row. Both public
 * methods deliver through the private send, which posts to the HTTP gateway at smsUrl.
 */
package com.zennerix.shopping.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zennerix.shopping.common.constant.CaptchaConstants;
import com.zennerix.shopping.common.exception.ShoppingException;
import com.zennerix.shopping.common.generator.SmsCaptchaKeyGenerator;
import com.zennerix.shopping.common.utils.DateUtil;
import com.zennerix.shopping.dal.entity.Product;
import com.zennerix.shopping.dal.entity.SmsCaptcha;
import com.zennerix.shopping.dal.mapper.SmsCaptchaMapper;
import com.zennerix.shopping.integration.ApiSendException;
import com.zennerix.shopping.integration.liantong.LianTongCaptchaIntegration;
import com.zennerix.shopping.service.IProductService;
import com.zennerix.shopping.service.SmsService;
import com.zennerix.shopping.service.checker.CaptchaChecker;
import com.zennerix.util.RandomUtil;
import com.zennerix.warcar.cache.impls.redis.JedisCounter;
import com.zennerix.warcar.cache.impls.redis.JedisFetcher;
import com.zennerix.warcar.cache.impls.redis.JedisUpdater;

import java.util.Date;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * 短信服务
 */
@Slf4j
@Service
public class SmsServiceImpl implements SmsService {

    @Autowired
    private IProductService productService;
    @Autowired
    private LianTongCaptchaIntegration lianTongCaptchaIntegration;
    @Autowired
    private SmsCaptchaMapper smsCaptchaMapper;
    @Autowired
    private JedisFetcher jedisFetcher;
    @Autowired
    private JedisUpdater jedisUpdater;
    @Autowired
    private JedisCounter jedisCounter;
    @Autowired
    @Qualifier("orderRestTemplate")
    private RestTemplate restTemplate;

    /**
     * The gateway address falls back to a local default when the sms.url property is not set.
     */
    @Value("${sms.url:http://localhost:9090/sms/send}")
    private String smsUrl;

    @Override
    public void smsCaptcha(String mobile, String ip, Integer productId, String idCard) {
        // A null productId skips the lookup, and so does an id with no product; both take the
        // ordinary gateway path below.
        Product product = productId == null ? null : productService.getById(productId);
        if (product != null && CaptchaChecker.advertiserLianTongCaptcha.contains(product.getAdvertiserId())) {
            // This path skips every rate limit, the Redis code storage and the database record,
            // and it is the only use of idCard.
            lianTongCaptchaIntegration.sendCaptcha(idCard, mobile);
            return;
        }

        // The last send time is kept in milliseconds in one hash, keyed by mobile.
        Long lastTime = jedisFetcher.hfetch(SmsCaptchaKeyGenerator.getLastCaptchaTime(), mobile, Long.class);
        // With a 60-second gap, a request 30000 ms after the last send gives 30000 < 60000 and is
        // refused.
        if (lastTime != null && System.currentTimeMillis() - lastTime < CaptchaConstants.SMS_CAPTCHA_GAP_TIME_SECOND * 1000L) {
            throw new ShoppingException("验证码发送过于频繁，请稍后再试");
        }
        String date = DateUtil.dateTo8String(new Date());
        // The counter is incremented before it is compared, so refused attempts also count. With a
        // limit of 5, the sixth call returns 6 and throws, and the counter stays at 6. The hash
        // key includes the yyyyMMdd-style date, so each day starts a new count.
        if (jedisCounter.hincrementAndGet(SmsCaptchaKeyGenerator.getMobileSendTimes(date), mobile, CaptchaConstants.SMS_CAPTCHA_COUNT_SECOND) > CaptchaConstants.MOBILE_COUNT_LIMIT) {
            throw new ShoppingException("该手机号今日获取验证码次数已达上限");
        }
        // The mobile counter has already been raised when the IP check refuses a request.
        if (jedisCounter.hincrementAndGet(SmsCaptchaKeyGenerator.getIpAddrSendTimes(date), ip, CaptchaConstants.SMS_CAPTCHA_COUNT_SECOND) > CaptchaConstants.IP_COUNT_LIMIT) {
            throw new ShoppingException("当前网络今日获取验证码次数已达上限");
        }

        String captcha = RandomUtil.getRandomCode(4);
        String content = CaptchaConstants.CAPTCHA_CONTEXT_DEFAULT_TITLE + CaptchaConstants.CAPTCHA_CONTEXT_HEAD + captcha + CaptchaConstants.CAPTCHA_CONTEXT_TAIL;
        // Sending comes before any storage. If the gateway call throws, no code or send time is
        // saved, but both daily counters have already been incremented.
        send(mobile, content);
        // Each new code overwrites the mobile's previous one, so only the latest code is kept.
        jedisUpdater.update(SmsCaptchaKeyGenerator.getSmsCaptcha(mobile), captcha, CaptchaConstants.SMS_CAPTCHA_EXPIRE_SECOND);
        jedisUpdater.hupdate(SmsCaptchaKeyGenerator.getLastCaptchaTime(), mobile, System.currentTimeMillis(), CaptchaConstants.SMS_CAPTCHA_GAP_TIME_SECOND);

        SmsCaptcha smsCaptcha = new SmsCaptcha();
        smsCaptcha.setMobile(mobile);
        smsCaptcha.setCaptcha(captcha);
        smsCaptcha.setContent(content);
        smsCaptcha.setIp(ip);
        smsCaptcha.setProductId(productId);
        // The audit row is written only after a successful send and the Redis updates.
        smsCaptchaMapper.insert(smsCaptcha);
    }

    @Override
    public void sendMessage(String mobile, String message, Integer type, Integer seq) {
        // The message goes out as given, with no rate limit, storage or record.
        send(mobile, message);
    }

    /**
     * 经短信网关发送
     */
    private void send(String mobile, String content) {
        // Mobile and content are passed as URI template variables, so RestTemplate encodes them
        // into the query string. The POST body is empty.
        JSONObject response = restTemplate.postForObject(smsUrl + "?mobile={mobile}&content={content}", null, JSONObject.class, mobile, content);
        log.info("短信发送 手机号：{} 返回：{}", mobile, response);
        // The response is logged before it is checked, so failed gateway answers still reach the
        // log.
        ApiSendException.checkCode(response);
    }
}

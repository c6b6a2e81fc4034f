// Stand-in for the SMS gateway (records and logs each message sent) and the LianTong captcha service
// (LianTongCaptchaIntegration: send makes and keeps a captcha per mobile and texts it, verify checks it).
package com.zennerix.stubs;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class MessageController {

    private static final Logger log = LoggerFactory.getLogger(MessageController.class);

    private final List<JSONObject> messages = new CopyOnWriteArrayList<>();

    /** mobile -> LianTong captcha */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();

    /** Sends a text (form or query parameters mobile, content). */
    @RequestMapping("/sms/send")
    public JSONObject send(@RequestParam("mobile") String mobile, @RequestParam("content") String content) {
        if (!mobile.matches("1[3-9]\\d{9}")) {
            return OutsideServicesApplication.codeMsg(1, "手机号格式错误");
        }
        JSONObject message = new JSONObject(true);
        message.put("mobile", mobile);
        message.put("content", content);
        message.put("time", System.currentTimeMillis());
        messages.add(message);
        log.info("SMS to {}: {}", mobile, content);
        return OutsideServicesApplication.codeMsg(0, "发送成功");
    }

    /** The messages sent, all or to one mobile, for tests. */
    @GetMapping("/sms/messages")
    public List<JSONObject> messages(@RequestParam(value = "mobile", required = false) String mobile) {
        return messages.stream().filter(m -> mobile == null || mobile.equals(m.getString("mobile"))).collect(Collectors.toList());
    }

    /** body: SendCaptchaBody {certId, contactNum, channel} */
    @PostMapping("/liantong/captcha/send")
    public JSONObject sendCaptcha(@RequestBody JSONObject body) {
        String mobile = body.getString("contactNum");
        if (!StringUtils.hasText(mobile) || !StringUtils.hasText(body.getString("certId"))) {
            return OutsideServicesApplication.codeMsg(1, "手机号和证件号不能为空");
        }
        String captcha = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        captchas.put(mobile, captcha);
        log.info("LianTong captcha for {}: {}", mobile, captcha);
        return send(mobile, "【中国联通】您的验证码是" + captcha);
    }

    /** body: SendCaptchaBody {certId, contactNum, channel, captcha}; a captcha serves once. */
    @PostMapping("/liantong/captcha/verify")
    public JSONObject verifyCaptcha(@RequestBody JSONObject body) {
        String captcha = body.getString("captcha");
        if (captcha == null || !captchas.remove(String.valueOf(body.getString("contactNum")), captcha)) {
            return OutsideServicesApplication.codeMsg(1, "验证码错误");
        }
        return OutsideServicesApplication.codeMsg(0, "验证成功");
    }
}

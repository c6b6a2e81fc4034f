// Stand-in for the billing service (PayFacadeIntegration, plain: a pay URL made from the order number; payments stay
// unpaid) and WeChat OAuth sign-in (WechatAuthIntegration, plain: a code gives an openid, once; errors as WeChat's).
package com.zennerix.stubs;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@RestController
public class PaySignInController {

    private static final Logger log = LoggerFactory.getLogger(PaySignInController.class);

    private final Set<String> usedCodes = Collections.synchronizedSet(new HashSet<>());

    /** Takes a payment order (com.zennerix.pay.facade.model.Order as JSON), answers its pay URL. */
    @PostMapping("/pay/order")
    public JSONObject pay(@RequestBody JSONObject order) {
        String orderNum = order.getString("orderNum");
        if (!StringUtils.hasText(orderNum)) {
            return OutsideServicesApplication.codeMsg(1, "orderNum不能为空");
        }
        log.info("pay order {}: amount {}, payType {}", orderNum, order.get("amount"), order.get("payType"));
        JSONObject answer = OutsideServicesApplication.codeMsg(0, "ok");
        answer.put("payUrl", ServletUriComponentsBuilder.fromCurrentContextPath()
                .path("/pay/cashier").queryParam("orderNum", orderNum).toUriString());
        return answer;
    }

    /** The pay page and the payment query: nobody pays here, so every order is unpaid. */
    @GetMapping({"/pay/cashier", "/pay/query"})
    public JSONObject query(@RequestParam("orderNum") String orderNum) {
        JSONObject answer = OutsideServicesApplication.codeMsg(0, "未支付");
        answer.put("orderNum", orderNum);
        answer.put("payStatus", 0);
        return answer;
    }

    /**
     * Unlike WeChat, this stub reads no secret or grant_type and accepts any appid or none, where
     * WeChat refuses a missing or wrong appid or secret. Its success answer also lacks the
     * refresh_token that WeChat returns.
     */
    @GetMapping("/wechat/sns/oauth2/access_token")
    public JSONObject accessToken(@RequestParam(value = "appid", required = false) String appid,
                                  @RequestParam(value = "code", required = false) String code) {
        JSONObject answer = new JSONObject(true);
        if (!StringUtils.hasText(code)) {
            answer.put("errcode", 41008);
            answer.put("errmsg", "missing code");
        } else if (!code.matches("[0-9A-Za-z]+")) {
            answer.put("errcode", 40029);
            answer.put("errmsg", "invalid code");
        } else if (!usedCodes.add(code)) {
            answer.put("errcode", 40163);
            answer.put("errmsg", "code been used");
        } else {
            answer.put("access_token", DigestUtils.sha1Hex("token" + code));
            answer.put("expires_in", 7200);
            answer.put("openid", "o" + DigestUtils.md5Hex(appid + code).substring(0, 27));
            answer.put("scope", "snsapi_base");
        }
        return answer;
    }
}

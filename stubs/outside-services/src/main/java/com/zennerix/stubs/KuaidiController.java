// Stand-in for kuaidi100 (KuaidiIntegration), in its own request form: the query (customer, sign, param) answers the
// state and traces of the parcels of parcels.json, signed MD5(param + key + customer) upper-case as SignUtils makes it;
// the subscription (schema, param with the key inside) is recorded in memory.
package com.zennerix.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/kuaidi100")
public class KuaidiController {

    private static final Logger log = LoggerFactory.getLogger(KuaidiController.class);

    private final JSONObject parcels = OutsideServicesApplication.load("parcels.json").getJSONObject("parcels");

    /** tracking number -> subscription param */
    private final Map<String, JSONObject> subscriptions = new ConcurrentHashMap<>();

    @Value("${kuaidi100.customer}")
    private String customer;

    @Value("${kuaidi100.key}")
    private String key;

    @PostMapping("/poll/query.do")
    public JSONObject query(@RequestParam("customer") String customer, @RequestParam("sign") String sign,
                            @RequestParam("param") String param) {
        if (!this.customer.equals(customer) || !DigestUtils.md5Hex(param + key + customer).toUpperCase().equals(sign)) {
            return answer(false, "400", "验证签名失败");
        }
        String num = JSON.parseObject(param).getString("num");
        JSONObject parcel = num == null ? null : parcels.getJSONObject(num);
        if (parcel == null) {
            return answer(false, "500", "查询无结果，请隔段时间再查");
        }
        JSONObject answer = new JSONObject(true);
        answer.put("message", "ok");
        answer.put("nu", num);
        answer.put("ischeck", "3".equals(parcel.getString("state")) ? "1" : "0");
        answer.put("com", parcel.getString("com"));
        answer.put("status", "200");
        answer.put("state", parcel.getString("state"));
        answer.put("data", parcel.getJSONArray("data"));
        return answer;
    }

    /**
     * Unlike kuaidi100, which later pushes tracking updates to the callback address given in the
     * subscription param, this stub only records the subscription in memory and never calls back.
     */
    @PostMapping("/poll")
    public JSONObject subscribe(@RequestParam("schema") String schema, @RequestParam("param") String param) {
        JSONObject subscription = JSON.parseObject(param);
        String number = subscription.getString("number");
        if (!key.equals(subscription.getString("key"))) {
            return answer(false, "600", "您不是合法的订阅者");
        }
        if (number == null || subscription.getString("company") == null) {
            return answer(false, "700", "订阅参数不完整");
        }
        if (subscriptions.putIfAbsent(number, subscription) != null) {
            return answer(false, "501", "重复订阅");
        }
        log.info("kuaidi100 subscription: {}", param);
        return answer(true, "200", "提交成功");
    }

    /** The recorded subscriptions, for tests. */
    @GetMapping("/subscriptions")
    public Map<String, JSONObject> subscriptions() {
        return subscriptions;
    }

    private static JSONObject answer(boolean result, String returnCode, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("result", result);
        answer.put("returnCode", returnCode);
        answer.put("message", message);
        return answer;
    }
}

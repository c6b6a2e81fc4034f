/*
 * Integration tests for the open order API, which takes JSON bodies signed as md5 of the
 * advertiser's key followed by a millisecond timestamp instead of a login token. They check that
 * the list endpoint filters by advertiser, product ids and date range with a default recent
 * window, that the behavior endpoint changes only the caller's own orders, and that each missing
 * or wrong parameter is refused with its own message.
 */
package com.zennerix.shopping.merchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;

class OpenApiTest extends MerchantTestSupport {

    @Test
    void listAnswersTheAdvertisersOrdersByTimeAndProduct() {
        // Random product ids keep orders left by other tests from matching the product filter.
        int p1 = productId(), p2 = productId(), p3 = productId();
        int paid = order(1002, 2, "product_id", p1);
        insert("payment", Map.of("order_num", orderNum(paid), "pay_type", 2, "pay_status", 1));
        int unpaid = order(1002, 1, "product_id", p2);
        // Product p3 is not in the productId list below, so this order must be left out.
        order(1002, 2, "product_id", p3);
        // Same product as the paid order but advertiser 1001, so it must not appear for 1002.
        order(1001, 2, "product_id", p1);
        // Ten days old, so outside the default range and found only with the explicit window from
        // twelve to five days ago.
        int old = order(1002, 3, "product_id", p1, "create_time", LocalDateTime.now().minusDays(10));

        Map<String, JSONObject> found = list(signed(1002).fluentPut("productId", p1 + "," + p2));

        assertEquals(Set.of(orderNum(paid), orderNum(unpaid)), found.keySet());
        JSONObject row = found.get(orderNum(paid));
        assertEquals("待发货", row.getString("orderStatus"));
        // Pay type and status come from the payment row and are answered as display names.
        assertEquals("微信", row.getString("payTypeName"));
        assertEquals("已支付", row.getString("payStatusName"));
        assertEquals("待支付", found.get(orderNum(unpaid)).getString("orderStatus"));
        assertEquals(Set.of(orderNum(old)), list(signed(1002).fluentPut("productId", p1 + "," + p2)
                .fluentPut("startTime", day(-12)).fluentPut("endTime", day(-5))).keySet());
    }

    @Test
    void behaviorSetsTheTypeOfTheAdvertisersOwnOrders() {
        int mine = order(1002, 3);
        int mineToo = order(1002, 3);
        int others = order(1001, 3);

        assertEquals(200, post("/api/order/behavior", signed(1002).fluentPut("orderNum", orderNum(mine) + "," + orderNum(mineToo))
                .fluentPut("behaviorType", 2)).getStatusCodeValue());
        // Another advertiser's order number still answers 200, but its behavior_type stays null.
        assertEquals(200, post("/api/order/behavior", signed(1002).fluentPut("orderNum", orderNum(others)).fluentPut("behaviorType", 2)).getStatusCodeValue());

        assertEquals(2, orderRow(mine).get("behavior_type"));
        assertEquals(2, orderRow(mineToo).get("behavior_type"));
        assertNull(orderRow(others).get("behavior_type"));
    }

    @Test
    void missingOrWrongParametersAreRefusedWithTheirMessage() {
        String list = "/api/order/list";
        assertRefused(post(list, signed(1002).fluentRemove("advertiserId")), 500, "参数advertiserId不能为空");
        assertRefused(post(list, signed(1002).fluentRemove("timestamp")), 500, "参数timestamp不能为空");
        assertRefused(post(list, signed(1002).fluentRemove("sign")), 500, "参数sign不能为空");
        assertRefused(post(list, signed(1002).fluentPut("advertiserId", 999999)), 500, "该广告主id不存在");
        // Signed with advertiser 1001's key while claiming 1002, so the signature does not match.
        assertRefused(post(list, signed(1001).fluentPut("advertiserId", 1002)), 500, "签名sign有误,请检查");
        String old = String.valueOf(System.currentTimeMillis() - 3_600_000);
        // The sign is recomputed over the hour-old timestamp, so it is the age, not the signature,
        // that is refused.
        assertRefused(post(list, signed(1002).fluentPut("timestamp", old).fluentPut("sign", DigestUtils.md5Hex("sk-1002" + old))), 500, "参数timestamp已过期");

        String behavior = "/api/order/behavior";
        assertRefused(post(behavior, behavior().fluentRemove("orderNum")), 500, "参数orderNum不能为空");
        // Order numbers must be digits only.
        assertRefused(post(behavior, behavior().fluentPut("orderNum", "12a")), 500, "参数orderNum有误，请检查");
        assertRefused(post(behavior, behavior().fluentRemove("behaviorType")), 500, "参数behaviorType不能为空");
        assertRefused(post(behavior, behavior().fluentPut("behaviorType", 9)), 500, "不存在的behaviorType");
        // Duplicates count toward the limit, so 501 copies of one number exceed 500.
        String tooMany = String.join(",", Collections.nCopies(501, newOrderNum()));
        assertRefused(post(behavior, behavior().fluentPut("orderNum", tooMany)), 500, "订单数量超出限制：500");
    }

    private JSONObject signed(int advertiserId) {
        // Builds the three signing fields: sign is the md5 hex of the advertiser's key followed by
        // the current millisecond timestamp.
        String timestamp = String.valueOf(System.currentTimeMillis());
        return new JSONObject().fluentPut("advertiserId", advertiserId).fluentPut("timestamp", timestamp)
                .fluentPut("sign", DigestUtils.md5Hex("sk-" + advertiserId + timestamp));
    }

    private JSONObject behavior() {
        // A valid behavior body for advertiser 1002, which the tests then break one field at a
        // time.
        return signed(1002).fluentPut("orderNum", newOrderNum()).fluentPut("behaviorType", 2);
    }

    private ResponseEntity<String> post(String url, JSONObject body) {
        return rest.postForEntity(url, body, String.class);
    }

    private Map<String, JSONObject> list(JSONObject body) {
        // Orders are keyed by number; data here is a plain array, unlike the paged records of the
        // merchant endpoints.
        return JSON.parseObject(post("/api/order/list", body).getBody()).getJSONArray("data").toJavaList(JSONObject.class).stream()
                .collect(Collectors.toMap(o -> o.getString("orderNum"), Function.identity()));
    }

    private static int productId() {
        // Ids from 100,000,000 up to under 2,000,000,000, wide enough that clashes with other rows
        // are unlikely.
        return ThreadLocalRandom.current().nextInt(100_000_000, 2_000_000_000);
    }
}

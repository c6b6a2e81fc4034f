/*
 * Places orders through /order/add and /forward/add_order, then checks the saved user_order and
 * payment rows, the texts sent, and the answer the client sees. Click data set in Redis under the
 * channelOrderId fills the ticket and position columns. The unit or product price and the count
 * decide the totals, and a paying template adds a payment row and a pay URL. One test polls
 * /order/getLiulvResult until the push for an order has an answer.
 */
package com.zennerix.shopping.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;

class OrderTest extends OrderTestSupport {

    @Test
    void plainOrderIsSavedAndTextedAndTheSamePhoneIsRefusedThatDay() {
        // order_sms_status 1 together with order_sms_content makes the program text that content
        // to the buyer once the order is saved.
        int productId = product("order_sms_status", 1, "order_sms_content", "您的订单已受理");
        int advertiserId = jdbc.queryForObject("SELECT advertiser_id FROM product WHERE id = ?", Integer.class, productId);
        int unitId = insert("product_unit", Map.of("product_id", productId, "name", "大份", "price", new BigDecimal("25.50")));
        String channelOrderId = "bxm" + RND.nextInt(1_000_000_000);
        // Click data as JSON in the data pool under inads:click:. Its adid becomes ticket_id and
        // its tagid becomes position_id.
        redis("jedisPoolData", "inads:click:" + channelOrderId, "{\"tagid\":[\"tag-7\"],\"adid\":[\"ad-9\"]}");
        Map<String, Object> form = form(productId);
        // The form sends count 3, yet the row holds count 1 and a total equal to one unit price,
        // 25.50. The unit's name and price replace the product's.
        form.putAll(Map.of("productUnitId", unitId, "productUnitName", "大份", "count", 3, "channelOrderId", channelOrderId));

        JSONObject answer = JSON.parseObject(order("/order/add", form).getBody());

        assertEquals("下单商品", answer.getString("productName"));
        assertNull(answer.getString("payUrl"));
        Map<String, Object> row = orderRow(answer.getString("orderNum"));
        assertEquals(2, row.get("status"));
        assertEquals(advertiserId, row.get("advertiser_id"));
        assertEquals("下单标题", row.get("product_title"));
        assertEquals(form.get("userMobile"), row.get("user_mobile"));
        assertEquals("大份", row.get("product_unit"));
        assertEquals(1, row.get("count"));
        assertEquals(new BigDecimal("25.50"), row.get("unit_price"));
        assertEquals(new BigDecimal("25.50"), row.get("total_price"));
        assertEquals("ad-9", row.get("ticket_id"));
        assertEquals("tag-7", row.get("position_id"));
        // The first text to the buyer's mobile is the product's order text.
        assertEquals("您的订单已受理", smsTo((String) form.get("userMobile")).getJSONObject(0).getString("content"));

        // A new ID number and IP with the same mobile: the forward path still refuses the mobile
        // used today, with the message as its plain body.
        form.putAll(Map.of("idCard", idCard("11"), "ip", ip()));
        assertEquals("该号码已提交，请勿重复提交", order("/forward/add_order", form).getBody());

        // the older click log (tab separated, in the default Redis) and the product's own price
        String oldChannelOrderId = "bxm" + RND.nextInt(1_000_000_000);
        // The older click log has 22 tab-separated fields, all set to - except fields 4, 5 and 21.
        // Here app1 and biz-42 give position_id app1-42, and ticket-5 becomes ticket_id.
        String[] log = new String[22];
        Collections.nCopies(22, "-").toArray(log);
        log[4] = "app1";
        log[5] = "biz-42";
        log[21] = "ticket-5";
        redis("jedisPool", "AD:SDK:CLICKLOGS:" + oldChannelOrderId, String.join("\t", log));
        Map<String, Object> second = form(productId);
        second.putAll(Map.of("count", 2, "channelOrderId", oldChannelOrderId));
        row = placed(second);
        // Without a unit, the product's 10.00 times count 2 gives 20.00.
        assertEquals(new BigDecimal("20.00"), row.get("total_price"));
        assertEquals("ticket-5", row.get("ticket_id"));
        assertEquals("app1-42", row.get("position_id"));
    }

    @Test
    void liulvPushAnswersItsResultAndARefusedOrderIsDeleted() throws InterruptedException {
        // the order text widens the time between saving and committing: a push answered before the commit left the order
        int productId = product("advertiser_id", 4640, "product_external_code", "LL-001", "template_id", template(6, 0, 0),
                "order_sms_status", 1, "order_sms_content", "已受理");
        String accepted = orderNum(form(productId));
        // An accepted order answers 1 and its row stays.
        assertEquals("1", liulvResult(accepted));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM user_order WHERE order_num = ?", Integer.class, accepted));

        // Mobile 13900004640 is refused each time. The case is repeated eight times because one
        // pass can succeed by luck of timing.
        for (int i = 0; i < 8; i++) {
            String refused = orderNum(with(form(productId), "userMobile", "13900004640"));
            assertEquals("该号码已在网，不能办理", liulvResult(refused));
            assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM user_order WHERE order_num = ?", Integer.class, refused));
        }
        // An unknown order number answers 0, the same value liulvResult keeps polling on.
        assertEquals("0", rest.getForObject("/order/getLiulvResult?orderNum=nothing", String.class));
    }

    private String orderNum(Map<String, Object> form) {
        return JSON.parseObject(order("/order/add", form).getBody()).getString("orderNum");
    }

    private String liulvResult(String orderNum) throws InterruptedException {
        String result = "0";
        // Polls every 100 ms, up to 50 times (about five seconds), while the answer is still 0. If
        // it never changes, 0 is returned and the caller's assert fails.
        for (int i = 0; i < 50 && "0".equals(result); i++) {
            Thread.sleep(100);
            result = rest.getForObject("/order/getLiulvResult?orderNum={o}", String.class, orderNum);
        }
        return result;
    }

    @Test
    void payingTemplateAnswersThePayUrlAndKeepsAnUnpaidPayment() {
        // template(1, 0, 1) sets is_pay.
        int productId = product("template_id", template(1, 0, 1));
        Map<String, Object> alipay = form(productId);
        // payType 1 with clientType 1 and count 2 gives a pay_amount of 2 × 10.00 = 20.00 and
        // stores the pay URL as alipay_return_url.
        alipay.putAll(Map.of("payType", 1, "clientType", 1, "count", 2));
        JSONObject answer = JSON.parseObject(order("/order/add", alipay).getBody());
        String orderNum = answer.getString("orderNum");

        assertTrue(answer.getString("payUrl").endsWith("orderNum=" + orderNum), answer.getString("payUrl"));
        Map<String, Object> payment = jdbc.queryForMap("SELECT * FROM payment WHERE order_num = ?", orderNum);
        assertEquals(answer.getString("payUrl"), payment.get("alipay_return_url"));
        assertEquals(new BigDecimal("20.00"), payment.get("pay_amount"));
        // The new payment is unpaid, so payResult answers false.
        assertEquals("false", rest.getForObject("/order/payResult?orderNum={o}", String.class, orderNum));

        Map<String, Object> wechatH5 = form(productId);
        // payType 2 with clientType 1 stores the answered URL as wechat_h5_url.
        wechatH5.putAll(Map.of("payType", 2, "clientType", 1));
        answer = JSON.parseObject(order("/order/add", wechatH5).getBody());
        assertEquals(answer.getString("payUrl"), jdbc.queryForObject("SELECT wechat_h5_url FROM payment WHERE order_num = ?",
                String.class, answer.getString("orderNum")));

        Map<String, Object> noPayType = form(productId);
        // Without a payType the paying template refuses with 支付失败, and no order row remains for
        // that mobile.
        refused(noPayType, 200, "支付失败");
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM user_order WHERE user_mobile = ?", Integer.class, noPayType.get("userMobile")));
    }
}

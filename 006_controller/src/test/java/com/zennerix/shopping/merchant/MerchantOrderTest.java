/*
 * Integration tests for the merchant order endpoints, each inserting its own orders with random
 * numbers through the inherited helpers, logging in as merchant 1001 and checking both the JSON
 * answers and the database rows. They cover paging with a default seven-day window, refusal of
 * missing tokens and of another merchant's orders, status updates, Excel export and import, batch
 * cancellation, shipping by tracking number under a per-order Redis lock, and parcel tracking.
 * Effects that land after the response are polled with await rather than checked at once.
 */
package com.zennerix.shopping.merchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zennerix.shopping.common.generator.RedisLockGenerator;
import com.zennerix.shopping.common.utils.EasyExcelUtil;
import com.zennerix.shopping.model.vo.ExprortOrderVo;
import com.zennerix.warcar.cache.impls.redis.DistributedRedisLock;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

class MerchantOrderTest extends MerchantTestSupport {

    /**
     * Used to take the per-order shipping lock from outside, so the endpoint finds it already
     * held.
     */
    @Autowired
    private DistributedRedisLock distributedRedisLock;

    @Test
    void getPageListsTheMerchantsOwnOrdersOfTheLastSevenDays() {
        int recent = order(1001, 2);
        int old = order(1001, 2, "create_time", LocalDateTime.now().minusDays(10));
        // An order of merchant 1002, which must never appear in merchant 1001's page.
        int other = order(1002, 2);
        String token = login(1001);

        Map<String, JSONObject> found = byOrderNum("/order/getPage?pageSize=100", token);
        assertEquals("测试商贸一号", found.get(orderNum(recent)).getString("advertiserName"));
        assertFalse(found.containsKey(orderNum(old)));
        assertFalse(found.containsKey(orderNum(other)));
        // Dates are yyyyMMdd; eleven days ago through tomorrow takes in the ten-day-old order that
        // the default window left out.
        String days = "&startTime=" + day(-11) + "&endTime=" + day(1);
        assertTrue(byOrderNum("/order/getPage?pageSize=100" + days, token).containsKey(orderNum(old)));
        // With pageSize 1 only one record is returned, while total still counts every matching
        // record.
        JSONObject page = get("/order/getPage?pageSize=1", token).getJSONObject("data");
        assertEquals(1, page.getJSONArray("records").size());
        assertTrue(page.getIntValue("total") >= 2);
    }

    @Test
    void missingOrUnknownTokensAndOtherMerchantsOrdersAreRefused() {
        int others = order(1002, 2);
        String token = login(1001);

        // A request with no token header is refused with 401, and so is an unknown token sent in
        // the header.
        assertRefused(call(HttpMethod.GET, "/order/getPage", null, null), 401, "token is null");
        assertRefused(call(HttpMethod.GET, "/order/getPage", "no-such-token", null), 401, "token is invalid");
        // Export takes its token as a query parameter, and an unknown one there is refused with
        // 500, not 401, under the same message.
        assertRefused(call(HttpMethod.GET, "/order/export?token=no-such-token", null, null), 500, "token is invalid");
        assertRefused(call(HttpMethod.GET, "/order/updateStatus?id=" + others + "&status=6", token, null), 500, "操作订单不属于该账号");
        assertRefused(call(HttpMethod.GET, "/order/getOrderInfo?id=" + others, token, null), 500, "操作订单不属于该账号");
        // The refused update must leave the other merchant's order at its original status 2.
        assertEquals(2, orderRow(others).get("status"));
    }

    @Test
    void updateStatusAndOrderInfo() {
        // Extra columns follow advertiser and status as name/value pairs.
        int id = order(1001, 3, "express_company", "shunfeng", "tracking_num", "SF1000000002");
        String token = login(1001);

        assertEquals("true", get("/order/updateStatus?id=" + id + "&status=4", token).getString("data"));
        assertEquals(4, orderRow(id).get("status"));
        JSONObject info = get("/order/getOrderInfo?id=" + id, token).getJSONObject("data");
        assertEquals("测试商贸一号", info.getString("advertiserName"));
        // The stored company code is answered as a display name, not as stored.
        assertEquals("顺丰速运", info.getString("expressCompany"));
    }

    @Test
    void exportAnswersAnXlsxOfTheOrders() {
        // The style holds an ampersand, which the export is expected to turn into a space and a
        // CRLF line break, as asserted below.
        int id = order(1001, 2, "product_style", "红色&XL", "total_price", new BigDecimal("59.00"));
        // A payment row matched by order number supplies the pay type and pay status columns of
        // the export.
        insert("payment", Map.of("order_num", orderNum(id), "pay_type", 1, "pay_status", 0));

        ResponseEntity<byte[]> answer = rest.getForEntity("/order/export?token=" + login(1001), byte[].class);

        // Only the .xlsx ending of the Content-Disposition header is checked, not the whole file
        // name.
        assertTrue(answer.getHeaders().getFirst(HttpHeaders.CONTENT_DISPOSITION).endsWith(".xlsx"));
        // The answer is parsed back with the same row class and this test's order is picked by
        // number, since the sheet can hold other orders of the merchant too.
        ExprortOrderVo row = EasyExcelUtil.read(new ByteArrayInputStream(answer.getBody()), ExprortOrderVo.class).stream()
                .filter(o -> orderNum(id).equals(o.getOrderNum())).findFirst().orElseThrow();
        assertEquals("待发货", row.getOrderStatus());
        assertEquals("红色 \r\nXL", row.getProductStyle());
        assertEquals("支付宝", row.getPayTypeName());
        assertEquals("未支付", row.getPayStatusName());
        // compareTo ignores scale, so 59.00 matches even if the cell is read back as 59 or 59.0.
        assertEquals(0, new BigDecimal("59.00").compareTo(row.getTotalPrice()));
    }

    @Test
    void importShipsTheOrdersThatCanShipAndFollowsTheirParcels() {
        int signed = order(1001, 2);
        int refused = order(1001, 2);
        int reshipped = order(1001, 3, "tracking_num", "OLD1");
        int noTracking = order(1001, 2);
        int cancelled = order(1001, 6);
        int others = order(1002, 2);
        // A fresh tracking number for the order already shipped with OLD1; the import is expected
        // to overwrite OLD1 with it.
        String unknownParcel = "NEW" + newOrderNum();
        String token = login(1001);

        // Rows pair order numbers with tracking numbers: three orders ship, while the row with no
        // tracking number, the cancelled order and the other merchant's order fail, giving the
        // three-and-three count asserted below.
        ResponseEntity<String> answer = upload("/order/importOrder?company=shunfeng", token, sheet(orderNum(signed), "SF1000000002",
                orderNum(refused), "ZT1000000003", orderNum(reshipped), unknownParcel, orderNum(noTracking), null,
                orderNum(cancelled), "YT1000000001", orderNum(others), "YT1000000001"));

        assertEquals("成功3条，失败3条", JSON.parseObject(answer.getBody()).getString("data"));
        // The status changes driven by parcel state land after the response, so this polls for
        // about five seconds until signed reaches 4 and refused reaches 5.
        await(() -> Integer.valueOf(4).equals(orderRow(signed).get("status")) && Integer.valueOf(5).equals(orderRow(refused).get("status")));
        // The reshipped order keeps status 3 but takes the new tracking number and the company
        // from the query parameter.
        assertEquals(3, orderRow(reshipped).get("status"));
        assertEquals(unknownParcel, orderRow(reshipped).get("tracking_num"));
        assertEquals("shunfeng", orderRow(reshipped).get("express_company"));
        assertNotNull(orderRow(signed).get("send_time"));
        assertEquals(2, orderRow(noTracking).get("status"));
        assertEquals(6, orderRow(cancelled).get("status"));
        // The other merchant's order is left untouched, with no tracking number written.
        assertNull(orderRow(others).get("tracking_num"));
        // The reshipped order's number is expected in the subscription list of the local tracking
        // service, again polled because it is recorded after the answer.
        await(() -> rest.getForObject("http://localhost:9090/kuaidi100/subscriptions", String.class).contains(orderNum(reshipped)));

        // A sheet with no data rows is refused with its own message.
        assertRefused(upload("/order/importOrder?company=shunfeng", token, sheet()), 500, "不能导入空文件");
    }

    @Test
    void batchCancelCancelsTheOrdersNotYetShipped() {
        int unpaid = order(1001, 1);
        int paid = order(1001, 2);
        int shipped = order(1001, 3);
        int others = order(1002, 2);

        // Only the order numbers matter for cancelling; the tracking cells are left empty.
        ResponseEntity<String> answer = upload("/order/batchCancel", login(1001),
                sheet(orderNum(unpaid), null, orderNum(paid), null, orderNum(shipped), null, orderNum(others), null));

        // Orders at status 1 and 2 are cancelled to 6, while the shipped order and the other
        // merchant's order are the two failures and keep their status.
        assertEquals("成功2条，失败2条", JSON.parseObject(answer.getBody()).getString("data"));
        assertEquals(6, orderRow(unpaid).get("status"));
        assertEquals(6, orderRow(paid).get("status"));
        assertEquals(3, orderRow(shipped).get("status"));
        assertEquals(2, orderRow(others).get("status"));
    }

    @Test
    void updateSendStatusShipsByTheParcelsState() {
        int inTransit = order(1001, 2);
        int signed = order(1001, 3);
        int refused = order(1001, 2);
        int cancelled = order(1001, 6);
        int locked = order(1001, 2);
        String token = login(1001);

        // Every sendOut passes the same company code, so only the tracking number and the order's
        // status decide the outcome.
        sendOut(inTransit, "YT1000000001", token);
        sendOut(signed, "SF1000000002", token);
        sendOut(refused, "ZT1000000003", token);
        // Shipping a cancelled order reports code 500 and its message inside the JSON body, and
        // writes no tracking number.
        JSONObject notShipped = sendOut(cancelled, "YT1000000001", token);
        assertEquals(500, notShipped.getIntValue("code"));
        assertEquals("该订单状态不能发货", notShipped.getString("message"));
        assertEquals(3, orderRow(inTransit).get("status"));
        assertEquals("YT1000000001", orderRow(inTransit).get("tracking_num"));
        assertNotNull(orderRow(inTransit).get("send_time"));
        // These changes are checked without await, so updateSendStatus applies the parcel state
        // within the call: 3 to 4 for signed, 2 to 5 for refused.
        assertEquals(4, orderRow(signed).get("status"));
        assertEquals(5, orderRow(refused).get("status"));
        assertEquals(6, orderRow(cancelled).get("status"));
        assertNull(orderRow(cancelled).get("tracking_num"));

        // The same lock key the endpoint builds for this order id, taken here so the call finds it
        // held.
        String key = RedisLockGenerator.getSendUpdate(locked).generateKey();
        distributedRedisLock.tryLock(key, "test");
        try {
            // While the lock is held, the call answers a busy message and the order stays
            // unshipped at 2.
            assertEquals("操作频繁，请稍后再试", sendOut(locked, "YT1000000001", token).getString("message"));
            assertEquals(2, orderRow(locked).get("status"));
        } finally {
            // Released in finally so a failed assertion does not leave the key locked in Redis for
            // later tests.
            distributedRedisLock.unLock(key, "test");
        }
    }

    @Test
    void getTrackInfoAnswersTheParcelsStateAndTraces() {
        // getTrackInfo looks up the parcel by the stored tracking number and company.
        int id = order(1001, 4, "tracking_num", "SF1000000002", "express_company", "shunfeng");

        JSONObject info = get("/order/getTrackInfo?id=" + id, login(1001)).getJSONObject("data");

        assertEquals("签收", info.getString("trackStatus"));
        // This tracking number is expected to answer three traces, with the signed trace first.
        assertEquals(3, info.getJSONArray("detail").size());
        assertEquals("已签收，签收人：本人", info.getJSONArray("detail").getJSONObject(0).getString("context"));
    }

    private Map<String, JSONObject> byOrderNum(String url, String token) {
        // toMap throws IllegalStateException if two records share an order number.
        return get(url, token).getJSONObject("data").getJSONArray("records").toJavaList(JSONObject.class).stream()
                .collect(Collectors.toMap(o -> o.getString("orderNum"), o -> o));
    }

    private JSONObject sendOut(int id, String trackingNum, String token) {
        // Ships through POST with id, tracking number and company as query parameters, and answers
        // the JSON body whatever the HTTP status.
        return JSON.parseObject(call(HttpMethod.POST, "/order/updateSendStatus?id=" + id + "&trackingNum=" + trackingNum + "&company=yuantong",
                token, null).getBody());
    }

    private ResponseEntity<String> upload(String url, String token, byte[] xlsx) {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // ByteArrayResource has no file name of its own; without one the part is not sent as a
        // file, so the endpoint would get no uploaded file.
        form.add("file", new ByteArrayResource(xlsx) {
            @Override
            public String getFilename() {
                return "orders.xlsx";
            }
        });
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        // The token goes in a header, as in call.
        headers.set("token", token);
        return rest.postForEntity(url, new HttpEntity<>(form, headers), String.class);
    }

    /** an .xlsx with the order numbers and tracking numbers given in pairs */
    private static byte[] sheet(String... numsAndTrackings) {
        List<ExprortOrderVo> rows = new ArrayList<>();
        // Arguments are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException;
        // a null tracking number leaves its cell empty, and sheet() with no arguments gives a
        // sheet with no data rows.
        for (int i = 0; i < numsAndTrackings.length; i += 2) {
            ExprortOrderVo row = new ExprortOrderVo();
            row.setOrderNum(numsAndTrackings[i]);
            row.setTrackingNum(numsAndTrackings[i + 1]);
            rows.add(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Written with the same row class the export is read back with, so header row and columns
        // follow that class.
        EasyExcel.write(out, ExprortOrderVo.class).sheet("sheet1").doWrite(rows);
        return out.toByteArray();
    }

    private static void await(BooleanSupplier done) {
        // Up to 50 tries 100 ms apart, about five seconds, stopping as soon as the condition
        // holds.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps going; later sleeps then throw at once, so
                // the remaining tries run without waiting.
                Thread.currentThread().interrupt();
            }
        }
        // Checks once more after the loop, so a condition met on the last try passes and one never
        // met fails with a plain assertion.
        assertTrue(done.getAsBoolean());
    }
}

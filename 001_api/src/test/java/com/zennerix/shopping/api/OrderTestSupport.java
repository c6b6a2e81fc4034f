package com.zennerix.shopping.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.common.cache.LoadingCache;
import com.zennerix.shopping.service.cache.ProductRulesCache;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.test.util.ReflectionTestUtils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/** Orders placed over HTTP with fresh data: random advertisers, mobiles, ID numbers and client IPs. */
abstract class OrderTestSupport extends ApiTestSupport {

    /**
     * One shared Random serves every test. Values are random, not unique, so clashes are unlikely
     * but possible.
     */
    static final Random RND = new Random();

    @Autowired
    private ProductRulesCache productRulesCache;

    @Autowired
    private Map<String, JedisPool> jedisPools;

    /** a product on sale (price 10.00, no order text) of a fresh advertiser, with the given columns */
    int product(Object... columns) {
        // A random advertiser from 800000 to 899999 keeps per-advertiser limits from meeting other
        // tests' orders.
        Map<String, Object> row = new HashMap<>(Map.of("advertiser_id", 800000 + RND.nextInt(100000), "product_name", "下单商品",
                "product_title", "下单标题", "price", new BigDecimal("10.00"), "status", 2, "order_sms_status", 0));
        // Columns come as name, value pairs and override the defaults. An odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < columns.length; i += 2) {
            row.put((String) columns[i], columns[i + 1]);
        }
        return insert("product", row);
    }

    int template(int type, int smsCaptcha, int pay) {
        return insert("template", Map.of("template_name", "下单模板", "template_url", "//m.shop.example/t/order", "template_type", type,
                "is_sms_captcha", smsCaptcha, "is_pay", pay));
    }

    /** adds a product rule; the rules are cached for a minute, so the cache is emptied */
    void rule(int productId, int ruleType, int selectType, String ruleValue) {
        insert("product_rules", Map.of("product_id", productId, "rule_type", ruleType, "select_type", selectType, "rule_value", ruleValue));
        ((LoadingCache<?, ?>) ReflectionTestUtils.getField(productRulesCache, "cache")).invalidateAll();
    }

    static String mobile() {
        // %08d pads to eight digits, so 139 and 42 give 13900000042.
        return "139" + String.format("%08d", RND.nextInt(100_000_000));
    }

    /** a random ID number with a right GB 11643 check digit */
    static String idCard(String prefix) {
        // Weight i is 2^(17-i) mod 11: 2^17 mod 11 = 7, 2^16 mod 11 = 9, and so on down to 1.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        StringBuilder id = new StringBuilder(prefix);
        while (id.length() < 17) {
            id.append(RND.nextInt(10));
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // The check character is taken from "10X98765432" at sum mod 11. For example, a sum of 101
        // leaves 2 and gives X.
        return id.append("10X98765432".charAt(sum % 11)).toString();
    }

    static String ip() {
        return "10." + RND.nextInt(256) + "." + RND.nextInt(256) + "." + RND.nextInt(256);
    }

    /** a filled order form; its "ip" goes out as X-Forwarded-For */
    Map<String, Object> form(int productId) {
        Map<String, Object> form = new LinkedHashMap<>(Map.of("productId", productId, "userName", "张三", "userMobile", mobile(),
                "idCard", idCard("11"), "province", "浙江省", "city", "杭州市", "region", "西湖区", "address", "文三路100号1幢101室"));
        // ip is also a key of the form, so order() sends it as a query parameter as well as the
        // header.
        form.put("ip", ip());
        return form;
    }

    /** a copy of the form with the given fields */
    static Map<String, Object> with(Map<String, Object> form, Object... fields) {
        // The given form is left unchanged, so one base form can yield several variants.
        Map<String, Object> copy = new LinkedHashMap<>(form);
        for (int i = 0; i < fields.length; i += 2) {
            copy.put((String) fields[i], fields[i + 1]);
        }
        return copy;
    }

    ResponseEntity<String> order(String path, Map<String, Object> form) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("X-Forwarded-For", String.valueOf(form.get("ip")));
        // Every key becomes a URI variable, so the template encodes the values. The LinkedHashMap
        // keeps the field order.
        String query = form.keySet().stream().map(k -> k + "={" + k + "}").collect(Collectors.joining("&"));
        return rest.exchange(path + "?" + query, HttpMethod.GET, new HttpEntity<>(headers), String.class, form);
    }

    /** places the order, answers its row */
    Map<String, Object> placed(Map<String, Object> form) {
        ResponseEntity<String> answer = order("/order/add", form);
        // The body is the failure message, so a refusal shows its text.
        assertEquals(200, answer.getStatusCodeValue(), answer.getBody());
        return orderRow(JSON.parseObject(answer.getBody()).getString("orderNum"));
    }

    void refused(Map<String, Object> form, int status, String message) {
        ResponseEntity<String> answer = order("/order/add", form);
        // Status and body are compared as one string, so a failure shows both.
        assertEquals(status + " " + message, answer.getStatusCodeValue() + " " + answer.getBody());
    }

    Map<String, Object> orderRow(String orderNum) {
        return jdbc.queryForMap("SELECT * FROM user_order WHERE order_num = ?", orderNum);
    }

    /** sets a key for ten minutes in one of the program's Redis pools: jedisPool, jedisPoolRisk or jedisPoolData */
    void redis(String pool, String key, String value) {
        try (Jedis jedis = jedisPools.get(pool).getResource()) {
            // Ten minutes outlasts a test, and the keys then expire on their own.
            jedis.setex(key, 600, value);
        }
    }

    /** the texts the SMS stand-in got for a mobile */
    JSONArray smsTo(String mobile) {
        return JSON.parseArray(rest.getForObject("http://localhost:9090/sms/messages?mobile={m}", String.class, mobile));
    }
}

package com.zennerix.shopping.merchant;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;

/**
 * The merchant program on a random port, over the MariaDB, Redis and stand-in program that scripts/test.sh starts.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class MerchantTestSupport {

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbc;

    /** inserts a row and answers its generated id */
    protected int insert(String table, Map<String, Object> row) {
        return new SimpleJdbcInsert(jdbc).withTableName(table).usingGeneratedKeyColumns("id").executeAndReturnKey(row).intValue();
    }

    /** logs in as the stand-in's merchant{id}/pass{id} and answers the token */
    protected String login(int advertiserId) {
        // The {id} placeholders are filled from the two trailing arguments in order; 1001 gives
        // merchant1001 and pass1001.
        String answer = rest.postForObject("/user/login?username=merchant{id}&password=pass{id}", null, String.class, advertiserId, advertiserId);
        return JSON.parseObject(answer).getJSONObject("data").getString("token");
    }

    protected ResponseEntity<String> call(HttpMethod method, String url, String token, Object body) {
        HttpHeaders headers = new HttpHeaders();
        // No header at all when token is null, so the missing-token path can be reached.
        if (token != null) {
            headers.set("token", token);
        }
        return rest.exchange(url, method, new HttpEntity<>(body, headers), String.class);
    }

    protected JSONObject get(String url, String token) {
        return JSON.parseObject(call(HttpMethod.GET, url, token, null).getBody());
    }

    protected static void assertRefused(ResponseEntity<String> answer, int status, String message) {
        // The body is the failure message, so a wrong status shows what the server answered.
        assertEquals(status, answer.getStatusCodeValue(), answer.getBody());
        assertEquals(message, JSON.parseObject(answer.getBody()).getString("message"));
    }

    /** a random order number, digits only as the open API wants them */
    protected static String newOrderNum() {
        // 77 and a 19-digit number below 9e18, 21 digits in all, e.g. 77 then 1234567890123456789.
        return "77" + ThreadLocalRandom.current().nextLong(1_000_000_000_000_000L, 9_000_000_000_000_000L);
    }

    /** a day as yyyyMMdd, plusDays from today */
    protected static String day(int plusDays) {
        return LocalDate.now().plusDays(plusDays).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** inserts an order of the advertiser in the status, with a random order number and the columns given in pairs
     * (SimpleJdbcInsert writes NULL into the columns not given, so create_time is set here) */
    protected int order(int advertiserId, int status, Object... columns) {
        // Copied into a HashMap because Map.of is immutable; later pairs may override defaults
        // such as status or create_time.
        Map<String, Object> row = new HashMap<>(Map.of("order_num", newOrderNum(), "advertiser_id", advertiserId, "status", status,
                "product_name", "测试商品", "user_name", "张三", "create_time", LocalDateTime.now()));
        for (int i = 0; i < columns.length; i += 2) {
            row.put((String) columns[i], columns[i + 1]);
        }
        return insert("user_order", row);
    }

    protected Map<String, Object> orderRow(int id) {
        return jdbc.queryForMap("SELECT * FROM user_order WHERE id = ?", id);
    }

    protected String orderNum(int id) {
        return (String) orderRow(id).get("order_num");
    }
}

/*
 * Checks the product page data from /product/get and /forward/get_product: what a product on sale
 * answers, the error answer for a product that is off sale or unknown, and how middlePageJumpUrl
 * follows the Kylin group the product was started in. Each test inserts its own template, product
 * and side rows and reads them back as the page JSON. The Kylin test closes the product it started
 * in a finally block, so a failed assert does not leave it running.
 */
package com.zennerix.shopping.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zennerix.kylin._super.sdk.Kylin;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;

class ProductPageTest extends ApiTestSupport {

    /**
     * An iPhone user agent that contains MicroMessenger. With it the page answers the Kylin URL
     * instead of the product's own jump URL.
     */
    private static final String WECHAT_UA = "Mozilla/5.0 (iPhone) AppleWebKit/605.1.15 MicroMessenger/8.0.40";

    /** the Kylin that KylinProductManager starts products in when ProductServiceImpl saves them */
    @Autowired
    private Kylin kylin;

    @Test
    void productOnSaleAnswersItsData() {
        // Template type 1, with no SMS captcha and no payment. Its url comes back as
        // interceptPopupUrl, because the intercept target uses this template.
        int template = insert("template", Map.of("template_name", "页面模板", "template_type", 1, "template_url", "https://lp.example/tpl",
                "is_sms_captcha", 0, "is_pay", 0));
        // The intercept target is on sale with status 2. The success target has status 1, so the
        // page leaves out successProductId and successProductUrl.
        int interceptTarget = insert("product", Map.of("product_name", "拦截商品", "status", 2, "product_type", 1, "template_id", template));
        int successTarget = insert("product", Map.of("product_name", "下架商品", "status", 1, "product_type", 1, "template_id", template));
        int agreement = insert("agreement", Map.of("advertiser_id", 4640, "name", "隐私协议", "content", "正文"));
        // product_mold_config lists three components. Only those with preview true, 7 and 9, make
        // up componentUnionKey 7-9.
        Map<String, Object> row = new HashMap<>(Map.of("advertiser_id", 4640, "product_name", "测试商品", "product_title", "页面标题",
                "price", new BigDecimal("99.50"), "status", 2, "product_type", 1, "template_id", template,
                "product_external_code", "EXT-1", "product_mold_config",
                "[{\"componentId\":7,\"preview\":true},{\"componentId\":8,\"preview\":false},{\"componentId\":9,\"preview\":true}]"));
        // putAll is used because Map.of takes at most ten pairs and this row needs more.
        row.putAll(Map.of("intercept_switch", 1, "intercept_product_id", interceptTarget, "intercept_popup_content", "别走",
                "success_product_id", successTarget));
        int id = insert("product", row);
        // The page's productUnits is read as text and then parsed as a JSON array, so the check
        // holds whether it arrives as a string or as an array.
        insert("product_unit", Map.of("product_id", id, "name", "红色", "price", new BigDecimal("88.00")));
        // Only form_fields and agreements are set. formSecondFoldFields comes back as an empty
        // string, not null.
        insert("product_adaptation", Map.of("product_id", id, "form_fields", "name,mobile", "agreements", String.valueOf(agreement)));
        // The rule_type 2 value comes back as addressBanKeyword, and the type 5 rule with
        // select_type 1 shows up as limitAddressStatus 1.
        insert("product_rules", Map.of("product_id", id, "rule_type", 2, "select_type", 0, "rule_value", "学校,医院"));
        insert("product_rules", Map.of("product_id", id, "rule_type", 5, "select_type", 1, "rule_value", ""));
        insert("product_download", Map.of("product_id", id, "android_url", "https://dl.example/app.apk", "package_name", "com.example.app"));

        JSONObject page = getJson("/product/get?id=" + id);

        assertEquals("页面标题", page.getString("productTitle"));
        assertEquals(new BigDecimal("99.50"), page.getBigDecimal("price"));
        JSONArray units = JSON.parseArray(page.getString("productUnits"));
        assertEquals("红色", units.getJSONObject(0).getString("name"));
        assertEquals(new BigDecimal("88.00"), units.getJSONObject(0).getBigDecimal("price"));
        assertEquals("name,mobile", page.getString("formFields"));
        assertEquals("", page.getString("formSecondFoldFields"));
        assertEquals("隐私协议", page.getJSONArray("agreementList").getJSONObject(0).getString("name"));
        assertEquals("学校,医院", page.getString("addressBanKeyword"));
        assertEquals(1, page.getJSONObject("limitStrategy").getIntValue("limitAddressStatus"));
        assertEquals("com.example.app", page.getJSONObject("downloadConfig").getString("packageName"));
        assertEquals("https://lp.example/tpl", page.getString("interceptPopupUrl"));
        assertNull(page.get("successProductId"), "a success product that is not on sale is dropped");
        assertNull(page.get("successProductUrl"));
        // isLiulv is 1 for this advertiser 4640 product with an external code.
        assertEquals(1, page.getIntValue("isLiulv"));
        assertEquals("7-9", page.getString("componentUnionKey"));
        // The test client runs on the same machine and sends no X-Forwarded-For, so the page
        // reports 127.0.0.1.
        assertEquals("127.0.0.1", page.getString("currentIp"));
        assertNull(page.get("errorUrl"));
    }

    @Test
    void productOffSaleOrUnknownAnswersErrorUrl() {
        int offSale = insert("product", Map.of("product_name", "下架商品", "product_title", "下架", "status", 1, "product_type", 1));
        // An id a million past the largest one, so no row matches it even while other tests add
        // products.
        Integer unknown = jdbc.queryForObject("SELECT MAX(id) + 1000000 FROM product", Integer.class);

        // Both paths, and both the off-sale and the unknown product, must answer only errorUrl,
        // with no product fields.
        for (String url : new String[] {"/product/get?id=" + offSale, "/forward/get_product?id=" + offSale, "/product/get?id=" + unknown}) {
            JSONObject page = getJson(url);
            assertEquals("//m.shop.example/404.png", page.getString("errorUrl"), url);
            assertNull(page.get("id"), url);
            assertNull(page.get("productTitle"), url);
        }
    }

    @Test
    void kylinUrlGoesToWeChatAndAlipayAndMovesWithTheWebhook() {
        // A plain request gets the product's own middle_page_jump_url.
        int id = insert("product", Map.of("product_name", "麒麟商品", "status", 2, "product_type", 1,
                "middle_page_jump_url", "https://mid.example/own"));
        String group = "group-" + UUID.randomUUID();
        // Starts the product in a group unique to this run.
        kylin.start(String.valueOf(id), group, "https://kylin.example/first");
        try {
            assertEquals("https://mid.example/own", getJson("/product/get?id=" + id).getString("middlePageJumpUrl"));
            // The MicroMessenger agent, or kylinEnv=5 in the query, each switch the answer to the
            // group's URL.
            assertEquals("https://kylin.example/first", getAs(WECHAT_UA, "/product/get?id=" + id).getString("middlePageJumpUrl"));
            assertEquals("https://kylin.example/first", getJson("/product/get?id=" + id + "&kylinEnv=5").getString("middlePageJumpUrl"));

            HttpHeaders json = new HttpHeaders();
            json.setContentType(MediaType.APPLICATION_JSON);
            // The webhook body names the group and its new URL, and the endpoint answers OK.
            String body = new JSONObject(Map.of("groupId", group, "url", "https://kylin.example/moved")).toJSONString();
            assertEquals("OK", rest.postForObject("/kylin/webhook", new HttpEntity<>(body, json), String.class));

            // After the webhook the forward path answers the moved URL, so the move reaches the
            // product through its group.
            assertEquals("https://kylin.example/moved", getAs(WECHAT_UA, "/forward/get_product?id=" + id).getString("middlePageJumpUrl"));
        } finally {
            kylin.close(String.valueOf(id));
        }
    }

    private JSONObject getAs(String userAgent, String url) {
        HttpHeaders headers = new HttpHeaders();
        headers.set(HttpHeaders.USER_AGENT, userAgent);
        return JSON.parseObject(rest.exchange(url, HttpMethod.GET, new HttpEntity<>(headers), String.class).getBody());
    }
}

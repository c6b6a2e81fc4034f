package com.zennerix.shopping.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ProductPageTest extends ApiTestSupport {

    @Test
    void productOnSaleAnswersItsData() {
        int id = insert("product", Map.of("advertiser_id", 1001, "product_name", "测试商品", "product_title", "页面标题",
                "price", new BigDecimal("99.50"), "status", 2, "product_type", 1));

        JSONObject page = getJson("/product/get?id=" + id);

        assertEquals("页面标题", page.getString("productTitle"));
        assertEquals(new BigDecimal("99.50"), page.getBigDecimal("price"));
    }
}

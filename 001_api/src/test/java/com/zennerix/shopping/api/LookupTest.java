/*
 * Checks the lookup endpoints of the running API. Each test inserts its own rows through insert,
 * calls one endpoint through the random-port TestRestTemplate, and compares the JSON or image it
 * gets back with what it inserted. A per-instance tag goes into names and texts, which keeps each
 * test's rows apart from rows left by other runs on the same database. One test also reads back
 * from the service on localhost:9090 to confirm that a browse task reached it.
 */
package com.zennerix.shopping.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

class LookupTest extends ApiTestSupport {

    /**
     * Eight characters of a random UUID. JUnit Jupiter makes a new instance for each test method,
     * so each test gets its own tag, and the keyword search in the facade test matches only that
     * test's two products.
     */
    private final String tag = UUID.randomUUID().toString().substring(0, 8);

    @Test
    void addressLibraryAnswersItsRow() {
        int id = insert("address_library", Map.of("name", "地址库" + tag, "url", "http://localhost/a.json", "data", "[{\"name\":\"北京市\"}]"));

        JSONObject address = getJson("/address/get?addressLibraryId=" + id);

        assertEquals("地址库" + tag, address.getString("name"));
        assertEquals("[{\"name\":\"北京市\"}]", address.getString("data"));
    }

    @Test
    void agreementAnswersItsRow() {
        int id = insert("agreement", Map.of("advertiser_id", 1001, "name", "协议" + tag, "content", "<p>用户协议</p>"));

        JSONObject agreement = getJson("/agreement/get?id=" + id);

        assertEquals("协议" + tag, agreement.getString("name"));
        assertEquals("<p>用户协议</p>", agreement.getString("content"));
    }

    @Test
    void qrCodeDecodesBackToTheText() throws Exception {
        String text = "https://shop.example/p/" + tag + "/商品";

        // The text goes in as a URI variable, so RestTemplate encodes its Chinese characters. 240
        // is the side in pixels that the next asserts expect.
        byte[] png = rest.getForObject("/getQrCode?text={text}&size=240", byte[].class, text);

        BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
        assertEquals(240, image.getWidth());
        assertEquals(240, image.getHeight());
        // ZXing reads the PNG back: luminance from the image, then a hybrid binarizer, then the QR
        // reader. The decoded text must equal the whole input, which shows the characters survived
        // both the URL and the encoding.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)))).getText();
        assertEquals(text, decoded);
    }

    @Test
    void browseTaskIsRecordedAtTheActivitiesService() {
        // The API must answer the string true, and the task id must appear as a quoted JSON string
        // in the list that the service on port 9090 keeps.
        assertEquals("true", rest.getForObject("/activity/saveTaskId?taskId=task-" + tag, String.class));
        assertTrue(new RestTemplate().getForObject("http://localhost:9090/browseTask/list", String.class).contains("\"task-" + tag + "\""));

        // An empty taskId must be answered with false.
        assertEquals("false", rest.getForObject("/activity/saveTaskId?taskId=", String.class));
    }

    @Test
    void facadePageListsProductsWithAdvertiserAndMouldData() {
        // A mold of type game with status 1 and deleted 0. Its url and type must come back on the
        // product tied to it.
        int moldId = insert("mold", Map.of("name", "模具" + tag, "mold_type", "game", "url", "http://localhost/mold/" + tag,
                "status", 1, "deleted", 0));
        // Two products share the tagged keyword: one with product_type 1 and ad_tag 2 for
        // advertiser 1001, and one with product_type 2 for advertiser 1002 that points at the
        // mold.
        int normal = insert("product", Map.of("advertiser_id", 1001, "product_name", "门面" + tag + "一", "status", 2, "product_type", 1, "ad_tag", 2));
        int interactive = insert("product", Map.of("advertiser_id", 1002, "product_name", "门面" + tag + "二", "status", 2, "product_type", 2, "mold_id", moldId));

        JSONObject page = JSON.parseObject(rest.postForObject("/facade/landingPage/pageQuery",
                Map.of("productKeyword", "门面" + tag, "pageNum", 1, "pageSize", 10), String.class));

        // Exactly two hits, because the keyword carries this test's tag. Records are keyed by id
        // because their order is not asserted.
        assertEquals(2, page.getIntValue("total"));
        Map<Integer, JSONObject> byId = page.getJSONArray("records").toJavaList(JSONObject.class).stream()
                .collect(Collectors.toMap(p -> p.getInteger("id"), Function.identity()));
        // The advertiser names for 1001 and 1002 and the name for ad tag 2 are not inserted here,
        // so they must already be in the database.
        assertEquals("测试商贸一号", byId.get(normal).getString("advertiserName"));
        assertEquals("号卡", byId.get(normal).getString("adTagName"));
        assertEquals("测试商贸二号", byId.get(interactive).getString("advertiserName"));
        assertEquals("http://localhost/mold/" + tag, byId.get(interactive).getString("templateUrl"));
        assertEquals("game", byId.get(interactive).getString("moldType"));

        JSONObject one = getJson("/facade/landingPage/queryById?id=" + interactive);
        assertEquals("门面" + tag + "二", one.getString("productName"));
        assertEquals(moldId, one.getIntValue("moldId"));
        // No row can have Integer.MAX_VALUE as its id. The endpoint still answers 200, with an
        // empty body instead of an error.
        ResponseEntity<String> unknown = rest.getForEntity("/facade/landingPage/queryById?id=" + Integer.MAX_VALUE, String.class);
        assertEquals(HttpStatus.OK, unknown.getStatusCode());
        assertNull(unknown.getBody());
    }
}

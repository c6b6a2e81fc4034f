/*
 * Checks the rules that /order/add applies before it saves an order: form fields, address and
 * advertiser checks, per-day repeat limits, city rules, SMS captchas, checks made by outside
 * services, and the risk marks stored with an order. Each case builds a fresh product and form
 * through OrderTestSupport. It then either places the order and gets back the user_order row, or
 * expects an exact status and message through refused. Forms carry random mobiles, ID numbers and
 * IPs, so only the fields a case copies on purpose collide with earlier orders.
 */
package com.zennerix.shopping.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;

import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

class OrderRulesTest extends OrderTestSupport {

    @Test
    void formAddressAndAdvertiserChecks() {
        // A product id with no row is refused with status 200 and a message, not with an HTTP
        // error.
        refused(form(999_999_999), 200, "不存在的商品id");
        int productId = product("template_id", template(6, 0, 0));
        // With a type 6 template and these form field lists, each bad field below is refused with
        // 400, while the full form passes.
        insert("product_adaptation", Map.of("product_id", productId, "form_fields", "2,3", "form_second_fold_fields", "4",
                "form_third_fold_fields", "6"));
        // Each case changes one field of an otherwise valid form, so the message names the failing
        // check. The province is refused when it holds the literal text undefined.
        refused(with(form(productId), "productUnitId", 999_999_999), 200, "该规格不存在");
        refused(with(form(productId), "province", "undefined"), 400, "省不能为空");
        refused(with(form(productId), "userName", ""), 400, "姓名有误");
        refused(with(form(productId), "userMobile", "1390000"), 400, "手机号有误");
        refused(with(form(productId), "idCard", "4101"), 400, "身份证有误");
        refused(with(form(productId), "address", ""), 400, "省市区地址有误");
        placed(form(productId));

        // Advertiser 5193 refuses the default ID number, which starts with 11, and accepts one
        // that starts with 41.
        int henanOnly = product("advertiser_id", 5193);
        refused(form(henanOnly), 200, "该活动仅限河南用户参加。");
        placed(with(form(henanOnly), "idCard", idCard("41")));
    }

    @Test
    void limitStrategiesApplyTheirDefaultsOrTheProductsRule() {
        // no rules: a phone and an ID number once a day per advertiser, black-listed IPs refused, name and address free
        int plain = product();
        // A Latin name and a three-character address pass here because this product has no rules.
        // The ruled product further down refuses the same kind of values.
        Map<String, Object> first = with(form(plain), "userName", "Tom", "address", "ab路");
        placed(first);
        refused(with(form(plain), "userMobile", first.get("userMobile")), 200, "该号码已提交，请勿重复提交");
        refused(with(form(plain), "idCard", first.get("idCard")), 200, "该身份证已提交，请勿重复提交");
        Map<String, Object> banned = form(plain);
        // Putting the form's IP under CHEAT:ZJZ-IP: in the risk pool makes the order be refused
        // for that client.
        redis("jedisPoolRisk", "CHEAT:ZJZ-IP:" + banned.get("ip"), "1");
        refused(banned, 200, "该用户暂不支持办理");
        Object plainAdvertiser = jdbc.queryForObject("SELECT advertiser_id FROM product WHERE id = ?", Integer.class, plain);
        // This product's limit_order_advertiser_id lists the first product's advertiser (plus 1),
        // and its limit_order_advertiser_type is 1. The mobile already used on the first product
        // is refused here too, so the daily repeat count spans the listed advertisers.
        int countsOthers = product("limit_order_advertiser_type", 1, "limit_order_advertiser_id", plainAdvertiser + ",1");
        refused(with(form(countsOthers), "userMobile", first.get("userMobile")), 200, "该号码已提交，请勿重复提交");

        // the product's own rules: name, address and address tail on, phone free, an ID number twice a day
        int ruled = product();
        rule(ruled, 6, 0, "");
        rule(ruled, 5, 0, "");
        rule(ruled, 8, 0, "");
        rule(ruled, 3, -1, "1-1");
        rule(ruled, 4, 0, "1-2");
        refused(with(form(ruled), "userName", "Tom"), 200, "姓名必须为有效中文");
        refused(with(form(ruled), "address", "文三路"), 200, "请输入正确的详细地址，字数不少于4个字");
        // The address containing Latin letters gets the same length message as the three-character
        // one.
        refused(with(form(ruled), "address", "abcd小区3号"), 200, "请输入正确的详细地址，字数不少于4个字");
        // An address that is long enough but lacks the expected detail reaches the completeness
        // message instead of the length one.
        refused(with(form(ruled), "address", "文三路100号幸福路"), 200, "请填写完整详细地址如街道、小区、门牌号");
        Map<String, Object> again = form(ruled);
        placed(again);
        // The same mobile and ID number as the order just placed pass a second time. The third use
        // of that ID number, on the next line, is refused.
        placed(with(form(ruled), "userMobile", again.get("userMobile"), "idCard", again.get("idCard")));
        refused(with(form(ruled), "idCard", again.get("idCard")), 200, "该身份证已提交，请勿重复提交");
    }

    @Test
    void regionRulesRefuseByCity() {
        // With select_type 0 the listed cities are refused, with 1 only they are accepted, and
        // with -1 neither applies, as the cases below show. Forms default to 杭州市.
        int black = product();
        rule(black, 1, 0, "杭州市,宁波市");
        int white = product();
        rule(white, 1, 1, "杭州市");
        int none = product();
        rule(none, 1, -1, "杭州市");
        refused(form(black), 200, "该城市暂不支持该业务");
        placed(with(form(black), "city", "南京市"));
        refused(with(form(white), "city", "南京市"), 200, "该城市暂不支持该业务");
        placed(form(white));
        placed(form(none));
    }

    @Test
    void smsCaptchaIsCheckedWhenTheTemplateOrTheFormAsksForIt() {
        // template(1, 1, 0) sets is_sms_captcha. A missing captcha is refused with 400, and a
        // wrong one with 200 and a message.
        int productId = product("template_id", template(1, 1, 0));
        Map<String, Object> form = form(productId);
        refused(form, 400, "请填写验证码");
        // No captcha has been sent for this mobile yet, so any code is wrong here.
        refused(with(form, "smsCaptcha", "00000"), 200, "验证码错误");
        placed(with(form, "smsCaptcha", sendCaptcha(form)));

        // Advertiser 4881 with needSmsCaptcha 1 in the form asks for a captcha without any captcha
        // template. A wrong code for this product is answered with 500 instead of 200.
        int lianTong = product("advertiser_id", 4881);
        Map<String, Object> lianTongForm = with(form(lianTong), "needSmsCaptcha", 1);
        String captcha = sendCaptcha(lianTongForm);
        refused(with(lianTongForm, "smsCaptcha", "x"), 500, "验证码错误");
        placed(with(lianTongForm, "smsCaptcha", captcha));
    }

    /** asks for a captcha and reads it from the text the SMS stand-in got */
    private String sendCaptcha(Map<String, Object> form) {
        // The form's IP goes out as X-Forwarded-For, so the captcha request comes from the same
        // client address as the order.
        HttpHeaders headers = new HttpHeaders();
        headers.set("X-Forwarded-For", (String) form.get("ip"));
        // The form map fills the named URI variables. The call must answer true before any text is
        // looked for.
        assertEquals("true", rest.exchange("/order/smsCaptcha?mobile={userMobile}&productId={productId}&idCard={idCard}",
                HttpMethod.GET, new HttpEntity<>(headers), String.class, form).getBody());
        JSONArray texts = smsTo((String) form.get("userMobile"));
        // The captcha is the first run of digits in the latest text to the mobile. If no text
        // arrived, the index is -1 and getJSONObject fails. If the text has no digits, find
        // returns false and group throws.
        Matcher captcha = Pattern.compile("\\d+").matcher(texts.getJSONObject(texts.size() - 1).getString("content"));
        captcha.find();
        return captcha.group();
    }

    @Test
    @ExtendWith(OutputCaptureExtension.class)
    void outsideChecksRefuseWhatTheirServicesList(CapturedOutput output) {
        // INSERT IGNORE with the fixed id 1559 keeps the row from an earlier run instead of
        // failing, so the test can repeat against the same database.
        jdbc.update("INSERT IGNORE INTO product (id, advertiser_id, product_name, product_title, price, status) "
                + "VALUES (1559, 1001, '民数商品', '民数商品', 10, 2)");
        // For product 1559, mobile 13900001559 is refused with 500, and a random mobile passes.
        refused(with(form(1559), "userMobile", "13900001559"), 500, "风险用户，拒绝办理");
        Map<String, Object> mingshu = form(1559);
        placed(mingshu);
        // output holds what the program wrote to standard out during this test. The placed order's
        // ID number and mobile must not appear in it.
        assertFalse(output.getOut().contains((String) mingshu.get("idCard")), "the Mingshu request is logged without the ID number");
        assertFalse(output.getOut().contains((String) mingshu.get("userMobile")), "the Mingshu request is logged without the mobile");

        // Advertiser 5243 refuses mobile 13900005243 with 500, and a random mobile passes.
        int risk5243 = product("advertiser_id", 5243);
        refused(with(form(risk5243), "userMobile", "13900005243"), 500, "该号码存在风险，暂无法办理");
        placed(form(risk5243));

        int plain = product();
        String idCard = idCard("11");
        // Replacing the last character with 1, or with 0 when it is 1-free and already 0, always
        // breaks the check digit, because a valid number has exactly one check character. For
        // example, a number ending in X becomes one ending in 1.
        String wrongCheckDigit = idCard.substring(0, 17) + (idCard.endsWith("0") ? "1" : "0");
        // userAuthCheckStatus 1 turns on the name and ID check. The broken number is refused with
        // 400, and the valid one passes.
        refused(with(form(plain), "userAuthCheckStatus", 1, "idCard", wrongCheckDigit), 400, "身份证和姓名信息不一致");
        placed(with(form(plain), "userAuthCheckStatus", 1, "idCard", idCard));
    }

    @Test
    void marksAreSavedWithTheOrder() {
        int productId = product();
        // The risky name and address, together with the client IP set under CHEAT:IP: in the risk
        // pool, give hit_marks 1, 2, 3 and 4.
        Map<String, Object> form = with(form(productId), "userName", "测试风险词张三李四", "address", "文三路刷单小区1号");
        redis("jedisPoolRisk", "CHEAT:IP:" + form.get("ip"), "1");

        Map<String, Object> row = placed(form);

        // Sets compare the comma lists without depending on their order.
        assertEquals(Set.of("1", "2", "3", "4"), Set.of(((String) row.get("hit_marks")).split(",")));
        assertEquals(Set.of("测试风险词", "刷单"), Set.of(((String) row.get("hit_risk_words")).split(",")));
        // A plain form on the same product saves hit_marks as null, not as an empty string.
        assertNull(placed(form(productId)).get("hit_marks"));
    }
}

// Stand-in for the order checks: the jizhengyun ID check (IdCardVerifyIntegration: name + ID number agree when the
// ID number's GB 11643 check digit is right), risk5243 (Risk5243Checker), Mingshu chkRisk (ChkRiskIntegration) and
// Liulv (LiulvIntegration): each accepts, or refuses with code 1 and a message when a value of the request is
// listed for it in risk-lists.json.
package com.zennerix.stubs;

import com.alibaba.fastjson.JSONObject;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RiskController {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private final JSONObject riskLists = OutsideServicesApplication.load("risk-lists.json");

    @GetMapping("/jizhengyun/idcard/verify")
    public JSONObject verifyIdCard(@RequestParam("name") String name, @RequestParam("idCard") String idCard) {
        if (!StringUtils.hasText(name) || !StringUtils.hasText(idCard)) {
            return OutsideServicesApplication.codeMsg(1, "姓名和身份证号不能为空");
        }
        boolean agrees = checkDigitRight(idCard.trim());
        JSONObject answer = OutsideServicesApplication.codeMsg(0, agrees ? "一致" : "不一致");
        answer.put("result", agrees);
        return answer;
    }

    /** GB 11643: the 18th character is "10X98765432"[sum(digit * weight) % 11]. */
    static boolean checkDigitRight(String idCard) {
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    @PostMapping({"/{service:risk5243}/check", "/mingshu/card/szunicom/v2/{service:chkRisk}", "/{service:liulv}/order"})
    public JSONObject check(@PathVariable("service") String service, @RequestBody JSONObject request) {
        for (Object entry : riskLists.getJSONArray(service)) {
            JSONObject refusal = (JSONObject) entry;
            if (request.containsValue(refusal.getString("value"))) {
                return OutsideServicesApplication.codeMsg(1, refusal.getString("msg"));
            }
        }
        return OutsideServicesApplication.codeMsg(0, "通过");
    }
}

/*
 * Sends a recipient's name, certificate number, phone and delivery-address fields as a JSON body
 * to an HTTP risk-check endpoint and turns a non-success reply into an exception. send hands the
 * caller's RequestObject to processRequest. processRequest builds the entity with buildHttpEntity,
 * posts it through the injected RestTemplate to the configured URL, logs the reply and checks its
 * code field. The userId sent is a fixed constant, not a caller value.
 */
package com.zennerix.shopping.integration;

import com.alibaba.fastjson.JSONObject;

import java.util.Objects;

import lombok.Data;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

@Configuration
public class ChkRiskIntegration {

    private static final Logger log = LoggerFactory.getLogger(ChkRiskIntegration.class);

    /**
     * Resolved by bean name, so a RestTemplate bean named orderRestTemplate must exist in the
     * context.
     */
    @Autowired
    @Qualifier("orderRestTemplate")
    private RestTemplate restTemplate;

    public static final String requestUrl = "http://risk-check.example:8008/card/szunicom/v2/chkRisk?appCode=YOUR_APP_CODE";

    public static final String userId = "8";

    /**
     * The configured property wins when present; requestUrl is used only when the property is
     * absent.
     */
    @Value("${mingshu.chk-risk-url:" + requestUrl + "}")
    private String chkRiskUrl;

    public static void main(String[] args) {
        ChkRiskIntegration chkRiskIntegration = new ChkRiskIntegration();
    }

    /**
     * Returns normally when the reply code is "0" or the body is null, and throws ApiSendException
     * otherwise.
     */
    public void send(RequestObject requestObject){
        this.processRequest(requestObject);
    }

    private void processRequest(RequestObject requestObject) {

        HttpEntity httpEntity = this.buildHttpEntity(requestObject);
        // Any exception raised by the HTTP call is not caught here and reaches the caller
        // unchanged.
        JSONObject responseJson = restTemplate.postForEntity(chkRiskUrl, httpEntity, JSONObject.class).getBody();
        log.info("民数api返回：{}", JSONObject.toJSONString(responseJson));
        // A null body skips the check entirely, so it counts as success.
        if(null != responseJson){
            //验证是否成功处理
            String code = Objects.toString(responseJson.get("code"));
            String msg = Objects.toString(responseJson.get("msg"));
            boolean success = StringUtils.equals("0", code);
            if(!success){
                throw new ApiSendException(msg);
            }

        }
    }

    private HttpEntity buildHttpEntity(RequestObject requestObject) {
        HttpHeaders headers = new HttpHeaders();
        MediaType type = MediaType.parseMediaType("application/json; charset=UTF-8");
        headers.setContentType(type);

        // Keys mirror the RequestObject fields; a null field is put as null, and fastjson's
        // default serialization leaves null entries out of the body.
        JSONObject param = new JSONObject();
        param.put("certName", requestObject.getCertName());
        param.put("certNo", requestObject.getCertNo());
        param.put("contactNum", requestObject.getContactNum());
        param.put("postCityCode", requestObject.getPostCityCode());
        param.put("postProvinceCode", requestObject.getPostProvinceCode());
        param.put("postDistrictCode", requestObject.getPostDistrictCode());
        param.put("userId", userId);
        param.put("address", requestObject.getAddress());
        // Only the constant id and the three region codes are logged, so name, certificate number,
        // phone and address stay out of the log.
        log.info("民数请求参数：userId={}, 省市区编号：{}/{}/{}", userId, requestObject.getPostProvinceCode(), requestObject.getPostCityCode(), requestObject.getPostDistrictCode());
        // The body is passed as an already serialized string, sent with the JSON UTF-8 content
        // type set above.
        return new HttpEntity(param.toString(), headers);
    }

    /**
     * Lombok generates the getters that buildHttpEntity reads, plus setters, equals, hashCode and
     * toString.
     */
    @Data
    public static class RequestObject{
        /**
         * 收件人姓名
         */
        private String certName;
        /**
         * 证件号码
         */
        private String certNo;
        /**
         * 手机号
         */
        private String contactNum;
        /**
         * 城市编号
         */
        private String postCityCode;

        /**
         * 省份编号
         */
        private String postProvinceCode;
        /**
         * 地区编号
         */
        private String postDistrictCode;
        /**
         *  完整收货地址
         */
        private String address;
    }
}

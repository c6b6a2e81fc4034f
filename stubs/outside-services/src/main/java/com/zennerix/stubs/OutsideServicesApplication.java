// Stand-in for all outside HTTP services of the shopping apps: one small program on port 9090,
// its data in the JSON files beside it (src/main/resources), changes kept in memory only.
package com.zennerix.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.core.io.ClassPathResource;

@SpringBootApplication
public class OutsideServicesApplication {

    public static void main(String[] args) {
        SpringApplication.run(OutsideServicesApplication.class, args);
    }

    /** Reads a JSON data file from the classpath. */
    static JSONObject load(String file) {
        try (InputStream in = new ClassPathResource(file).getInputStream()) {
            return JSON.parseObject(in, JSONObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The {"success", "code", "message", "data"} answer of the maker's services (ResultModel); no data: a failure. */
    static JSONObject result(Object data, String failure) {
        JSONObject result = new JSONObject(true);
        result.put("success", data != null);
        result.put("code", data != null ? "0" : "1");
        result.put("message", data != null ? "ok" : failure);
        result.put("data", data);
        return result;
    }

    /** The {"code", "msg"} answer of the outside services. */
    static JSONObject codeMsg(int code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }
}

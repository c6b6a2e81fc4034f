// Stand-in for the advertiser service (Feign client "advertiser", AdvertiserFeignService): the advertisers of
// advertisers.json; status changes are kept in memory.
package com.zennerix.stubs;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class AdvertiserController {

    private final List<JSONObject> advertisers = OutsideServicesApplication.load("advertisers.json")
            .getJSONArray("advertisers").toJavaList(JSONObject.class);

    /** Filters by id, company (part of) and keywords (id or part of company), pages as PageInfo. */
    @PostMapping("/shopping/getList")
    public JSONObject getList(@RequestBody JSONObject query) {
        String id = query.getString("id");
        String company = query.getString("company");
        String keywords = query.getString("keywords");
        List<JSONObject> found = advertisers.stream()
                .filter(a -> !StringUtils.hasText(id) || id.equals(a.getString("id")))
                .filter(a -> !StringUtils.hasText(company) || a.getString("company").contains(company))
                .filter(a -> !StringUtils.hasText(keywords) || keywords.equals(a.getString("id")) || a.getString("company").contains(keywords))
                .map(this::shoppingVo).collect(Collectors.toList());
        int pageNum = Math.max(1, query.getIntValue("pageNum"));
        int pageSize = query.getInteger("pageSize") == null ? Math.max(1, found.size()) : Math.max(1, query.getIntValue("pageSize"));
        int from = (int) Math.min((long) (pageNum - 1) * pageSize, found.size());
        List<JSONObject> list = found.subList(from, (int) Math.min((long) from + pageSize, found.size()));
        JSONObject page = new JSONObject(true);
        page.put("pageNum", pageNum);
        page.put("pageSize", pageSize);
        page.put("size", list.size());
        page.put("total", found.size());
        page.put("pages", (int) ((found.size() + (long) pageSize - 1) / pageSize));
        page.put("list", list);
        return page;
    }

    @GetMapping("/shopping/updateShoppingStatus")
    public Boolean updateShoppingStatus(@RequestParam("id") Integer id, @RequestParam("isShopping") Integer isShopping) {
        return update(id, "isShopping", isShopping);
    }

    @GetMapping("/shopping/updateMerchantEnable")
    public Boolean updateMerchantEnable(@RequestParam("id") Integer id, @RequestParam("isEnableMerchant") Byte isEnableMerchant) {
        return update(id, "isEnableMerchant", isEnableMerchant);
    }

    /** The advertiser whose username and password match, else no data. */
    @PostMapping("/merchantLogin")
    public JSONObject merchantLogin(@RequestParam("username") String username, @RequestParam("password") String password) {
        return OutsideServicesApplication.result(advertisers.stream()
                .filter(a -> username.equals(a.getString("username")) && password.equals(a.getString("password")))
                .findFirst().map(this::shoppingVo).orElse(null), "账号或密码错误");
    }

    @GetMapping("/get/{id}")
    public JSONObject getById(@PathVariable("id") Integer id) {
        JSONObject advertiser = find(id);
        JSONObject data = null;
        if (advertiser != null) {
            data = shoppingVo(advertiser);
            data.put("secretKey", advertiser.getString("secretKey"));
        }
        return OutsideServicesApplication.result(data, "广告主不存在");
    }

    private JSONObject find(Integer id) {
        return advertisers.stream().filter(a -> id.equals(a.getInteger("id"))).findFirst().orElse(null);
    }

    private synchronized boolean update(Integer id, String field, Object value) {
        JSONObject advertiser = find(id);
        if (advertiser != null) {
            advertiser.put(field, value);
        }
        return advertiser != null;
    }

    private JSONObject shoppingVo(JSONObject advertiser) {
        JSONObject vo = new JSONObject(true);
        for (String field : new String[]{"id", "company", "isEnableMerchant", "isShopping"}) {
            vo.put(field, advertiser.get(field));
        }
        return vo;
    }
}

// Stand-in for the ad services: adsmedia (Feign client "adsmedia", AdsmediaFeignService: plain ad positions and links),
// adsmanager (ad-tag names and risk words of adsmanager.json, for AdsmanagerIntegration) and activities
// (Feign client "activitiesprod-api", ActivityFeignService: records browse task ids).
package com.zennerix.stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@RestController
public class AdsController {

    private final JSONObject adsmanager = OutsideServicesApplication.load("adsmanager.json");

    private final Set<String> browseTaskIds = Collections.synchronizedSet(new LinkedHashSet<>());

    @RequestMapping("/facade/appEntrance/findByPositionId")
    public JSONObject findByPositionId(@RequestParam("positionId") String positionId) {
        return OutsideServicesApplication.result(position(positionId), null);
    }

    @RequestMapping("/facade/appEntrance/getUrl")
    public JSONObject getUrl(@RequestParam("positionId") String positionId) {
        JSONObject url = new JSONObject();
        url.put("normal", ServletUriComponentsBuilder.fromCurrentContextPath().path("/ad/{positionId}").build(positionId).toString());
        return OutsideServicesApplication.result(url, null);
    }

    @PostMapping("/facade/appEntrance/getPage")
    public JSONObject getPage(@RequestBody JSONObject query) {
        JSONArray list = new JSONArray();
        if (StringUtils.hasText(query.getString("positionId"))) {
            list.add(position(query.getString("positionId")));
        }
        JSONObject page = new JSONObject(true);
        page.put("pageNum", 1);
        page.put("pageSize", list.size());
        page.put("total", list.size());
        page.put("pages", list.size());
        page.put("list", list);
        return OutsideServicesApplication.result(page, null);
    }

    private JSONObject position(String positionId) {
        JSONObject position = new JSONObject(true);
        position.put("positionId", positionId);
        position.put("name", "推广位" + positionId);
        return position;
    }

    /** ad-tag id -> name */
    @GetMapping("/adsmanager/adTag/names")
    public JSONObject adTagNames() {
        return adsmanager.getJSONObject("adTags");
    }

    @GetMapping("/adsmanager/riskWord/list")
    public JSONArray riskWords() {
        return adsmanager.getJSONArray("riskWords");
    }

    @GetMapping("/browseTask/save")
    public Boolean saveBrowseTask(@RequestParam("taskId") String taskId) {
        if (!StringUtils.hasText(taskId)) {
            return false;
        }
        browseTaskIds.add(taskId);
        return true;
    }

    /** The recorded task ids, for tests. */
    @GetMapping("/browseTask/list")
    public Set<String> browseTasks() {
        return browseTaskIds;
    }
}

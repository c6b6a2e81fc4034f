/*
 * Declares a Feign client for the service registered as activitiesprod-api, whose save issues GET
 * /browseTask/save with taskId as a query parameter and maps the reply body to a Boolean.
 */
package com.zennerix.shopping.integration.activity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "activitiesprod-api")
public interface ActivityFeignService {

    /**
     * 记录浏览任务id
     * @param taskId 浏览任务id
     */
    @RequestMapping(value = "/browseTask/save", method = RequestMethod.GET,
            produces = "application/json;charset=UTF-8")
    Boolean save(@RequestParam("taskId") String taskId);
}

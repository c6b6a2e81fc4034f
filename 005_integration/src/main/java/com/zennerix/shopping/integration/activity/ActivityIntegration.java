/*
 * Wraps the activity Feign client so that recording a browse task id never propagates an
 * exception.
 */
package com.zennerix.shopping.integration.activity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ActivityIntegration {

    private static final Logger log = LoggerFactory.getLogger(ActivityIntegration.class);

    @Autowired
    private ActivityFeignService activityFeignService;

    public Boolean saveTaskId(String taskId) {
        try {
            // A null reply from the client is passed through as is, so callers can see null as
            // well as true or false.
            return activityFeignService.save(taskId);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return false;
        }
    }
}

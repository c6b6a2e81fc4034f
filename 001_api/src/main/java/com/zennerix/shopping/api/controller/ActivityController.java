/*
 * Exposes a single GET endpoint under /activity that passes the taskId query parameter straight to
 * ActivityIntegration.saveTaskId and returns its result as a 200 body.
 */
package com.zennerix.shopping.api.controller;

import com.zennerix.shopping.integration.activity.ActivityIntegration;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/activity")
public class ActivityController {

    @Autowired
    private ActivityIntegration activityIntegration;

    @GetMapping("/saveTaskId")
    public ResponseEntity saveTaskId(@RequestParam("taskId") String taskId) {
        // Nothing is checked here; a missing taskId is rejected by Spring before this line,
        // because the request parameter is required by default.
        return ResponseEntity.ok(activityIntegration.saveTaskId(taskId));
    }
}

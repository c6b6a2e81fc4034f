/*
 * Receives POST callbacks at /kylin/webhook and hands the raw request body, unparsed, to
 * KylinWebhookHandlerFactory, which does all interpretation of the payload.
 */
package com.zennerix.shopping.api.controller;

import com.zennerix.kylin._super.sdk.webhook.KylinWebhookHandlerFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class KylinWebhookController {
    private static final Logger log = LoggerFactory.getLogger(KylinWebhookController.class);
    /**
     * 工厂
     */
    private final KylinWebhookHandlerFactory kylinWebhookHandlerFactory;

    /**
     * Constructor injection; Spring supplies the factory bean and the final field is set once.
     */
    public KylinWebhookController(KylinWebhookHandlerFactory kylinWebhookHandlerFactory) {
        this.kylinWebhookHandlerFactory = kylinWebhookHandlerFactory;
    }

    @PostMapping("/kylin/webhook")
    public ResponseEntity<String> webhook(@RequestBody String body) {
        kylinWebhookHandlerFactory.doWebhookHandle(body);
        // Answers OK with 200 whenever doWebhookHandle returns normally; if it throws,
        // GlobalExceptionHandler picks the status instead.
        return ResponseEntity.ok("OK");
    }
}

/*
 * Returns one agreement record by id from GET /agreement/get, delegating the lookup to
 * IAgreementService.getById and sending the entity back unchanged.
 */
package com.zennerix.shopping.api.controller;

import com.zennerix.shopping.dal.entity.Agreement;
import com.zennerix.shopping.service.IAgreementService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/agreement")
public class AgreementController {

    @Autowired
    private IAgreementService agreementService;

    @GetMapping(value = "/get")
    public ResponseEntity getById(@RequestParam("id") Integer id) {
        Agreement agreement = agreementService.getById(id);
        return ResponseEntity.ok(agreement);
    }
}

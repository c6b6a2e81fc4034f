/*
 * Serves one address library record by id over GET /address/get, reading it through
 * IAddressLibraryService.getById and returning the entity without any transformation.
 */
package com.zennerix.shopping.api.controller;

import com.zennerix.shopping.dal.entity.AddressLibrary;
import com.zennerix.shopping.service.IAddressLibraryService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class AddressLibraryController {

    @Autowired
    private IAddressLibraryService addressLibraryService;

    @GetMapping(value = "/address/get")
    public ResponseEntity<AddressLibrary> getAddressData(@RequestParam("addressLibraryId") Integer addressLibraryId){
        AddressLibrary addressLibrary = addressLibraryService.getById(addressLibraryId);
        // The status is 200 whatever getById yields, so a null lookup result reaches the caller as
        // a 200 with an empty body, not a 404.
        return ResponseEntity.ok(addressLibrary);
    }
}

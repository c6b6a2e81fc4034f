/*
 * Exposes the merchant login and image captcha endpoints and hands both straight to the advertiser
 * user service.
 */
package com.zennerix.shopping.merchant.controller;

import com.zennerix.shopping.model.dto.MerchantLoginDto;
import com.zennerix.shopping.service.AdvertiserUserService;
import com.zennerix.warcar.utils.response.ResponseModel;
import com.zennerix.warcar.utils.response.ResponseModelFactory;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class LoginController {

    @Resource
    AdvertiserUserService advertiserUserService;

    @RequestMapping(value = "/user/login", produces = "application/json", method = RequestMethod.POST)
    public ResponseModel login(MerchantLoginDto merchantLoginDto) {
        return ResponseModelFactory.SUCCESS(advertiserUserService.login(merchantLoginDto));
    }

    @RequestMapping(value = "/user/getImgCaptcha", method = RequestMethod.GET)
    public void getImgCaptcha(@RequestParam("uuid") String uuid) {
        advertiserUserService.getImgCaptcha(uuid);
    }
}

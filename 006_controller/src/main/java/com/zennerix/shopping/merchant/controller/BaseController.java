/*
 * Resolves the logged-in advertiser for controllers that extend this class. A token is looked up
 * through the injected UserTokenUtils, and a blank token or one that maps to no advertiser ends
 * the request with an exception instead of returning null.
 */
package com.zennerix.shopping.merchant.controller;

import com.zennerix.shopping.common.exception.AuthException;
import com.zennerix.shopping.common.utils.RequestInfoUtils;
import com.zennerix.shopping.integration.advertiser.model.AdvertiserLoginVo;
import com.zennerix.shopping.merchant.interceptor.UserTokenUtils;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class BaseController {

    @Autowired
    protected UserTokenUtils userTokenUtils;

    /**
     * Reads the token of the current request via RequestInfoUtils and throws AuthException for a
     * blank or unknown token, so callers never receive a null object.
     */
    public AdvertiserLoginVo getAdvertiserLoginVo() {
        String token = RequestInfoUtils.getCurrentToken();
        if (StringUtils.isBlank(token)) {
            throw new AuthException("token is null");
        }
        AdvertiserLoginVo userByToken = userTokenUtils.getUserByToken(token);
        if (null == userByToken) {
            throw new AuthException("token is invalid");
        }
        return userByToken;
    }

    public Integer getLoginAdvertiserId() {
        AdvertiserLoginVo advertiserLoginVo = this.getAdvertiserLoginVo();

        return advertiserLoginVo.getId();
    }

    /**
     * Same lookup for a token passed in explicitly, such as one carried in bound query parameters,
     * but failures raise a plain RuntimeException rather than AuthException.
     */
    public Integer getLoginAdvertiserIdByToken(String token) {
        if (StringUtils.isBlank(token)) {
            throw new RuntimeException("token is null");
        }
        AdvertiserLoginVo userByToken = userTokenUtils.getUserByToken(token);
        if (null == userByToken) {
            throw new RuntimeException("token is invalid");
        }
        return userByToken.getId();
    }

}

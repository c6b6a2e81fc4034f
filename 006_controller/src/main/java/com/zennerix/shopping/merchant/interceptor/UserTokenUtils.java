/*
 * Looks up a logged-in merchant by token: the token is turned into a cache key by the merchant key
 * generator and the cached value is read back as an AdvertiserLoginVo.
 */
package com.zennerix.shopping.merchant.interceptor;

import com.zennerix.shopping.common.generator.MerchantKeyGenerator;
import com.zennerix.shopping.integration.advertiser.model.AdvertiserLoginVo;
import com.zennerix.warcar.cache.Fetcher;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 登录 token 读取
 */
@Component
public class UserTokenUtils {

    @Autowired
    private Fetcher fetcher;

    public AdvertiserLoginVo getUserByToken(String token) {
        return fetcher.fetch(MerchantKeyGenerator.getToken(token), AdvertiserLoginVo.class);
    }
}

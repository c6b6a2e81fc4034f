/*
 * Builds merchant-side cache keys for session tokens and image captchas.
 */
package com.zennerix.shopping.common.generator;

import com.zennerix.warcar.cache.KeyGenerator;
import com.zennerix.warcar.utils.KeyBuilder;

/**
 * 系统后台缓存名生成器
 */
public final class MerchantKeyGenerator {

    public static KeyGenerator getToken(String token){
        // The returned KeyGenerator builds the key only when it is called, from SHOPPING,
        // MERCHANT, SESSION and the token.
        return () -> KeyBuilder.build(BaseKeyGenerator.KEY_PREFIX, "MERCHANT", "SESSION", token);
    }

    public static KeyGenerator getImgCaptcha(String uuid){
        return () -> KeyBuilder.build(BaseKeyGenerator.KEY_PREFIX, "MERCHANT", "IMG_CAPTCHA", uuid);
    }

}

/*
 * Static factories for Redis keys. Each returns a KeyGenerator lambda that captures its argument
 * and calls KeyBuilder only when the key is requested, so the same argument always gives the same
 * key. The two ticket factories put the same id under different prefixes.
 */
package com.zennerix.shopping.service.redis;

import com.zennerix.warcar.cache.KeyGenerator;
import com.zennerix.warcar.utils.KeyBuilder;

/**
 * <p>
 * Redis key 生成类
 * </p>
 *
 */
public class RedisKeyGenerator {

    public static KeyGenerator getZJZProduct(Integer productId) {
        return () -> KeyBuilder.build("AD", "PRODUCT", "ZJZ", productId);
    }

    public static KeyGenerator getCheatIpNormal(String ip) {
        return () -> KeyBuilder.build("CHEAT", "IP", ip);
    }

    public static KeyGenerator getCheatIpBanned(String ip) {
        return () -> KeyBuilder.build("CHEAT", "ZJZ-IP", ip);
    }

    public static KeyGenerator getTicketInfo(String bxmId){
        return () -> KeyBuilder.build("AD", "SDK", "CLICKLOGS", bxmId);
    }

    public static KeyGenerator getTicketInfoNew(String bxmId){
        return () -> KeyBuilder.build("inads", "click", bxmId);
    }

}

/*
 * Builds Redis lock keys, each made of the shared prefix, LOCK, a purpose word and an id, for
 * order sending, batch shipping, platform configuration saves and component edits. Two string
 * constants hold separate key prefixes for tracking numbers and send updates.
 */
package com.zennerix.shopping.common.generator;

import com.zennerix.warcar.cache.KeyGenerator;
import com.zennerix.warcar.utils.KeyBuilder;

/**
 * 基于warcar优化后的缓存key生成器
 */
public interface RedisLockGenerator extends BaseKeyGenerator {

    /** 更新物流信息缓存key */
    String SHOOPING_TRACKINGNUM_GET = "SHOOPING_TRACKINGNUM_GET_";
    /** 发送消息前更新订单消息缓存key,确保订单不会被改变 */
    String SHOOPING_SEND_UPDATE = "SHOOPING_SEND_UPDATE_";

    /** 发送前更新订单的锁key */
    static KeyGenerator getSendUpdate(Integer orderId) {
        // The purpose word keeps the kinds of lock apart: order 7 gives a SENDUPDATE key, while
        // advertiser 7 gives a BATCHSEND key.
        return () -> KeyBuilder.build(BaseKeyGenerator.KEY_PREFIX, "LOCK", "SENDUPDATE", orderId);
    }
    
    /** 批量发货 防止重复提交*/
    static KeyGenerator getBatchSend(Integer advertiserId) {
        return () -> KeyBuilder.build(BaseKeyGenerator.KEY_PREFIX, "LOCK", "BATCHSEND", advertiserId);
    }
    
    /** 系统配置修改防止并发修改覆盖 */
    static KeyGenerator getPlatformConfigSave(Integer advertiserId) {
        return () -> KeyBuilder.build(BaseKeyGenerator.KEY_PREFIX, "LOCK", "PLATFORMCONFIGSAVE", advertiserId);
    }

    /**
     * 商品组件更改防止并发更改
     */
    static KeyGenerator strComponentLock(Integer id) {
        return () -> KeyBuilder.build(BaseKeyGenerator.KEY_PREFIX, "LOCK", "COMPONENT", id);
    }
}

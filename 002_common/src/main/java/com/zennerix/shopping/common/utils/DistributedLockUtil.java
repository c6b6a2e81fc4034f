/*
 * Static helpers over Redisson locks. Every key is checked for blank and prefixed before it
 * reaches Redisson. Callers pair lock or tryLock with unlock, and multiLock with multiUnLock, on
 * the same keys. The RedissonClient is injected once through setRedissonClient and must be set
 * before any other call. The tryLock variants and multiLock map a null or non-positive wait or
 * lease time to the Redisson overload without it, so zero means "do not wait" or "no lease given".
 */
package com.zennerix.shopping.common.utils;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.redisson.RedissonMultiLock;
import org.redisson.api.RLock;
import org.redisson.api.RedissonClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DistributedLockUtil {
    private final static Logger log = LoggerFactory.getLogger(DistributedLockUtil.class);

    private DistributedLockUtil() {
    }

    /**
     * Stays null until setRedissonClient runs, and getLock dereferences it directly.
     */
    private static RedissonClient redissonClient;

    //只允许初始化注入一次
    private static AtomicBoolean initFlag = new AtomicBoolean(false);

    public static void setRedissonClient(RedissonClient redissonClient) {
        // Only the first call stores its client; later calls, even with a different client, are
        // ignored.
        if (initFlag.compareAndSet(false, true)) {
            DistributedLockUtil.redissonClient = redissonClient;
        }
    }

    /**
     * 获取锁住不放
     */
    public static void lock(String key) {
        RLock rLock = getLock(key);
        // Blocks the calling thread until the lock is obtained.
        rLock.lock();
    }

    /**
     * 指定锁过期时间，即锁住不放
     */
    public static void lock(String key, Long keepLockTime, TimeUnit timeUnit) {
        if (null == timeUnit) {
            throw new NullPointerException("timeUnit cant be null!");
        }
        RLock rLock = getLock(key);
        // The lock is released automatically after keepLockTime even if unlock is never called.
        rLock.lock(keepLockTime, timeUnit);
    }

    /**
     * 尝试加锁，在获取不到锁的情况下，立即返回结果
     *
     * @param key 锁的key值
     */
    public static Boolean tryLock(String key) {
        RLock rLock = getLock(key);
        return rLock.tryLock();
    }

    /**
     * 尝试加锁，在指定时间之内，不断尝试获取锁
     *
     * @param key 锁的key值
     * @param tryLockWaitTime 尝试获取锁的最大等待时间
     * @param timeUnit 超时的时间单位
     * @return true 获取到锁，false 没有获取到锁
     */
    public static Boolean tryLock(String key, Long tryLockWaitTime, TimeUnit timeUnit) {
        if (null == timeUnit) {
            throw new NullPointerException("timeUnit cant be null!");
        }
        RLock rLock = getLock(key);
        try {
            // A null or non-positive wait makes one immediate attempt instead of waiting.
            if (null != tryLockWaitTime && tryLockWaitTime > 0) {
                return rLock.tryLock(tryLockWaitTime, timeUnit);
            } else {
                return rLock.tryLock();
            }
        } catch (InterruptedException e) {
            log.error("在为key:{}尝试获取锁的时候，未知异常！", key, e);
            e.printStackTrace();
            // The interrupt flag is restored so callers can see the interruption, and the method
            // then reports failure with false.
            Thread.currentThread().interrupt();
        }
        return false;
    }

    /**
     * 尝试加锁，在指定时间之内，不断尝试获取锁
     *
     * @param key 锁的key值
     * @param leaseTime 锁的过期时间
     * @param tryLockWaitTime 尝试获取锁的最大等待时间
     * @param timeUnit 超时的时间单位
     * @return true 获取到锁，false 没有获取到锁
     */
    public static Boolean tryLock(String key, Long leaseTime, Long tryLockWaitTime, TimeUnit timeUnit) {
        if (null == timeUnit) {
            throw new NullPointerException("timeUnit cant be null!");
        }
        RLock rLock = getLock(key);
        try {
            // There are four cases. Wait 3 with lease 10 calls tryLock(3, 10, unit). Wait 3 with
            // lease 0 calls tryLock(3, unit). Wait 0 with lease 10 calls tryLock(0, 10, unit).
            // Both 0 call tryLock().
            if (null != tryLockWaitTime && tryLockWaitTime > 0) {
                if (null != leaseTime && leaseTime > 0) {
                    return rLock.tryLock(tryLockWaitTime, leaseTime, timeUnit);
                } else {
                    return rLock.tryLock(tryLockWaitTime, timeUnit);
                }
            } else {
                if (null != leaseTime && leaseTime > 0) {
                    // A zero wait with a positive lease makes one attempt, and on success the lock
                    // expires after the lease.
                    return rLock.tryLock(0L, leaseTime, timeUnit);
                } else {
                    return rLock.tryLock();
                }
            }
        } catch (InterruptedException e) {
            log.error("在为key:{}尝试获取锁的时候，未知异常！", key, e);
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return false;
    }

    public static void unlock(String key) {
        RLock rLock = getLock(key);
        // Rebuilds the same prefixed lock from the key, so the key must match the one used to
        // acquire the lock.
        rLock.unlock();
    }


    private static RLock getLock(String key) {
        if (StringUtils.isBlank(key)) {
            throw new NullPointerException("key can't be null!");
        }
        // Key "ORDER_1" becomes "SHOPPING:DISTRIBUTE:LOCK:ORDER_1". A blank key is rejected with
        // NullPointerException before Redis is contacted.
        return redissonClient.getLock("SHOPPING:DISTRIBUTE:LOCK:" +  key);
    }

    /**
     * 根据多个key值组成联锁获取锁操作
     *
     * @param keys 多个key的集合
     * @param waitTime 获取联锁最大的等待时间
     * @param leaseTime 获取锁的最大保持时间
     * @param timeUnit 时间单位
     * @return true 获取锁成功，false 获取锁失败
     */
    public static Boolean multiLock(Collection<String> keys, Long waitTime, Long leaseTime, TimeUnit timeUnit){
        // A null or empty collection is rejected, and each key is still checked for blank by
        // getLock.
        if (CollectionUtils.isEmpty(keys)) {
            throw new NullPointerException("keys cant be null!");
        }
        if (null == timeUnit) {
            throw new NullPointerException("timeUnit cant be null!");
        }
        List<RLock> rLocks = Lists.newArrayListWithExpectedSize(keys.size());
        for (String key : keys) {
            rLocks.add(getLock(key));
        }
        // RedissonMultiLock succeeds only when all of the locks in the array are obtained.
        RedissonMultiLock redissonMultiLock = new RedissonMultiLock(rLocks.toArray(new RLock[keys.size()]));
        try {
            // Uses the same wait and lease mapping as the four-argument tryLock, applied to the
            // whole group.
            if (null != waitTime && waitTime > 0) {
                if (null != leaseTime && leaseTime > 0) {
                    return redissonMultiLock.tryLock(waitTime, leaseTime, timeUnit);
                } else {
                    return redissonMultiLock.tryLock(waitTime, timeUnit);
                }
            } else {
                if (null != leaseTime && leaseTime > 0) {
                    return redissonMultiLock.tryLock(0L, leaseTime, timeUnit);
                } else {
                    return redissonMultiLock.tryLock();
                }
            }
        } catch (InterruptedException e) {
            log.error("在为keys:{}尝试获取联锁的时候，未知异常！", keys, e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 根据多个key值释放获取到的联锁
     *
     * @param keys 多个key的集合
     */
    public static void multiUnLock(Collection<String> keys) {
        if (CollectionUtils.isEmpty(keys)) {
            throw new NullPointerException("keys cant be null!");
        }
        List<RLock> rLocks = Lists.newArrayListWithExpectedSize(keys.size());
        for (String key : keys) {
            rLocks.add(getLock(key));
        }
        // A new multi-lock over the same keys releases each of them, so the keys should be those
        // passed to multiLock.
        RedissonMultiLock redissonMultiLock = new RedissonMultiLock(rLocks.toArray(new RLock[keys.size()]));
        redissonMultiLock.unlock();
    }
}

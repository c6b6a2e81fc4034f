/*
 * Runtime method annotation that LockAspect reads to run the method under a distributed lock whose
 * key comes from a SpEL expression.
 */
package com.zennerix.shopping.common.redisson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * 分布式锁注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Inherited
public @interface UseLock {

    /**
     * 分布式锁的key值，支持使用spel方式组合，可以使用注解切点方法中的参数，比如#user.name
     */
    String key();
    
    /**
     * The prefix is joined to the evaluated key with no separator: prefix "ORDER_" with key "#id"
     * and id 5 gives "ORDER_5". Zero times make DistributedLockUtil try once, without waiting and
     * without a lease time.
     */
    String prefix() default "";
    /**
     * 获取锁后，锁的最长保持时间
     */
    long keepLockTime() default 0;

    /**
     * 尝试获取锁的最大等待时间
     */
    long tryLockWaitTime() default 0 ;

    /**
     * 超时时间的时间单位
     */
    TimeUnit timeUnit() default TimeUnit.SECONDS;
}

/*
 * Runtime method annotation for logging before the method runs. keyName is required, while
 * operType and user default to empty.
 */
package com.zennerix.shopping.common.redisson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法执行前日志注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Inherited
public @interface LogBefore {
    String keyName() ;
    String operType() default "";
    String user() default "";
}

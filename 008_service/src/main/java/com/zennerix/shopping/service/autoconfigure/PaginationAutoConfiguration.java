/*
 * Registers MyBatis-Plus pagination interception for MySQL, with the per-page row cap raised to
 * Integer.MAX_VALUE.
 */
package com.zennerix.shopping.service.autoconfigure;

import com.baomidou.mybatisplus.extension.plugins.PaginationInterceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * mybatis-plus 分页器
 *
 *
 */
@Configuration
public class PaginationAutoConfiguration {

    @Bean
    public PaginationInterceptor paginationInterceptor() {
        PaginationInterceptor paginationInterceptor = new PaginationInterceptor();
        paginationInterceptor.setDialectType("mysql");
        // With this cap, a requested page size of, for example, 10000 rows passes through without
        // being cut down.
        paginationInterceptor.setLimit(Integer.MAX_VALUE);
        return paginationInterceptor;
    }
}

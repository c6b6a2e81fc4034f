/*
 * Boots the Spring application, scanning components under the shopping package, registering
 * MyBatis mappers from the dal mapper package and Feign clients from the integration package.
 */
package com.zennerix.shopping.api;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * H5 商城接口 (SHOPPING-WEB)
 */
@SpringBootApplication(scanBasePackages = "com.zennerix.shopping")
@MapperScan("com.zennerix.shopping.dal.mapper")
@EnableFeignClients(basePackages = "com.zennerix.shopping.integration")
public class ShoppingApiApplication {

    public static void main(String[] args) {
        SpringApplication.run(ShoppingApiApplication.class, args);
    }
}

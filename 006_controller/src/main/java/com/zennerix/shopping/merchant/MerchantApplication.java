/*
 * Boots the merchant back-office Spring application, scanning all shopping packages for beans, the
 * dal mapper package for MyBatis mappers and the integration package for Feign clients.
 */
package com.zennerix.shopping.merchant;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * 商户后台
 */
@SpringBootApplication(scanBasePackages = "com.zennerix.shopping")
@MapperScan("com.zennerix.shopping.dal.mapper")
@EnableFeignClients(basePackages = "com.zennerix.shopping.integration")
public class MerchantApplication {

    public static void main(String[] args) {
        SpringApplication.run(MerchantApplication.class, args);
    }
}

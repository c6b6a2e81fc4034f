/*
 * Binds redis.default properties onto Jedis pool settings plus host, port 6379, a 2000 ms timeout,
 * optional password and database 0 by default.
 */
package com.zennerix.shopping.service.autoconfigure;

import lombok.Getter;
import lombok.Setter;
import org.springframework.boot.context.properties.ConfigurationProperties;

import redis.clients.jedis.JedisPoolConfig;

/**
 * Redis 组件（默认）配置：连接池参数及连接信息
 */
@Getter
@Setter
@ConfigurationProperties(prefix = "redis.default")
public class JedisConfiguration extends JedisPoolConfig {

    private String host = "localhost";

    private int port = 6379;

    private int timeout = 2000;

    private String password;

    private int database = 0;
}

/*
 * Defines the RestTemplate bean named orderRestTemplate, which the integrations inject by
 * qualifier. It uses a plain JDK connection factory with a 3-second connect timeout and a
 * 10-second read timeout.
 */
package com.zennerix.shopping.integration;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

@Configuration
public class RestTemplateConfiguration {

    @Bean
    public RestTemplate orderRestTemplate() {
        SimpleClientHttpRequestFactory factory = new SimpleClientHttpRequestFactory();
        factory.setConnectTimeout(3000);
        factory.setReadTimeout(10000);
        return new RestTemplate(factory);
    }
}

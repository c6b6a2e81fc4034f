/*
 * Carries an advertiser ID and a tracking ID. Lombok @Data generates accessors, equals, hashCode
 * and toString.
 */
package com.zennerix.shopping.model.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 平台配置vo类
 */
@Data
public class PlatformConfigVo implements Serializable {
    /**
     * A fixed serialization version, used by Java serialization when checking class compatibility.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 广告主ID
     */
    private Integer advertiserId;

    /**
     * 跟踪ID
     */
    private String trackingId;

}

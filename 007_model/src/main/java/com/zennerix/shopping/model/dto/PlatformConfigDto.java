/*
 * Serializable request bean linking an advertiser to a tracking id; Bean Validation rejects a null
 * advertiserId and a null, empty or whitespace-only trackingId.
 */
package com.zennerix.shopping.model.dto;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class PlatformConfigDto implements Serializable {

    private static final long serialVersionUID = 4182518171726031820L;

    /**
     * 广告主ID
     */
    @NotNull(message = "advertiserId 不能为空")
    private Integer advertiserId;

    /**
     * 跟踪ID
     */
    @NotBlank(message = "trackingId 不能为空")
    private String trackingId;
}

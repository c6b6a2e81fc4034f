/*
 * Logistics view pairing a status name with trace entries reused from the lookup reply.
 */
package com.zennerix.shopping.integration.kuaidi.model;

import java.util.List;

import lombok.Data;

/**
 * 物流信息
 */
@Data
public class TrackInfoVo {
    /** 状态名称 */
    private String trackStatus;
    private List<QueryTrackResp.Trace> detail;
}

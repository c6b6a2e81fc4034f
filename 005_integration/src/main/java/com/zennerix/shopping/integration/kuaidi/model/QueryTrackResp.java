/*
 * Trace lookup reply model, also used for the error fallback where only message is filled.
 */
package com.zennerix.shopping.integration.kuaidi.model;

import java.util.List;

import lombok.Data;

/**
 * 快递100 实时查询返回；查询无结果时 state、data 为空
 */
@Data
public class QueryTrackResp {
    private String message;
    /** 快递单号 */
    private String nu;
    /** 快递公司编码 */
    private String com;
    /** 快递单当前状态，见 TrackStatusEnum */
    private String state;
    /** 轨迹，最新的在前 */
    private List<Trace> data;

    /**
     * One trace entry holding two time strings and the description text.
     */
    @Data
    public static class Trace {
        private String time;
        private String ftime;
        private String context;
    }
}

/*
 * Row model for order Excel export and import; because of ExcelIgnoreUnannotated only fields
 * carrying ExcelProperty become columns, each matched by its header text. Batch shipping and batch
 * cancel read the order number and tracking number columns by header.
 */
package com.zennerix.shopping.model.vo;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.format.DateTimeFormat;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 订单导出/导入(批量发货、批量取消按表头"订单号""快递单号"读取)
 */
@Data
@ExcelIgnoreUnannotated
public class ExprortOrderVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Import finds this column by its header title, so renaming this header or the tracking number
     * header stops batch shipping and cancel files from matching.
     */
    @ExcelProperty("订单号")
    private String orderNum;
    @ExcelProperty("商品名称")
    private String productName;
    @ExcelProperty("规格")
    private String productUnit;
    @ExcelProperty("款式")
    private String productStyle;
    @ExcelProperty("单价")
    private BigDecimal unitPrice;
    @ExcelProperty("数量")
    private Integer count;
    @ExcelProperty("总价")
    private BigDecimal totalPrice;
    @ExcelProperty("收货人")
    private String userName;
    @ExcelProperty("手机号")
    private String userMobile;
    @ExcelProperty("省")
    private String province;
    @ExcelProperty("市")
    private String city;
    @ExcelProperty("区")
    private String region;
    @ExcelProperty("详细地址")
    private String address;
    @ExcelProperty("备注")
    private String remark;
    @ExcelProperty("订单状态")
    private String orderStatus;
    @ExcelProperty("支付方式")
    private String payTypeName;
    @ExcelProperty("支付状态")
    private String payStatusName;
    /**
     * Written and read with this pattern, to the second.
     */
    @ExcelProperty("下单时间")
    @DateTimeFormat("yyyy-MM-dd HH:mm:ss")
    private Date createTime;
    @ExcelProperty("快递公司")
    private String expressCompany;
    @ExcelProperty("快递单号")
    private String trackingNum;
}

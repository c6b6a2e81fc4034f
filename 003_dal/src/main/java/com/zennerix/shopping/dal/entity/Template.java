/*
 * MyBatis-Plus entity for the template table, holding a template's type, URL and two 0/1 flags for
 * SMS captcha and payment; the helpers test the type against an adaptive set and read the pay
 * flag.
 */
package com.zennerix.shopping.dal.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zennerix.shopping.common.enums.TemplateTypeEnum;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 模板
 */
@Data
@TableName("template")
public class Template implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    private String templateName;
    //模板类型 TemplateTypeEnum
    private Integer templateType;
    private String templateUrl;
    //是否需要短信验证码 0:否 1:是
    private Integer isSmsCaptcha;
    //是否需要支付 0:否 1:是
    private Integer isPay;
    private Date createTime;
    private Date modifyTime;

    public boolean isAdaptationType() {
        return TemplateTypeEnum.ZISHIPEI_TYPES.contains(templateType);
    }

    /**
     * Comparing from Integer 1 makes a null isPay count as false instead of throwing on unboxing.
     */
    public boolean needPay() {
        return Integer.valueOf(1).equals(isPay);
    }

    /**
     * 商品未配置模板时使用:无验证码,无需支付
     */
    public static Template defaultTemplate() {
        // Id, name, type and URL stay null; only the two flags are set, both to 0.
        Template template = new Template();
        template.setIsSmsCaptcha(0);
        template.setIsPay(0);
        return template;
    }
}

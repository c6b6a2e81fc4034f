/*
 * Holds a cached product's fields and picks which URL to serve. findUrl returns iframeUrl only
 * when urlSourceType is 2 and iframeUrl is non-blank, and otherwise returns landingPageUrl.
 * isReplace reports whether buryReplaceType is exactly 1.
 */
package com.zennerix.shopping.facade.model.pushable;

import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import lombok.Data;

import java.util.Objects;

@Data
public class ProductCacheDTO {

    /**
     * Compared through Objects.equals, so a null urlSourceType simply fails to match.
     */
    private static final Integer URL_SOURCE_TYPE_IFRAME = 2;
    /**
     * **主键id**
     */
    private Integer id;

    /**
     * **联盟id**
     */
    private Integer advertiserId;

    /**
     * **产品标题**
     */
    private String productTitle;

    /**
     * **产品名称**
     */
    private String productName;

    /**
     * **模板id**
     */
    private Integer templateId;

    /**
     * **状态** 0-未知 1-预投，2-投放一档，3-投放二档，4-未过审,5-挂靠备份，6-定向备份
     */
    private Integer status;

    /**
     * **平台类型**
     */
    private Integer platformType;

    /**
     * **产品类型** //1-苹果推广，2-web落地页
     */
    private Integer productType;

    /**
     * **广告标签**  // 广告标签，'1' 苹果广告
     */
    private Integer adTag;

    /**
     * **板式id**
     */
    private Integer moldId;

    /**
     * **账户ID**
     */
    private String ae;

    /**
     * **落地页URL 或 苹果地址**
     */
    private String landingPageUrl;

    /**
     * **落地页标识**
     */
    private String lpKylinGroupId;

    /**
     * 中间页跳转地址
     */
    private String middlePageJumpUrl;

    /**
     * 埋码替换**0-不可替换 1-可替换**
     */
    private Short buryReplaceType;

    /**
     * 内容url来源，1-维度，2-通用化
     */
    private Integer urlSourceType;

    private String iframeUrl;

    /**
     * 是否可以使用埋点配置
     * @return 是否
     */
    public Boolean isReplace() {
        // The null check must come first because the comparison unboxes the Short. A null
        // buryReplaceType therefore yields false instead of throwing.
        return Objects.nonNull(buryReplaceType) && buryReplaceType == 1;
    }


    public String findUrl(){
        // For example, urlSourceType 2 with a blank iframeUrl still falls through to
        // landingPageUrl.
        if(Objects.equals(urlSourceType,URL_SOURCE_TYPE_IFRAME) && StringUtils.isNotBlank(iframeUrl)){
            return iframeUrl;
        }
        return landingPageUrl;
    }
}

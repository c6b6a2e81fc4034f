/*
 * Holds one product row for a MyBatis-Plus mapper. The annotated id is generated by the database,
 * and every other field maps by name to a snake_case column. The string constants spell out many
 * of those column names for code that builds conditions by name. Content is kept as plain strings,
 * some holding comma-separated image lists, and switches and types are Integer codes. The class
 * only carries data through getters and setters with no checks. Deletion is logical, by setting
 * status to 9, and productType takes one of the three type constants.
 */
package com.zennerix.shopping.dal.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The PRODUCT_TYPE_* values 1, 2 and 3 are the codes for productType, and STATUS_DELETED is the
 * code for status. They are Integer objects, so compare them with equals, or with Objects.equals,
 * which also copes with a null field, rather than with ==. Serializable works because every field
 * type used here (Integer, String, BigDecimal, Double, Date) is itself serializable.
 */
public class Product implements Serializable {
    //普通
    public static final Integer PRODUCT_TYPE_NORMAL=1;
    //互动型
    public static final Integer PRODUCT_TYPE_INTERACTIVE=2;
    //物流型
    public static final Integer PRODUCT_TYPE_WL=3;

    //状态/逻辑删除,9:已删除
    public static final Integer STATUS_DELETED=9;

    /**
     * Fixed at 1L so the stream identity does not depend on a computed hash of the class shape.
     * Adding fields keeps old serialized instances readable. Removing a field or changing its type
     * can make older bytes fail or lose data on deserialization.
     */
    private static final long serialVersionUID=1L;
    //id
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    //广告主id
    private Integer advertiserId;
    //商品标题
    private String productTitle;
    //商品名称
    private String productName;
    //型模id
    private Integer templateId;
    //头部图,多个以逗号分隔
    private String headImgs;
    //中部图,多个以逗号分隔
    private String middleImgs;
    //底部图,多个以逗号分隔
    private String bottomImgs;
    //第四版块图,多个以逗号分隔
    private String fourthContentImgs;
    //头部图按钮
    private String headImgsButton;
    //底部导航键图,多个以逗号分隔
    private String bottomNavigationImgs;
    //页面标题
    private String pageTitle;
    //是否拦截，0:否  1:是
    private Integer interceptSwitch;
    //拦截商品id
    private Integer interceptProductId;
    /**
     * Maps to intercept_popup_content, as INTERCEPT_POPUP_CONTENT below spells out. It is a
     * free-text String with no length or format check in this class.
     */
    private String interceptPopupContent;
    //成功跳转商品id
    private Integer successProductId;
    //价格
    private BigDecimal price;
    //市场价格
    private BigDecimal marketPrice;
    //联系电话
    private String mobile;
    //状态/逻辑删除,9:已删除
    private Integer status;
    //平台类型
    private Integer platformType;
    //指定转化ID
    private String transId;
    //是否支持多套价
    private Integer isMultiPrice;
    //按钮文案
    private String buttonContent;
    //是否显示备注
    private Integer showRemark;
    //是否显示价格
    private Integer showPrice;
    //是否显示倒计时
    private Integer isCountdown;
    //提交成功页按钮文案
    private String suctButtonContent;
    //中间页背景图
    private String middlePageBackImg;
    //中间页弹窗图
    private String middlePagePopupsImg;
    //中间页弹窗时间，更新时空值也写入
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private Double middlePagePopupsTime;
    //中间页跳转页面
    private String middlePageJumpUrl;
    //中间页背景色
    private String middlePageBackColor;
    //支持多套价格的商品配置信息
    private String multiProductConfig;
    //中间页是否自动跳转
    private Integer middlePageAutoJump;
    //中间页自动跳转时间
    private Double middlePageAutoJumpTime;
    //商品外部编码
    private String productExternalCode;
    //抽奖配置信息
    private String lotteryConfig;
    //关闭弹窗按钮
    private Integer popupsCloseButton;
    //弹窗延时
    private Double popupsDelayTimes;
    //限单
    private Integer orderLimit;
    //问题配置
    private String questionConfig;
    //限单时间
    private Integer orderLimitTimeRange;
    //访问类型
    private Integer visitType;
    /**
     * The five fields from here to otherResultUrl have no column constant below. By MyBatis-Plus
     * default camel-to-underscore naming, they map to limit_order_advertiser_type,
     * limit_order_advertiser_id, order_sms_status, order_sms_content and other_result_url.
     */
    private Integer limitOrderAdvertiserType;
    /**
     * Typed String, unlike the Integer advertiserId, so any code comparing the two must convert
     * one side first.
     */
    private String limitOrderAdvertiserId;
    /**
     * An Integer code like the other switches. None of its values is defined as a constant in this
     * class.
     */
    private Integer orderSmsStatus;
    private String orderSmsContent;
    private String otherResultUrl;
    //视频配置
    private String videoConfig;
    //商品分类 1普通 2 互动型  3物流型
    private Integer productType;
    //标签类型
    private Integer adTag;
    //模板id
    private Integer moldId;
    //商品模板配置
    private String productMoldConfig;
    //负责人
    private String ae;
    //麒麟组ID
    private String kylinGroupId;
    //落地页地址
    private String landingPageUrl;
    //落地页麒麟组ID
    private String lpKylinGroupId;
    //创建人
    private String createUser;
    //创建时间
    private Date createTime;
    //修改人
    private String modifyUser;
    //修改时间
    private Date modifyTime;


    //落地页麒麟组ID列名
    public static final String LP_KYLIN_GROUP="lp_kylin_group_id";
    /**
     * Each constant equals the snake_case form of its field name, for example AE for ae or MOLD_ID
     * for moldId. That is the column MyBatis-Plus derives by default. LP_KYLIN_GROUP above is the
     * one whose constant name differs from its column, lp_kylin_group_id. Fields such as
     * videoConfig or lotteryConfig have no constant, so their column names must be written out
     * where needed.
     */
    public static final String AE="ae";
    public static final String ID="id";
    public static final String ADVERTISER_ID="advertiser_id";
    public static final String PRODUCT_TITLE="product_title";
    public static final String PRODUCT_NAME="product_name";
    public static final String TEMPLATE_ID="template_id";
    public static final String HEAD_IMGS="head_imgs";
    public static final String MIDDLE_IMGS="middle_imgs";
    public static final String BOTTOM_IMGS="bottom_imgs";
    public static final String HEAD_IMGS_BUTTON="head_imgs_button";
    public static final String BOTTOM_NAVIGATION_IMGS="bottom_navigation_imgs";
    public static final String PAGE_TITLE="page_title";
    public static final String INTERCEPT_SWITCH="intercept_switch";
    public static final String INTERCEPT_PRODUCT_ID="intercept_product_id";
    public static final String INTERCEPT_POPUP_CONTENT="intercept_popup_content";
    public static final String SUCCESS_PRODUCT_ID="success_product_id";
    public static final String PRICE="price";
    public static final String MARKET_PRICE="market_price";
    public static final String MOBILE="mobile";
    /**
     * Status 9 (STATUS_DELETED) marks a logically deleted product. No logical-delete annotation is
     * declared on the status field, so MyBatis-Plus adds no filter by itself. Queries that must
     * hide deleted rows need their own not-equal condition on this column.
     */
    public static final String STATUS="status";
    public static final String PLATFORM_TYPE="platform_type";
    public static final String TRANS_ID="trans_id";
    public static final String IS_MULTI_PRICE="is_multi_price";
    public static final String BUTTON_CONTENT="button_content";
    public static final String SHOW_REMARK="show_remark";
    public static final String SHOW_PRICE="show_price";
    public static final String IS_COUNTDOWN="is_countdown";
    public static final String SUCT_BUTTON_CONTENT="suct_button_content";
    public static final String MIDDLE_PAGE_BACK_IMG="middle_page_back_img";
    public static final String MIDDLE_PAGE_POPUPS_IMG="middle_page_popups_img";
    /**
     * This column is the one field whose update writes NULL instead of skipping it; see the
     * annotation on middlePagePopupsTime.
     */
    public static final String MIDDLE_PAGE_POPUPS_TIME="middle_page_popups_time";
    public static final String MIDDLE_PAGE_JUMP_URL="middle_page_jump_url";
    public static final String MIDDLE_PAGE_BACK_COLOR="middle_page_back_color";
    /**
     * Values stored here are expected to be the PRODUCT_TYPE_* codes: 1 normal, 2 interactive, 3
     * logistics.
     */
    public static final String PRODUCT_TYPE="product_type";
    public static final String MOLD_ID="mold_id";
    /**
     * No fill setting is declared on the four audit fields. Whatever the caller puts in
     * createUser, createTime, modifyUser and modifyTime is what gets written, and a null is
     * skipped on update under the default strategy.
     */
    public static final String CREATE_USER="create_user";
    public static final String CREATE_TIME="create_time";
    public static final String MODIFY_USER="modify_user";
    public static final String MODIFY_TIME="modify_time";

    /**
     * The accessors below do not follow declaration order. Each one just reads or writes its field
     * with no validation, so any value, including null, passes straight into the entity.
     */
    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    public String getLpKylinGroupId() {
        return lpKylinGroupId;
    }

    public void setLpKylinGroupId(String lpKylinGroupId) {
        this.lpKylinGroupId = lpKylinGroupId;
    }

    public String getKylinGroupId() {
        return kylinGroupId;
    }

    public void setKylinGroupId(String kylinGroupId) {
        this.kylinGroupId = kylinGroupId;
    }

    public String getAe() {
        return ae;
    }

    public void setAe(String ae) {
        this.ae = ae;
    }

    public String getVideoConfig() {
        return videoConfig;
    }

    public void setVideoConfig(String videoConfig) {
        this.videoConfig = videoConfig;
    }

    /**
     * Holds 1, 2 or 3 per the PRODUCT_TYPE_* constants when set, or null for an entity built
     * without it. Test it with PRODUCT_TYPE_INTERACTIVE.equals(getProductType()) so a null does
     * not throw.
     */
    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public Integer getAdTag() {
        return adTag;
    }

    public void setAdTag(Integer adTag) {
        this.adTag = adTag;
    }

    public Integer getMoldId() {
        return moldId;
    }

    public void setMoldId(Integer moldId) {
        this.moldId = moldId;
    }

    public String getProductMoldConfig() {
        return productMoldConfig;
    }

    public void setProductMoldConfig(String productMoldConfig) {
        this.productMoldConfig = productMoldConfig;
    }

    public String getOtherResultUrl() {
        return otherResultUrl;
    }

    public void setOtherResultUrl(String otherResultUrl) {
        this.otherResultUrl = otherResultUrl;
    }

    public Integer getOrderSmsStatus() {
        return orderSmsStatus;
    }

    public void setOrderSmsStatus(Integer orderSmsStatus) {
        this.orderSmsStatus = orderSmsStatus;
    }

    public String getOrderSmsContent() {
        return orderSmsContent;
    }

    public void setOrderSmsContent(String orderSmsContent) {
        this.orderSmsContent = orderSmsContent;
    }

    public Integer getLimitOrderAdvertiserType() {
        return limitOrderAdvertiserType;
    }

    public void setLimitOrderAdvertiserType(Integer limitOrderAdvertiserType) {
        this.limitOrderAdvertiserType = limitOrderAdvertiserType;
    }

    public String getLimitOrderAdvertiserId() {
        return limitOrderAdvertiserId;
    }

    public void setLimitOrderAdvertiserId(String limitOrderAdvertiserId) {
        this.limitOrderAdvertiserId = limitOrderAdvertiserId;
    }

    /**
     * Null until the row is inserted. With IdType.AUTO the database assigns the key, and
     * MyBatis-Plus writes it back into this field after insert.
     */
    public Integer getId() {
        return id;
    }

    /**
     * updateById and selectById locate the row through this value. It must be set before either
     * call, or no row matches.
     */
    public void setId(Integer id) {
        this.id = id;
    }
    public Integer getAdvertiserId() {
        return advertiserId;
    }

    public void setAdvertiserId(Integer advertiserId) {
        this.advertiserId = advertiserId;
    }
    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }
    public String getHeadImgs() {
        return headImgs;
    }

    public void setHeadImgs(String headImgs) {
        this.headImgs = headImgs;
    }
    public String getMiddleImgs() {
        return middleImgs;
    }

    public void setMiddleImgs(String middleImgs) {
        this.middleImgs = middleImgs;
    }
    public String getBottomImgs() {
        return bottomImgs;
    }

    public void setBottomImgs(String bottomImgs) {
        this.bottomImgs = bottomImgs;
    }
    public String getHeadImgsButton() {
        return headImgsButton;
    }

    public void setHeadImgsButton(String headImgsButton) {
        this.headImgsButton = headImgsButton;
    }
    public String getBottomNavigationImgs() {
        return bottomNavigationImgs;
    }

    public void setBottomNavigationImgs(String bottomNavigationImgs) {
        this.bottomNavigationImgs = bottomNavigationImgs;
    }
    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }
    public Integer getInterceptSwitch() {
        return interceptSwitch;
    }

    public void setInterceptSwitch(Integer interceptSwitch) {
        this.interceptSwitch = interceptSwitch;
    }
    public Integer getInterceptProductId() {
        return interceptProductId;
    }

    public void setInterceptProductId(Integer interceptProductId) {
        this.interceptProductId = interceptProductId;
    }
    public String getInterceptPopupContent() {
        // The content is returned as stored. Any escaping needed before placing it on a page is
        // left to the caller.
        return interceptPopupContent;
    }

    public void setInterceptPopupContent(String interceptPopupContent) {
        this.interceptPopupContent = interceptPopupContent;
    }
    public Integer getSuccessProductId() {
        return successProductId;
    }

    public void setSuccessProductId(Integer successProductId) {
        this.successProductId = successProductId;
    }
    /**
     * A BigDecimal, so compare prices with compareTo rather than equals. For example, new
     * BigDecimal("10.0").equals(new BigDecimal("10.00")) is false because the scales differ, while
     * compareTo returns 0.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
    /**
     * Same comparison rule as price. Nothing in this class requires marketPrice to be at least
     * price, so callers showing both must handle either order.
     */
    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    /**
     * To check whether the product is deleted, use STATUS_DELETED.equals(getStatus()). It returns
     * false rather than throwing when status is null, and true only for 9.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }
    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    /**
     * An Integer flag, not a boolean. Code reading it must decide how to treat null alongside 0
     * and 1.
     */
    public Integer getIsMultiPrice() {
        return isMultiPrice;
    }

    public void setIsMultiPrice(Integer isMultiPrice) {
        this.isMultiPrice = isMultiPrice;
    }
    public String getButtonContent() {
        return buttonContent;
    }

    public void setButtonContent(String buttonContent) {
        this.buttonContent = buttonContent;
    }
    public Integer getShowRemark() {
        return showRemark;
    }

    public void setShowRemark(Integer showRemark) {
        this.showRemark = showRemark;
    }
    public Integer getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(Integer showPrice) {
        this.showPrice = showPrice;
    }
    public Integer getIsCountdown() {
        return isCountdown;
    }

    public void setIsCountdown(Integer isCountdown) {
        this.isCountdown = isCountdown;
    }
    public String getSuctButtonContent() {
        return suctButtonContent;
    }

    public void setSuctButtonContent(String suctButtonContent) {
        this.suctButtonContent = suctButtonContent;
    }
    public String getMiddlePageBackImg() {
        return middlePageBackImg;
    }

    public void setMiddlePageBackImg(String middlePageBackImg) {
        this.middlePageBackImg = middlePageBackImg;
    }
    public String getMiddlePagePopupsImg() {
        return middlePagePopupsImg;
    }

    public void setMiddlePagePopupsImg(String middlePagePopupsImg) {
        this.middlePagePopupsImg = middlePagePopupsImg;
    }
    public Double getMiddlePagePopupsTime() {
        return middlePagePopupsTime;
    }

    /**
     * Because of the IGNORED update strategy, passing null here and then calling updateById writes
     * NULL into middle_page_popups_time. Under the default strategy, a null in any other field
     * leaves that column unchanged. Load the entity first, or set this field on purpose, before a
     * partial update, or the stored popup time is cleared.
     */
    public void setMiddlePagePopupsTime(Double middlePagePopupsTime) {
        this.middlePagePopupsTime = middlePagePopupsTime;
    }
    public String getMiddlePageJumpUrl() {
        return middlePageJumpUrl;
    }

    public void setMiddlePageJumpUrl(String middlePageJumpUrl) {
        this.middlePageJumpUrl = middlePageJumpUrl;
    }
    public String getMiddlePageBackColor() {
        return middlePageBackColor;
    }

    public void setMiddlePageBackColor(String middlePageBackColor) {
        this.middlePageBackColor = middlePageBackColor;
    }
    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
    public String getModifyUser() {
        // The audit fields are plain values. Set modifyUser and modifyTime on every update, since
        // nothing here stamps them automatically.
        return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }
    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getFourthContentImgs() {
        return fourthContentImgs;
    }

    public void setFourthContentImgs(String fourthContentImgs) {
        this.fourthContentImgs = fourthContentImgs;
    }

    /**
     * Stored as one String. Its inner structure is whatever the writer put there, and the entity
     * neither parses nor checks it.
     */
    public String getMultiProductConfig() {
        return multiProductConfig;
    }

    public void setMultiProductConfig(String multiProductConfig) {
        this.multiProductConfig = multiProductConfig;
    }

    public Integer getMiddlePageAutoJump() {
        return middlePageAutoJump;
    }

    public void setMiddlePageAutoJump(Integer middlePageAutoJump) {
        this.middlePageAutoJump = middlePageAutoJump;
    }

    public Double getMiddlePageAutoJumpTime() {
        return middlePageAutoJumpTime;
    }

    /**
     * Unlike middlePagePopupsTime, this field has the default update strategy. Setting it to null
     * and updating leaves the old stored time in place rather than clearing it.
     */
    public void setMiddlePageAutoJumpTime(Double middlePageAutoJumpTime) {
        this.middlePageAutoJumpTime = middlePageAutoJumpTime;
    }

    public String getProductExternalCode() {
        return productExternalCode;
    }

    public void setProductExternalCode(String productExternalCode) {
        this.productExternalCode = productExternalCode;
    }

    public String getLotteryConfig() {
        return lotteryConfig;
    }

    public void setLotteryConfig(String lotteryConfig) {
        this.lotteryConfig = lotteryConfig;
    }

    public Integer getPopupsCloseButton() {
        return popupsCloseButton;
    }

    public void setPopupsCloseButton(Integer popupsCloseButton) {
        this.popupsCloseButton = popupsCloseButton;
    }

    public Double getPopupsDelayTimes() {
        return popupsDelayTimes;
    }

    public void setPopupsDelayTimes(Double popupsDelayTimes) {
        // A Double, so a value written as 1.5 reads back as the nearest double. Compare with a
        // tolerance rather than == when checking a specific delay.
        this.popupsDelayTimes = popupsDelayTimes;
    }

    public Integer getOrderLimit() {
        return orderLimit;
    }

    public void setOrderLimit(Integer orderLimit) {
        this.orderLimit = orderLimit;
    }

    public String getQuestionConfig() {
        return questionConfig;
    }

    public void setQuestionConfig(String questionConfig) {
        this.questionConfig = questionConfig;
    }

    public Integer getOrderLimitTimeRange() {
        // Stored as a bare Integer with no unit declared in this class. Read its unit from the
        // code that applies the limit together with orderLimit.
        return orderLimitTimeRange;
    }

    public void setOrderLimitTimeRange(Integer orderLimitTimeRange) {
        this.orderLimitTimeRange = orderLimitTimeRange;
    }

    public Integer getVisitType() {
        return visitType;
    }

    public void setVisitType(Integer visitType) {
        this.visitType = visitType;
    }

    @Override
    public String toString() {
        // Prints only id through modifyTime from the first group of fields. Later fields such as
        // fourthContentImgs, multiProductConfig, videoConfig, lotteryConfig, landingPageUrl and
        // the order-limit and SMS fields do not appear in the output. The mobile value is included
        // as stored, so keep that in mind before logging the whole object.
        return "Product{" +
                "id=" + id +
                ", advertiserId=" + advertiserId +
                ", productTitle=" + productTitle +
                ", productName=" + productName +
                ", templateId=" + templateId +
                ", headImgs=" + headImgs +
                ", middleImgs=" + middleImgs +
                ", bottomImgs=" + bottomImgs +
                ", headImgsButton=" + headImgsButton +
                ", bottomNavigationImgs=" + bottomNavigationImgs +
                ", pageTitle=" + pageTitle +
                ", interceptSwitch=" + interceptSwitch +
                ", interceptProductId=" + interceptProductId +
                ", interceptPopupContent=" + interceptPopupContent +
                ", successProductId=" + successProductId +
                ", price=" + price +
                ", marketPrice=" + marketPrice +
                ", mobile=" + mobile +
                ", status=" + status +
                ", platformType=" + platformType +
                ", transId=" + transId +
                ", isMultiPrice=" + isMultiPrice +
                ", buttonContent=" + buttonContent +
                ", showRemark=" + showRemark +
                ", showPrice=" + showPrice +
                ", isCountdown=" + isCountdown +
                ", suctButtonContent=" + suctButtonContent +
                ", middlePageBackImg=" + middlePageBackImg +
                ", middlePagePopupsImg=" + middlePagePopupsImg +
                ", middlePagePopupsTime=" + middlePagePopupsTime +
                ", middlePageJumpUrl=" + middlePageJumpUrl +
                ", middlePageBackColor=" + middlePageBackColor +
                ", createUser=" + createUser +
                ", createTime=" + createTime +
                ", modifyUser=" + modifyUser +
                ", modifyTime=" + modifyTime +
                "}";
    }
}

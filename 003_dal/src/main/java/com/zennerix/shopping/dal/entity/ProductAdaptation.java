/*
 * Holds one row of per-product landing-page settings for MyBatis-Plus. The settings cover form
 * layout and folding, agreements, popups, success and intercept pages, the middle page, customer
 * service, the marquee and activity rules. There is no table annotation, so under default
 * MyBatis-Plus settings the class name and camel-case fields map to underscore-separated table and
 * column names, except where @TableField names a column. Plain getters and setters pass values
 * through unchanged, and the string constants supply column names for query wrappers. Most
 * switches are Integer codes of 1 or 2 whose meaning differs from field to field. Several String
 * fields hold raw configuration text that this class never parses.
 */
package com.zennerix.shopping.dal.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import java.io.Serializable;

/**
 * Implements Serializable, so any field added later must also be a serializable type; all current
 * fields are boxed numbers, doubles or strings. No field has a default value, so a freshly
 * constructed instance has every setting null until a setter or the mapper fills it.
 */
public class ProductAdaptation implements Serializable {

	/**
	 * The version is fixed at 1, so serialized instances stay readable after a recompile. Adding
	 * fields keeps that compatibility, but removing a field or changing its type can make older
	 * serialized bytes fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 主键ID
	 */
	@TableId(value = "id", type = IdType.AUTO)
	private Long id;

	/**
	 * 关联产品id
	 */
	private Integer productId;

	/**
	 * 表单金额:1-关闭,2-开启
	 */
	private Integer formAmount;

	/**
	 * 表单字段
	 */
	private String formFields;

	/**
	 * 表单二次折叠字段
	 */
	private String formSecondFoldFields;

	/**
	 * 表单三次折叠字段
	 */
	private String formThirdFoldFields;

	/**
	 * 表单其余折叠字段
	 */
	private String formOtherFoldFields;

	/**
	 * 表单折叠：1-关闭,2-开启
	 */
	private Integer formFoldStatus;

	/**
	 * 协议标题
	 */
	private String protocolTitle;

	/**
	 * 协议内容
	 */
	private String protocolContent;

	/**
	 * 领取轮播效果。1-不显示,2-显示
	 */
	private Integer showCarousel;

	/**
	 * 领取轮播内容
	 */
	private String carouselContent;

	/**
	 * 表单边框颜色
	 */
	private String formFrameColor;

	/**
	 * 成功页-标题
	 */
	private String successPageTitle;

	/**
	 * 成功页-副标题
	 */
	private String successPageSubtitle;

	/**
	 * 成功页-跳转链接
	 */
	private String successPageUrl;

	/**
	 * 年龄限制开始
	 */
	@TableField(updateStrategy = FieldStrategy.IGNORED)
	private Integer ageLimitStart;

	/**
	 * 年龄限制结束
	 */
	@TableField(updateStrategy = FieldStrategy.IGNORED)
	private Integer ageLimitEnd;

	/**
	 * 弹窗类型：1-交替展示，2-随机展示
	 */
	private Integer popupType;

	/**
	 * 第一张图片
	 */
	private String firstPopupImg;

	/**
	 * 第二张图
	 */
	private String secondPopupImg;

	/**
	 * 图片显示时间 单位s
	 */
	private Double popupShowTime;
	
	/**
	 * IGNORED makes MyBatis-Plus write this column on updates even when the value is null. Setting
	 * popupJumpTime to null and calling updateById therefore clears the stored value. The fields
	 * around it keep the global strategy, which by default leaves the column untouched when the
	 * field is null.
	 */
	@TableField(updateStrategy = FieldStrategy.IGNORED)
	private Double popupJumpTime;
	
	/**
	 * The column name is given explicitly as popup_Jump_position, including the capital J, and the
	 * POPUP_JUMP_POSITION constant below uses the same spelling. Changing either one alone would
	 * make wrapper queries and entity mapping refer to different column names on databases where
	 * column names are case-sensitive.
	 */
	@TableField("popup_Jump_position")
	private Integer popupJumpPosition;
	

	/**
	 * 验证码标题
	 */
	private String captchaTitle;

	/**
	 * 落地页头部视频或者图片，1-图片，2-视频
	 */
	private Integer headContentType;

	/**
	 * 落地页头部视频
	 */
	private String headVideos;

	/**
	 * The intercept-popup image, position id, position link and the two button texts are stored
	 * and returned exactly as given. Nothing here validates them, so an empty or null value
	 * reaches the reader of the entity unchanged.
	 */
	private String interceptPopupImg;

	private String interceptPositionId;

	private String interceptPositionLink;

	private String interceptButtonTxt1;

	private String interceptButtonTxt2;

	/**
	 * 1-不跳转，2-跳转
	 */
	private Integer interceptJumpStatus;

	/**
	 * 成功页面类型：1-默认，2-广告位,3-引导开启
	 */
	private Integer successPageType;

	/**
	 * 弹窗成功页点击类型：1-只能点返回按钮，2-点击任意区域返回
	 */
	private Integer successClickType;

	/**
	 * 成功页类型为默认的
	 */
	private String successBannerUrl;

	/**
	 * 成功页类型为广告位的
	 */
	private String successPositionId;

	/**
	 * 成功页类型为广告位的
	 */
	private String successPositionLink;

	/**
	 * 成功页类型为引导开启的
	 */
	private String successImgUrl;

	/**
	 * 1-不跳转，2-跳转
	 */
	private Integer successJumpStatus;

	/**
	 * Unlike most switches in this class, the allowed codes for this field are not listed here.
	 * Check how existing rows and readers use it before introducing a new value; submitButtonImg
	 * below is the image-related companion field.
	 */
	private Integer submitButtonType;

	/**
	 * 提交按钮-按钮图片替代
	 */
	private String submitButtonImg;

	/**
	 * 是否支持自动填写地址 1-不支持，2-支持
	 */
	private Integer autoAddress;

	/**
	 * 表单标题
	 */
	private String formTitle;

	/**
	 * 提交时间小于10秒显示倒计时,1-不显示,2-显示
	 */
	private Integer showCountdown;

	/**
	 * 折叠状态,1-折叠,2-不折叠
	 */
	private Integer foldStatus;

	/**
	 * 过滤关键词提示
	 */
	private String filterKeywordHint;

	/**
	 * 是否使用地址库：1-使用，2-不使用
	 */
	private String addressLibrary;

	/**
	 * 地址库ID
	 */
	private Integer addressLibraryId;

	/**
	 * The template id is an Integer reference and dynamicPopupConfig is free text stored as one
	 * string column. This class neither checks that the id exists nor parses the config.
	 */
	private Integer dynamicPopupTemplateId;

	private String dynamicPopupConfig;

	/**
	 * 是否开启用户身份凭证 1-不开启，2-开启
	 */
	private Integer userAuthCheckStatus;
	

	/**
	 * formPopupConfig and multiOptionConfig are raw strings with no column constants in this
	 * class. Neither appears in toString output, so logging an instance will not show them.
	 */
	private String formPopupConfig;
	
	private String multiOptionConfig;
	
	/**
	 * 活动规则是否开启：1-不开启，2-开启
	 */
	private Integer activityRuleStatus;
	
	/**
	 * 活动规则标题icon
	 */
	private String activityRuleIcon;
	
	/**
	 * 活动规则标题
	 */
	private String activityRuleTitle;
	
	/**
	 * 规则内容
	 */
	private String activityRuleContent;
	
	/**
	 * 按钮文案
	 */
	private String activityRuleButtonContent;
	
	/**
	 * 第一张图片显示时间 单位s
	 */
	private Double popupShowTimeFirst;
	
	/**
	 * 是否展示提交按钮倒计时：1-非锁定，2-锁定
	 */
	private Integer submitButtonCountdownStatus;
	
	/**
	 * 标题是否展示倒计时：1-展示，2-不展示
	 */
	private Integer formTitleCountdownStatus;
	
	/**
	 * 跑马灯状态：1-不开启，2-开启
	 */
	private Integer marqueeStatus;
	
	/**
	 * 跑马灯内容
	 */
	private String marqueeContent;
	
	/**
	 * 落地页表单
	 */
	private Integer landingPageFormType;
	
	/**
	 * 协议内容
	 */
	private String agreements;
	
	/**
	 * 落地页底部点击类型
	 */
	private Integer showCustomerService;
	
	/**
	 * 客服二维码
	 */
	private String customerServiceImg;
	
	/**
	 * 客服二维码链接跳转地址
	 */
	private String customerServiceLink;
	
	/**
	 * 底部内容
	 */
	private String bottomContent;
	/**
	 * 小程序路径
	 */
	private String miniProgramPath;
	
	/**
	 * 小程序ID
	 */
	private String miniProgramId;
	
	/**
	 * 最佳权益图片
	 */
	private String bestAwardImg;
	
	/**
	 * 是否自动转盘： 1-自动转盘，2-点击转盘
	 */
	private Integer autoTurntable;
	
	
	/**
	 * 免责声明位置类型，1-底部，2-中间
	 */
	private Integer statementPositionType;
	
	/**
	 * logo
	 */
	private String logoImg;
	
	/**
	 * 是否存在中间页：1-不存在，2-存在
	 */
	private Integer existMiddlePage;
	
	/**
	 * 二维码页底色
	 */
	private String qrCodePageBackColor;
	
	/**
	 * 二维码页图片
	 */
	private String qrCodePageImg;
	
	/**
	 * 表单页底色
	 */
	private String formPageBackColor;
	
	/**
	 * 表单页图片
	 */
	private String formPageImg;
	
	/**
	 * 中间页关闭时间
	 */
	private Double middlePageCloseTime;
	
	/**
	 * 是否展示表单
	 */
	private Integer showForm;
	
	/**
	 * 下载浮层图
	 */
	private String downloadFloatImg;
	
	/**
	 * 下载按钮浮层图
	 */
	private String downloadButtonFloatImg;
	
	

	/**
	 * These column-name constants are meant for MyBatis-Plus query wrappers and cover the fields
	 * from id through user_auth_check_status. Fields declared after userAuthCheckStatus, such as
	 * formPopupConfig, showForm or logoImg, have no constant here. A wrapper that filters on those
	 * columns has to write the column name itself.
	 */
	public static final String ID = "id";

	public static final String PRODUCT_ID = "product_id";

	public static final String FORM_AMOUNT = "form_amount";

	public static final String FORM_FIELDS = "form_fields";

	public static final String FORM_SECOND_FOLD_FIELDS = "form_second_fold_fields";

	public static final String FORM_THIRD_FOLD_FIELDS = "form_third_fold_fields";

	public static final String FORM_OTHER_FOLD_FIELDS = "form_other_fold_fields";

	public static final String FORM_FOLD_STATUS = "form_fold_status";

	public static final String PROTOCOL_TITLE = "protocol_title";

	public static final String PROTOCOL_CONTENT = "protocol_content";

	public static final String SHOW_CAROUSEL = "show_carousel";

	public static final String CAROUSEL_CONTENT = "carousel_content";

	public static final String FORM_FRAME_COLOR = "form_frame_color";

	public static final String SUCCESS_PAGE_TITLE = "success_page_title";

	public static final String SUCCESS_PAGE_SUBTITLE = "success_page_subtitle";

	public static final String SUCCESS_PAGE_URL = "success_page_url";

	public static final String AGE_LIMIT_START = "age_limit_start";

	public static final String AGE_LIMIT_END = "age_limit_end";

	public static final String POPUP_TYPE = "popup_type";

	public static final String FIRST_POPUP_IMG = "first_popup_img";

	public static final String SECOND_POPUP_IMG = "second_popup_img";

	public static final String POPUP_SHOW_TIME = "popup_show_time";

	public static final String POPUP_JUMP_TIME = "popup_jump_time";

	public static final String POPUP_JUMP_POSITION = "popup_Jump_position";

	public static final String CAPTCHA_TITLE = "captcha_title";

	public static final String HEAD_CONTENT_TYPE = "head_content_type";

	public static final String HEAD_VIDEOS = "head_videos";

	public static final String INTERCEPT_POPUP_IMG = "intercept_popup_img";

	public static final String INTERCEPT_POSITION_ID = "intercept_position_id";

	public static final String INTERCEPT_POSITION_LINK = "intercept_position_link";

	public static final String INTERCEPT_BUTTON_TXT1 = "intercept_button_txt1";

	public static final String INTERCEPT_BUTTON_TXT2 = "intercept_button_txt2";

	public static final String INTERCEPT_JUMP_STATUS = "intercept_jump_status";

	public static final String SUCCESS_PAGE_TYPE = "success_page_type";

	public static final String SUCCESS_CLICK_TYPE = "success_click_type";

	public static final String SUCCESS_BANNER_URL = "success_banner_url";

	public static final String SUCCESS_POSITION_ID = "success_position_id";

	public static final String SUCCESS_POSITION_LINK = "success_position_link";

	public static final String SUCCESS_IMG_URL = "success_img_url";

	public static final String SUCCESS_JUMP_STATUS = "success_jump_status";

	public static final String SUBMIT_BUTTON_TYPE = "submit_button_type";

	public static final String SUBMIT_BUTTON_IMG = "submit_button_img";

	public static final String AUTO_ADDRESS = "auto_address";

	public static final String FORM_TITLE = "form_title";

	public static final String SHOW_COUNTDOWN = "show_countdown";

	public static final String FOLD_STATUS = "fold_status";

	public static final String FILTER_KEYWORD_HINT = "filter_keyword_hint";

	public static final String ADDRESS_LIBRARY = "address_library";

	public static final String ADDRESS_LIBRARY_ID = "address_library_id";

	public static final String DYNAMIC_POPUP_TEMPLATE_ID = "dynamic_popup_template_id";

	public static final String DYNAMIC_POPUP_CONFIG = "dynamic_popup_config";

	/**
	 * This is the last column constant in the class. Any constant added for a later field must
	 * follow the same underscore naming that MyBatis-Plus derives from the field name.
	 */
	public static final String USER_AUTH_CHECK_STATUS = "user_auth_check_status";

	/**
	 * The existing note gives no codes for showForm, so a null, 1 or 2 here is passed through
	 * without interpretation. Unboxing the result into an int throws NullPointerException when the
	 * column is null.
	 */
	public Integer getShowForm() {
		return showForm;
	}

	public void setShowForm(Integer showForm) {
		this.showForm = showForm;
	}

	public String getDownloadFloatImg() {
		return downloadFloatImg;
	}

	public void setDownloadFloatImg(String downloadFloatImg) {
		this.downloadFloatImg = downloadFloatImg;
	}

	public String getDownloadButtonFloatImg() {
		return downloadButtonFloatImg;
	}

	public void setDownloadButtonFloatImg(String downloadButtonFloatImg) {
		this.downloadButtonFloatImg = downloadButtonFloatImg;
	}

	/**
	 * The close time is a Double and may be fractional; for example, 2.5 means two and a half
	 * seconds. It is null when the column is null, so callers must check for null before doing
	 * arithmetic with it.
	 */
	public Double getMiddlePageCloseTime() {
		return middlePageCloseTime;
	}

	public void setMiddlePageCloseTime(Double middlePageCloseTime) {
		this.middlePageCloseTime = middlePageCloseTime;
	}

	public Integer getExistMiddlePage() {
		return existMiddlePage;
	}

	public void setExistMiddlePage(Integer existMiddlePage) {
		this.existMiddlePage = existMiddlePage;
	}

	public String getQrCodePageBackColor() {
		return qrCodePageBackColor;
	}

	public void setQrCodePageBackColor(String qrCodePageBackColor) {
		this.qrCodePageBackColor = qrCodePageBackColor;
	}

	public String getQrCodePageImg() {
		return qrCodePageImg;
	}

	public void setQrCodePageImg(String qrCodePageImg) {
		this.qrCodePageImg = qrCodePageImg;
	}

	public String getFormPageBackColor() {
		return formPageBackColor;
	}

	public void setFormPageBackColor(String formPageBackColor) {
		this.formPageBackColor = formPageBackColor;
	}

	public String getFormPageImg() {
		return formPageImg;
	}

	public void setFormPageImg(String formPageImg) {
		this.formPageImg = formPageImg;
	}

	public String getLogoImg() {
		return logoImg;
	}

	public void setLogoImg(String logoImg) {
		this.logoImg = logoImg;
	}

	/**
	 * In this code 1 means bottom and 2 means middle. That is a placement choice, not the on/off
	 * pattern most other 1/2 fields use.
	 */
	public Integer getStatementPositionType() {
		return statementPositionType;
	}

	public void setStatementPositionType(Integer statementPositionType) {
		this.statementPositionType = statementPositionType;
	}

	public String getBestAwardImg() {
		return bestAwardImg;
	}

	public void setBestAwardImg(String bestAwardImg) {
		this.bestAwardImg = bestAwardImg;
	}

	/**
	 * Here 1 means automatic spinning and 2 means spin on click. That is the reverse of fields
	 * where 1 is the off state, so check the field note before comparing codes.
	 */
	public Integer getAutoTurntable() {
		return autoTurntable;
	}

	public void setAutoTurntable(Integer autoTurntable) {
		this.autoTurntable = autoTurntable;
	}

	public String getMiniProgramPath() {
		return miniProgramPath;
	}

	public void setMiniProgramPath(String miniProgramPath) {
		this.miniProgramPath = miniProgramPath;
	}

	public String getMiniProgramId() {
		return miniProgramId;
	}

	public void setMiniProgramId(String miniProgramId) {
		this.miniProgramId = miniProgramId;
	}

	public Integer getShowCustomerService() {
		return showCustomerService;
	}

	public void setShowCustomerService(Integer showCustomerService) {
		this.showCustomerService = showCustomerService;
	}

	public String getCustomerServiceImg() {
		return customerServiceImg;
	}

	public void setCustomerServiceImg(String customerServiceImg) {
		this.customerServiceImg = customerServiceImg;
	}

	public String getCustomerServiceLink() {
		return customerServiceLink;
	}

	public void setCustomerServiceLink(String customerServiceLink) {
		this.customerServiceLink = customerServiceLink;
	}

	public String getBottomContent() {
		return bottomContent;
	}

	public void setBottomContent(String bottomContent) {
		this.bottomContent = bottomContent;
	}


	public String getAgreements() {
		return agreements;
	}

	public void setAgreements(String agreements) {
		this.agreements = agreements;
	}

	public Integer getLandingPageFormType() {
		return landingPageFormType;
	}

	public void setLandingPageFormType(Integer landingPageFormType) {
		this.landingPageFormType = landingPageFormType;
	}

	/**
	 * This is the display time for the first popup image, separate from popupShowTime. With a
	 * first time of 3.0 and a general time of 1.5, the first image would hold for 3 seconds and
	 * other images would use 1.5 seconds. That example assumes the reader applies them that way;
	 * this class only stores the two values.
	 */
	public Double getPopupShowTimeFirst() {
		return popupShowTimeFirst;
	}

	public void setPopupShowTimeFirst(Double popupShowTimeFirst) {
		this.popupShowTimeFirst = popupShowTimeFirst;
	}

	public Integer getActivityRuleStatus() {
		return activityRuleStatus;
	}

	public void setActivityRuleStatus(Integer activityRuleStatus) {
		this.activityRuleStatus = activityRuleStatus;
	}

	public String getActivityRuleIcon() {
		return activityRuleIcon;
	}

	public void setActivityRuleIcon(String activityRuleIcon) {
		this.activityRuleIcon = activityRuleIcon;
	}

	public String getActivityRuleTitle() {
		return activityRuleTitle;
	}

	public void setActivityRuleTitle(String activityRuleTitle) {
		this.activityRuleTitle = activityRuleTitle;
	}

	public String getActivityRuleContent() {
		return activityRuleContent;
	}

	public void setActivityRuleContent(String activityRuleContent) {
		this.activityRuleContent = activityRuleContent;
	}

	public String getActivityRuleButtonContent() {
		return activityRuleButtonContent;
	}

	public void setActivityRuleButtonContent(String activityRuleButtonContent) {
		this.activityRuleButtonContent = activityRuleButtonContent;
	}

	public Integer getSubmitButtonCountdownStatus() {
		return submitButtonCountdownStatus;
	}

	public void setSubmitButtonCountdownStatus(Integer submitButtonCountdownStatus) {
		this.submitButtonCountdownStatus = submitButtonCountdownStatus;
	}

	/**
	 * In this field 1 shows the countdown and 2 hides it. That is the opposite of
	 * submitButtonCountdownStatus and marqueeStatus, where 2 is the enabled state.
	 */
	public Integer getFormTitleCountdownStatus() {
		return formTitleCountdownStatus;
	}

	public void setFormTitleCountdownStatus(Integer formTitleCountdownStatus) {
		this.formTitleCountdownStatus = formTitleCountdownStatus;
	}

	public Integer getMarqueeStatus() {
		return marqueeStatus;
	}

	public void setMarqueeStatus(Integer marqueeStatus) {
		this.marqueeStatus = marqueeStatus;
	}

	public String getMarqueeContent() {
		return marqueeContent;
	}

	public void setMarqueeContent(String marqueeContent) {
		this.marqueeContent = marqueeContent;
	}

	public String getMultiOptionConfig() {
		return multiOptionConfig;
	}

	public void setMultiOptionConfig(String multiOptionConfig) {
		this.multiOptionConfig = multiOptionConfig;
	}

	public String getFormPopupConfig() {
		return formPopupConfig;
	}

	public void setFormPopupConfig(String formPopupConfig) {
		this.formPopupConfig = formPopupConfig;
	}

	/**
	 * Returns null for an entity that has not been inserted yet. After an insert through
	 * MyBatis-Plus with IdType.AUTO, it holds the key the database generated.
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Leave id null before an insert so that the database auto-increment assigns it. For
	 * updateById, the id must be set, because it selects the row to update.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	/**
	 * The value is boxed and is null when the column is null. Code that compares it with == 2 or
	 * unboxes it to int must handle null first, or it will throw NullPointerException.
	 */
	public Integer getFormAmount() {
		return formAmount;
	}

	public void setFormAmount(Integer formAmount) {
		this.formAmount = formAmount;
	}

	public String getFormFields() {
		return formFields;
	}

	public void setFormFields(String formFields) {
		this.formFields = formFields;
	}

	public String getFormSecondFoldFields() {
		return formSecondFoldFields;
	}

	public void setFormSecondFoldFields(String formSecondFoldFields) {
		this.formSecondFoldFields = formSecondFoldFields;
	}

	public String getFormThirdFoldFields() {
		return formThirdFoldFields;
	}

	public void setFormThirdFoldFields(String formThirdFoldFields) {
		this.formThirdFoldFields = formThirdFoldFields;
	}

	public String getFormOtherFoldFields() {
		return formOtherFoldFields;
	}

	public void setFormOtherFoldFields(String formOtherFoldFields) {
		this.formOtherFoldFields = formOtherFoldFields;
	}

	public Integer getFormFoldStatus() {
		return formFoldStatus;
	}

	public void setFormFoldStatus(Integer formFoldStatus) {
		this.formFoldStatus = formFoldStatus;
	}

	public String getProtocolTitle() {
		return protocolTitle;
	}

	public void setProtocolTitle(String protocolTitle) {
		this.protocolTitle = protocolTitle;
	}

	public String getProtocolContent() {
		return protocolContent;
	}

	public void setProtocolContent(String protocolContent) {
		this.protocolContent = protocolContent;
	}

	public Integer getShowCarousel() {
		return showCarousel;
	}

	public void setShowCarousel(Integer showCarousel) {
		this.showCarousel = showCarousel;
	}

	public String getCarouselContent() {
		return carouselContent;
	}

	public void setCarouselContent(String carouselContent) {
		this.carouselContent = carouselContent;
	}

	public String getFormFrameColor() {
		return formFrameColor;
	}

	public void setFormFrameColor(String formFrameColor) {
		this.formFrameColor = formFrameColor;
	}

	public String getSuccessPageTitle() {
		return successPageTitle;
	}

	public void setSuccessPageTitle(String successPageTitle) {
		this.successPageTitle = successPageTitle;
	}

	public String getSuccessPageSubtitle() {
		return successPageSubtitle;
	}

	public void setSuccessPageSubtitle(String successPageSubtitle) {
		this.successPageSubtitle = successPageSubtitle;
	}

	public String getSuccessPageUrl() {
		return successPageUrl;
	}

	public void setSuccessPageUrl(String successPageUrl) {
		this.successPageUrl = successPageUrl;
	}

	public Integer getAgeLimitStart() {
		return ageLimitStart;
	}

	/**
	 * Because this column uses the IGNORED update strategy, passing null and then calling
	 * updateById writes NULL to age_limit_start. This removes the lower age bound instead of
	 * leaving the old one in place.
	 */
	public void setAgeLimitStart(Integer ageLimitStart) {
		this.ageLimitStart = ageLimitStart;
	}

	public Integer getAgeLimitEnd() {
		return ageLimitEnd;
	}

	/**
	 * Like ageLimitStart, a null here is written through on update and clears the upper bound. The
	 * setter does not check that the end is at least the start, so a pair such as 30 and 18 is
	 * stored as given.
	 */
	public void setAgeLimitEnd(Integer ageLimitEnd) {
		this.ageLimitEnd = ageLimitEnd;
	}

	public Integer getPopupType() {
		return popupType;
	}

	public void setPopupType(Integer popupType) {
		this.popupType = popupType;
	}

	public String getFirstPopupImg() {
		return firstPopupImg;
	}

	public void setFirstPopupImg(String firstPopupImg) {
		this.firstPopupImg = firstPopupImg;
	}

	public String getSecondPopupImg() {
		return secondPopupImg;
	}

	public void setSecondPopupImg(String secondPopupImg) {
		this.secondPopupImg = secondPopupImg;
	}

	public Double getPopupShowTime() {
		return popupShowTime;
	}

	public void setPopupShowTime(Double popupShowTime) {
		this.popupShowTime = popupShowTime;
	}

	public Double getPopupJumpTime() {
		return popupJumpTime;
	}

	/**
	 * Because of the IGNORED strategy, null is written to popup_jump_time on updateById. Set the
	 * old value back explicitly if an update should not clear it.
	 */
	public void setPopupJumpTime(Double popupJumpTime) {
		this.popupJumpTime = popupJumpTime;
	}

	public Integer getPopupJumpPosition() {
		return popupJumpPosition;
	}

	public void setPopupJumpPosition(Integer popupJumpPosition) {
		this.popupJumpPosition = popupJumpPosition;
	}

	public String getCaptchaTitle() {
		return captchaTitle;
	}

	public void setCaptchaTitle(String captchaTitle) {
		this.captchaTitle = captchaTitle;
	}

	public Integer getHeadContentType() {
		return headContentType;
	}

	public void setHeadContentType(Integer headContentType) {
		this.headContentType = headContentType;
	}

	public String getHeadVideos() {
		return headVideos;
	}

	public void setHeadVideos(String headVideos) {
		this.headVideos = headVideos;
	}

	public String getInterceptPopupImg() {
		return interceptPopupImg;
	}

	public void setInterceptPopupImg(String interceptPopupImg) {
		this.interceptPopupImg = interceptPopupImg;
	}

	public String getInterceptPositionId() {
		return interceptPositionId;
	}

	public void setInterceptPositionId(String interceptPositionId) {
		this.interceptPositionId = interceptPositionId;
	}

	public String getInterceptPositionLink() {
		return interceptPositionLink;
	}

	public void setInterceptPositionLink(String interceptPositionLink) {
		this.interceptPositionLink = interceptPositionLink;
	}

	public String getInterceptButtonTxt1() {
		return interceptButtonTxt1;
	}

	public void setInterceptButtonTxt1(String interceptButtonTxt1) {
		this.interceptButtonTxt1 = interceptButtonTxt1;
	}

	public String getInterceptButtonTxt2() {
		return interceptButtonTxt2;
	}

	public void setInterceptButtonTxt2(String interceptButtonTxt2) {
		this.interceptButtonTxt2 = interceptButtonTxt2;
	}

	public Integer getInterceptJumpStatus() {
		return interceptJumpStatus;
	}

	public void setInterceptJumpStatus(Integer interceptJumpStatus) {
		this.interceptJumpStatus = interceptJumpStatus;
	}

	public Integer getSuccessPageType() {
		return successPageType;
	}

	public void setSuccessPageType(Integer successPageType) {
		this.successPageType = successPageType;
	}

	public Integer getSuccessClickType() {
		return successClickType;
	}

	public void setSuccessClickType(Integer successClickType) {
		this.successClickType = successClickType;
	}

	public String getSuccessBannerUrl() {
		return successBannerUrl;
	}

	public void setSuccessBannerUrl(String successBannerUrl) {
		this.successBannerUrl = successBannerUrl;
	}

	public String getSuccessPositionId() {
		return successPositionId;
	}

	public void setSuccessPositionId(String successPositionId) {
		this.successPositionId = successPositionId;
	}

	public String getSuccessPositionLink() {
		return successPositionLink;
	}

	public void setSuccessPositionLink(String successPositionLink) {
		this.successPositionLink = successPositionLink;
	}

	public String getSuccessImgUrl() {
		return successImgUrl;
	}

	public void setSuccessImgUrl(String successImgUrl) {
		this.successImgUrl = successImgUrl;
	}

	public Integer getSuccessJumpStatus() {
		return successJumpStatus;
	}

	public void setSuccessJumpStatus(Integer successJumpStatus) {
		this.successJumpStatus = successJumpStatus;
	}

	public Integer getSubmitButtonType() {
		return submitButtonType;
	}

	public void setSubmitButtonType(Integer submitButtonType) {
		this.submitButtonType = submitButtonType;
	}

	public String getSubmitButtonImg() {
		return submitButtonImg;
	}

	public void setSubmitButtonImg(String submitButtonImg) {
		this.submitButtonImg = submitButtonImg;
	}

	public Integer getAutoAddress() {
		return autoAddress;
	}

	public void setAutoAddress(Integer autoAddress) {
		this.autoAddress = autoAddress;
	}

	public String getFormTitle() {
		return formTitle;
	}

	public void setFormTitle(String formTitle) {
		this.formTitle = formTitle;
	}

	public Integer getShowCountdown() {
		return showCountdown;
	}

	public void setShowCountdown(Integer showCountdown) {
		this.showCountdown = showCountdown;
	}

	/**
	 * The codes here are 1 for folded and 2 for not folded. That is inverted compared with
	 * formFoldStatus, where 2 means folding is on.
	 */
	public Integer getFoldStatus() {
		return foldStatus;
	}

	public void setFoldStatus(Integer foldStatus) {
		this.foldStatus = foldStatus;
	}

	public String getFilterKeywordHint() {
		return filterKeywordHint;
	}

	public void setFilterKeywordHint(String filterKeywordHint) {
		this.filterKeywordHint = filterKeywordHint;
	}

	/**
	 * This flag is a String, unlike the Integer switches around it, so comparisons must use "1"
	 * and "2". Comparing against Integer values 1 or 2 with equals will never match.
	 */
	public String getAddressLibrary() {
		return addressLibrary;
	}

	public void setAddressLibrary(String addressLibrary) {
		this.addressLibrary = addressLibrary;
	}

	public Integer getAddressLibraryId() {
		return addressLibraryId;
	}

	public void setAddressLibraryId(Integer addressLibraryId) {
		this.addressLibraryId = addressLibraryId;
	}

	public Integer getDynamicPopupTemplateId() {
		return dynamicPopupTemplateId;
	}

	public void setDynamicPopupTemplateId(Integer dynamicPopupTemplateId) {
		this.dynamicPopupTemplateId = dynamicPopupTemplateId;
	}

	public String getDynamicPopupConfig() {
		return dynamicPopupConfig;
	}

	public void setDynamicPopupConfig(String dynamicPopupConfig) {
		this.dynamicPopupConfig = dynamicPopupConfig;
	}

	public Integer getUserAuthCheckStatus() {
		return userAuthCheckStatus;
	}

	public void setUserAuthCheckStatus(Integer userAuthCheckStatus) {
		this.userAuthCheckStatus = userAuthCheckStatus;
	}

	/**
	 * Builds a one-line summary of the fields from id through userAuthCheckStatus, in declaration
	 * order. Fields declared after userAuthCheckStatus are left out.
	 */
	@Override
	public String toString() {
		// Plain string concatenation prints null fields as the text null and never throws on them.
		// Long text fields such as protocolContent and carouselContent are included in full, so
		// logging an instance can produce very long lines.
		return "ProductAdaptation{" +
				"id=" + id +
				", productId=" + productId +
				", formAmount=" + formAmount +
				", formFields=" + formFields +
				", formSecondFoldFields=" + formSecondFoldFields +
				", formThirdFoldFields=" + formThirdFoldFields +
				", formOtherFoldFields=" + formOtherFoldFields +
				", formFoldStatus=" + formFoldStatus +
				", protocolTitle=" + protocolTitle +
				", protocolContent=" + protocolContent +
				", showCarousel=" + showCarousel +
				", carouselContent=" + carouselContent +
				", formFrameColor=" + formFrameColor +
				", successPageTitle=" + successPageTitle +
				", successPageSubtitle=" + successPageSubtitle +
				", successPageUrl=" + successPageUrl +
				", ageLimitStart=" + ageLimitStart +
				", ageLimitEnd=" + ageLimitEnd +
				", popupType=" + popupType +
				", firstPopupImg=" + firstPopupImg +
				", secondPopupImg=" + secondPopupImg +
				", popupShowTime=" + popupShowTime +
				", popupJumpTime=" + popupJumpTime +
				", popupJumpPosition=" + popupJumpPosition +
				", captchaTitle=" + captchaTitle +
				", headContentType=" + headContentType +
				", headVideos=" + headVideos +
				", interceptPopupImg=" + interceptPopupImg +
				", interceptPositionId=" + interceptPositionId +
				", interceptPositionLink=" + interceptPositionLink +
				", interceptButtonTxt1=" + interceptButtonTxt1 +
				", interceptButtonTxt2=" + interceptButtonTxt2 +
				", interceptJumpStatus=" + interceptJumpStatus +
				", successPageType=" + successPageType +
				", successClickType=" + successClickType +
				", successBannerUrl=" + successBannerUrl +
				", successPositionId=" + successPositionId +
				", successPositionLink=" + successPositionLink +
				", successImgUrl=" + successImgUrl +
				", successJumpStatus=" + successJumpStatus +
				", submitButtonType=" + submitButtonType +
				", submitButtonImg=" + submitButtonImg +
				", autoAddress=" + autoAddress +
				", formTitle=" + formTitle +
				", showCountdown=" + showCountdown +
				", foldStatus=" + foldStatus +
				", filterKeywordHint=" + filterKeywordHint +
				", addressLibrary=" + addressLibrary +
				", addressLibraryId=" + addressLibraryId +
				", dynamicPopupTemplateId=" + dynamicPopupTemplateId +
				", dynamicPopupConfig=" + dynamicPopupConfig +
				", userAuthCheckStatus=" + userAuthCheckStatus +
				"}";
	}
}

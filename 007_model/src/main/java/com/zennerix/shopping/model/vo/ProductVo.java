package com.zennerix.shopping.model.vo;

import com.zennerix.shopping.model.dto.DownloadConfig;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class ProductVo implements Serializable {
	/**
	 * Keep this value fixed so that instances serialized earlier still deserialize after fields
	 * are added; the new fields then read as null. Changing it makes previously stored data fail
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private Integer id;
    private Integer advertiserId;
    private String advertiserName;
    private String productTitle;
    private String productName;
    private Integer templateId;
    private String templateUrl;
    /**
     * 头部区域图片地址
     */
    private String headImgs;
    /**
     * 中部区域图片地址
     */
    private String middleImgs;
    /**
     * 底部区域图片地址
     */
    private String bottomImgs;
    /**
     * 第四个内容区域图片地址
     */
    private String fourthContentImgs;
    /**
     * 头部按钮图片地址
     */
    private String headImgsButton;
    /**
     * 底部导航
     */
    private String bottomNavigationImgs;
    private Integer interceptSwitch;
    private Integer interceptProductId;
    private String interceptPopupContent;
    private String interceptPopupUrl;
    private Integer successProductId;
    private String successProductUrl;
    /**
     * BigDecimal.equals also compares scale, so prices of 10.0 and 10.00 make two otherwise
     * identical VOs unequal under the generated equals. Use compareTo when only the amount
     * matters.
     */
    private BigDecimal price;
    private BigDecimal marketPrice;
    /**
     * 手机号选项（11位手机号、座机、全部）
     * 1-11位手机号
     * 2-座机
     * 3-全部
     */
    private String mobile;
    private Integer status;
    /**
     * Date is mutable, and like every other field it feeds equals and hashCode. A VO used as a map
     * key or set element must not be modified afterwards, or lookups will no longer find it.
     */
    private Date createTime;
    /**
     * 错误跳失败页跳转的url
     */
    private String errorUrl;
    /**
     * 模版支持智汇屏和灵析 0灵析，1智汇屏
     */
    private Integer platformType;
    /**
     * 原型图对应的id
     */
    private String transId;
    /**
     * 埋点id
     */
    private String trackingId;
    /**
     * 页面标题
     */
    private String pageTitle;
    /**
     * 是否开启多选价格 默认开启 0开启  1不开启
     */
    private Integer isMultiPrice;
    /**
     * 表单按钮文案
     */
    private String buttonContent;
    /**
     * 是否显示备注 默认显示 0显示  1不显示
     */
    private Integer showRemark;
    /**
     * 是否显示价格 默认显示 0显示  1不显示
     */
    private Integer showPrice;
    /**
     * 是否显示提交按钮倒计时 默认不显示 0显示  1不显示
     */
    private Integer isCountdown;
    /**
     * 提交成功按钮文案
     */
    private String suctButtonContent;
    /**
     * 商品单位:元/盒/箱/只
     */
    private String productUnits;
    /**
     * 中间页背景
     */
    private String middlePageBackImg;
    /**
     * 中间页弹窗
     */
    private String middlePagePopupsImg;
    /**
     * 中间页延迟几秒关闭弹窗
     */
    private Double middlePagePopupsTime;
    /**
     * 中间页弹窗关闭后跳转url
     */
    private String middlePageJumpUrl;
    /**
     * 中间页背景颜色
     */
    private String middlePageBackColor;
    /**
     * 详情页自动跳转0：否 1：是 默认否
     */
    private Integer middlePageAutoJump;
    /**
     * 详情页自动跳转时间
     */
    private Double middlePageAutoJumpTime;
    /**
     * 表单数量 最少1个 最多2个
     */
    private Integer formAmount;
    /**
     * 需要采集的表单：格式 value:1 1-姓名 2-手机号 3-微信 4-qq 5-邮箱 6-地址 7-备注 8-面试单位 9-职业 10-收货姓名 ......
     */
    private String formFields;
    /**
     * 用户协议标题
     */
    private String protocolTitle;
    /**
     * 用户协议地址
     */
    private String protocolContent;
    /**
     * 顶部轮播 0：不展示， 1：展示
     */
    private Integer showCarousel;
    /**
     * 顶部轮播图片
     */
    private String carouselContent;
    /**
     * 表单框颜色
     */
    private String formFrameColor;
    /**
     * 提交成功标题
     */
    private String successPageTitle;
    /**
     * 提交成功副标题
     */
    private String successPageSubtitle;
    /**
     * 提交成功后跳转地址
     */
    private String successPageUrl;
    /**
     * 多商品配置
     */
    private String multiProductConfig;
    /**
     * 商品外部代码
     */
    private String productExternalCode;
    /**
     * 是否显示浏览量
     */
    private Integer isLiulv;
    /**
     * 年龄区间开始
     */
    private String ageLimitStart;
    /**
     * 年龄区间结束
     */
    private String ageLimitEnd;
    /**
     * 弹窗类型
     */
    private Integer popupType;
    private String firstPopupImg;
    private String secondPopupImg;
    private Double popupShowTime;
    private Double popupJumpTime;
    /**
     * 滑块验证标题
     */
    private String captchaTitle;
    /**
     * 头部图片视频 0图 1视频
     */
    private Integer headContentType;
    /**
     * 头部图片视频地址
     */
    private String headVideos;
    /**
     * 拦截弹窗图片
     */
    private String interceptPopupImg;
    /**
     * 拦截跳转id
     */
    private String interceptPositionId;
    /**
     * 拦截跳转地址
     */
    private String interceptPositionLink;
    /**
     * 0:url跳转  1:广告位跳转
     */
    private Integer successClickType;
    /**
     * 提交成功确定按钮跳转url
     */
    private String successBannerUrl;
    /**
     * 提交成功广告位id
     */
    private String successPositionId;
    /**
     * 提交成功广告位地址
     */
    private String successPositionLink;
    /**
     * 提交成功按钮的类型 0意见框 1图片
     */
    private Integer submitButtonType;
    /**
     * 提交成功按钮图片
     */
    private String submitButtonImg;
    /**
     * 落地页自动定位地址(默认否)
     */
    private Integer autoAddress;
    /**
     * 表单标题
     */
    private String formTitle;
    /**
     * 是否显示倒计时标签
     */
    private Integer showCountdown;
    /**
     * The generated toString prints this value together with all other fields, including
     * orderSmsContent and the limit values, so logging the whole object logs them too.
     */
    private String currentIp;
    /**
     * 抽奖配置
     */
    private String lotteryConfig;
    /**
     * 是否折叠填写表单页面选项1 展示2 隐藏
     */
    private Integer foldStatus;

    /**
     * 弹窗不显示关闭按钮的情况 0 一直显示 1：N次后显示
     */
    private Integer popupsCloseButton;
    /**
     * 多少次弹窗后显示关闭按钮n秒
     */
    private Double popupsDelayTimes;

    /**
     * 落地页地址列表筛选关键词提示
     */
    private String filterKeywordHint;

    /**
     * 落地页地址列表筛选关键词
     */
    private String addressLibrary;

    /**
     * 落地页地址列表禁用关键词
     */
    private String addressBanKeyword;
    /**
     * 设备地域限制详情
     */
    private String limitRegion;
    /**
     * 设备地域限制黑白 0：黑名单 1：白名单
     */
    private Integer limitRegionBlackOrWhite;
    /**
     * 活动多次下单来限制的值（最大的订单数）
     */
    private Integer orderLimit;

    /**
     * 问答配置
     */
    private String questionConfig;

    /**
     * 下单次数限制时间范围(0不限制，1自然天，2自然周，3自然月)
     */
    private Integer orderLimitTimeRange;

    /**
     * 落地页地址库id
     */
    private Integer addressLibraryId;
    /**
     * 落地页地址库url
     */
    private String addressLibraryUrl;

    /**
     * 弹窗跳转位置 1：中间页 2：表单页
     */
    private Integer popupJumpPosition;

    /**
     * 表单第二折叠的字段
     */
    private String formSecondFoldFields;

    /**
     * 表单第三折叠的字段
     */
    private String formThirdFoldFields;

    /**
     * 表单其他折叠的字段
     */
    private String formOtherFoldFields;
    /**
     * 表单折叠状态 0全部折叠 1第二折叠展开
     */
    private Integer formFoldStatus;

    /**
     * 限流策略
     */
    private LimitStrategy limitStrategy;

    /**
     * 商品访问类型 0:图+表单，1:图+表单+表单，3图+二维码
     */
    private Integer visitType;

    /**
     * 下载配置
     */
    private DownloadConfig downloadConfig;

    /**
     * 拦截按钮文字1
     */
    private String interceptButtonTxt1;

    /**
     * 拦截按钮文字2
     */
    private String interceptButtonTxt2;

    /**
     * 拦截跳转状态
     */
    private Integer interceptJumpStatus;

    /**
     * 支付时所使用的页面 0默认页面 1自定义页面
     */
    private Integer successPageType;
    /**
     * 自定义成功支付页
     */
    private String successImgUrl;

    /**
     * 提交成功跳转状态
     */
    private Integer successJumpStatus;
    /**
     * 动态弹窗表单模板id
     */
    private Integer dynamicPopupTemplateId;
    /**
     * 动态弹窗表单配置
     */
    private String dynamicPopupConfig;
    /**
     * 下单限制ip类型   0：ip方式 1：广告主方式
     */
    private Integer limitOrderAdvertiserType;
    /**
     * 下单限制广告主id
     */
    private String limitOrderAdvertiserId;
    /**
     * 用户重复提交检测 0:关闭 1:打开 (默认关闭)
     */
    private Integer userAuthCheckStatus;
    /**
     * 下单短信 1:关闭 2:开启（默认1）
     */
    private Integer orderSmsStatus;
    /**
     * 短信内容
     */
    private String orderSmsContent;
    /**
     * 落地页表单弹窗配置
     */
    private String formPopupConfig;
    /**
     * 多选配置
     */
    private String multiOptionConfig;
    /**
     * 提交按钮水滴规则 1开启 2关闭
     */
    private Integer activityRuleStatus;
    /**
     * 提交按钮水滴图标
     */
    private String activityRuleIcon;
    /**
     * 提交按钮水滴标题
     */
    private String activityRuleTitle;
    /**
     * 提交按钮水滴内容
     */
    private String activityRuleContent;
    /**
     * 活动规则关闭按钮
     */
    private String activityRuleButtonContent;
    /**
     * 首次弹窗显示时间
     */
    private Double popupShowTimeFirst;
    /**
     * 提交按钮倒计时状态 1:开启 2:关闭 默认关闭
     */
    private Integer submitButtonCountdownStatus;
    /**
     * 表单标题倒计时状态 1:开启 2:关闭 默认关闭
     */
    private Integer formTitleCountdownStatus;
    /**
     * 路况条开关 1:关闭 2:开启 默认关闭
     */
    private Integer marqueeStatus;
    /**
     * 路况条内容
     */
    private String marqueeContent;
    /**
     * 落地页表单页模板 1：一页全部展示 2：可多页填写
     */
    private Integer landingPageFormType;
    /**
     * 协议名称 json数组传递
     */
    private String agreements;
    /**
     * 协议集合
     */
    private List<AgreementSimpleVo> agreementList;
    /**
     * 客服开关1:不展示,2:展示(默认展示)
     */
    private Integer showCustomerService;
    /**
     * 客服图片地址
     */
    private String customerServiceImg;
    /**
     * 客服跳转地址
     */
    private String customerServiceLink;
    /**
     * 底部文案
     */
    private String bottomContent;
    /**
     * 第二步按钮跳转链接
     */
    private String otherResultUrl;
    /**
     * 小程序路径
     */
    private String miniProgramPath;

    /**
     * 小程序ID
     */
    private String miniProgramId;
    /**
     * 最佳礼券图片和链接
     */
    private String bestAwardImg;
    /**
     * 自动抽奖开关,1关闭;2开启
     */
    private Integer autoTurntable;
    /**
     * 视频配置
     */
    private String videoConfig;
    /**
     * 模板行业选择
     */
    private Integer productType;

    /**
     * 标签
     */
    private Integer adTag;

    private String adTagName;

    /**
     * 创建人
     */
    private String createUser;

    private String moldType;

    private Integer moldId;

    private String productMoldConfig;

    private String templateName;
    /**
     * 声明定制类型
     */
    private Integer statementPositionType;

    /**
     * ae账号
     */
    private String ae;

    /**
     * 底部logo图片
     */
    private String logoImg;

    /**
     * 是否存在中间页
     */
    private Integer existMiddlePage;

    /**
     * 二维码背景颜色
     */
    private String qrCodePageBackColor;

    /**
     * 二维码背景图片
     */
    private String qrCodePageImg;

    /**
     * 表单页背景颜色
     */
    private String formPageBackColor;

    /**
     * 表单页背景图
     */
    private String formPageImg;

    /**
     * 中间页弹窗关闭时间
     */
    private Double middlePageCloseTime;
    /**
     * 模板名称
     */
    private String moldName;
    /**
     * 模版组件集合
     */
    private String componentUnionKey;
    /**
     * 灵析组id
     */
    private String kylinGroupId;
    /**
     * 是否显示落地页表单 0:不显示 1：显示
     */
    private Integer showForm;
    /**
     * 下载浮窗图标
     */
    private String downloadFloatImg;
    /**
     * 下载按钮图标
     */
    private String downloadButtonFloatImg;
    /**
     * 落地页地址
     */
    private String landingPageUrl;
    /**
     * 落地页模板组id
     */
    private String lpKylinGroupId;

    /**
     * This nested class implements Serializable on its own. Without that, serializing a ProductVo
     * whose limitStrategy is non-null would throw NotSerializableException. Its status and value
     * fields are separate wrappers and all start as null.
     */
    @Data
    public static class LimitStrategy implements Serializable {
        /**
         * The same rule as the outer serialVersionUID applies: keep this fixed so that stored
         * instances stay readable.
         */
        private static final long serialVersionUID = 1L;
        private String limitPhoneValue;
        private String limitIdCardValue;
        private Integer limitPhoneStatus;
        private Integer limitIdCardStatus;
        private Integer limitAddressStatus;
        private Integer limitNameStatus;
        private Integer limitIpBlackStatus;
        private Integer limitAddressTailStatus;
    }

}

/*
 * Carries one product's landing-page configuration as a serializable bean. Scalar settings sit at
 * the top level, form and popup settings are grouped in the nested ProductAdaptationDto, and
 * order-limit switches are grouped in LimitStrategy. Lombok generates every getter, setter,
 * toString, equals and hashCode, so the class has no hand-written behaviour and no required order
 * of calls. Only advertiserId and productTitle carry Bean Validation constraints, and these take
 * effect only when a validator is run on the object. MultiProduct, LotteryConfig and
 * QuestionConfig are declared here, but no field of ProductDto has their types; the matching
 * settings are held as plain strings.
 */
package com.zennerix.shopping.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The generated equals and hashCode use every non-static field, so two products are equal only
 * when all settings match. This includes the nested objects, whose own generated equals also
 * compares them field by field. Every field has a setter, so a ProductDto stored in a HashSet or
 * used as a map key gets a new hash whenever any setter changes a value, and a later lookup can
 * then miss it.
 */
@Setter
@Getter
@ToString
@EqualsAndHashCode
public class ProductDto implements Serializable {
    /**
     * Fixed at 1L so that serialized forms stay readable after compatible changes such as adding a
     * field. Changing this value makes earlier serialized ProductDto objects fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, like the other numeric fields, so null can mean a value that is not set. It
     * has no constraint, so validation passes when id is null.
     */
    private Integer id;

    @NotNull(message = "广告主id不能为空")
    private Integer advertiserId;

    /**
     * 商品标题
     */
    @NotNull(message = "商品标题不能为空")
    private String productTitle;

    /**
     * 商品名称
     */
    private String productName;

    /**
     * 选择模板id
     */
    private Integer templateId;

    /**
     * 头图
     */
    private String headImgs;

    /**
     * 第二个内容图
     */
    private String middleImgs;

    /**
     * 第三个内容图
     */
    private String bottomImgs;

    /**
     * 第四个内容图
     */
    private String fourthContentImgs;

    /**
     * 导购页商品按钮背景图
     */
    private String headImgsButton;

    /**
     * 详情页图【底部导航栏背景图】
     */
    private String bottomNavigationImgs;

    /**
     * 状态 -1删除 0待审核 1正常 2驳回
     */
    private Integer status;

    /**
     * 拦截弹窗开关 0关闭 1开启
     */
    private Integer interceptSwitch;

    /**
     * 拦截弹窗商品id
     */
    private Integer interceptProductId;

    /**
     * 拦截弹窗文案
     */
    private String interceptPopupContent;

    /**
     * 成功弹窗商品id
     */
    private Integer successProductId;

    /**
     * 底价金额
     */
    private BigDecimal price;

    /**
     * 市场价格
     */
    private BigDecimal marketPrice;

    /**
     * 客服手机号
     */
    private String mobile;

    /**
     * 平台类型 0-全部 1-ios 2-android
     */
    private Integer platformType;

    /**
     * 转换版id
     */
    private String transId;

    /**
     * 页面标题
     */
    private String pageTitle;

    /**
     * 是否支持多价格模式：0 不支持，1支持
     */
    private Integer isMultiPrice;

    /**
     * 按钮文案
     */
    private String buttonContent;

    /**
     * 详情页是否显示广告提示
     */
    private Integer showRemark;

    /**
     * 是否显示底价
     */
    private Integer showPrice;

    /**
     * 售卖单位
     */
    private String productUnits;

    /**
     * 是否显示活动倒计时
     */
    private Integer isCountdown;

    /**
     * 成功弹窗按钮文案
     */
    private String suctButtonContent;

    /**
     * 中间页背景图
     */
    private String middlePageBackImg;

    /**
     * 中间页弹窗图
     */
    private String middlePagePopupsImg;

    /**
     * 中间页弹窗延迟时间
     */
    private Double middlePagePopupsTime;

    /**
     * 点击直接跳链地址
     */
    private String middlePageJumpUrl;

    /**
     * 中间页背景颜色
     */
    private String middlePageBackColor;

    /**
     * 中间页是否自动跳转：0 不开启，1开启
     */
    private Integer middlePageAutoJump;

    /**
     * 中间页跳转时间，单位秒
     */
    private Double middlePageAutoJumpTime;

    /**
     * 产品投放适配
     */
    private ProductAdaptationDto productAdaptationDto;

    /**
     * 多商品配置
     */
    private String multiProductConfig;

    /**
     * 商品外部编码
     */
    private String productExternalCode;

    /**
     * 抽奖配置
     */
    private String lotteryConfig;

    /**
     * 弹窗按钮配置
     */
    private Integer popupsCloseButton;

    /**
     * 出现延时
     */
    private Double popupsDelayTimes;

    /**
     * 单个用户 XX天内同一终端 设备的订单下单次数
     */
    private Integer orderLimit;

    /**
     * 试题设置 [{"sort":1,"question":"问题1：oioioi","answerA":"ppppा","answerB":"wwwiiiii"},
     * {"sort":2,"question":"问题2：4444ioioi","answerA":"qqqqा","answerB":"rrrraiiiii"}]
     */
    private String questionConfig;

    /**
     * 商品限单时间范围
     */
    private Integer orderLimitTimeRange;

    /**
     * Nested LimitStrategy object, which may be null. When present, it is serialized, compared and
     * printed along with the product, because its class is Serializable and has its own Lombok
     * equals, hashCode and toString. Its phone and ID-card lists are comma-separated strings, so a
     * list such as "a,b" compares as a whole string, not as a set.
     */
    private LimitStrategy limitStrategy;

    /**
     * 1独立域名 2智能匹配 3自定义网址拼接
     */
    private Integer visitType;

    /**
     * The type of this field is declared outside this file. Java serialization of a ProductDto
     * with this field set succeeds only if the referenced object is itself serializable, while a
     * null value is always written without trouble. The field also takes part in ProductDto's
     * equals, hashCode and toString through that type's own methods.
     */
    private DownloadConfig downloadConfig;

    /**
     * 限制广告主类型 0不限制 1白名单 2黑名单
     */
    private Integer limitOrderAdvertiserType;

    /**
     * 限制广告主id
     */
    private String limitOrderAdvertiserId;

    /**
     * 短信通知发送开关
     */
    private Integer orderSmsStatus;

    /**
     *  短信通知消息内容
     */
    private String orderSmsContent;

    /**
     * 成功跳转其他落地页地址
     */
    private String otherResultUrl;

    /**
     * 自定义视频
     */
    private String videoConfig;

    /**
     * 商品类型
     */
    private Integer productType;

    /**
     * 广告标签id
     */
    private Integer adTag;

    /**
     * 表单样式：1个人、2企业
     */
    private Integer moldId;

    /**
     * 流量类型等信息
     */
    private String productMoldConfig;

    /**
     * ae，AE平台提供给广告主的跳转详情页的地址
     */
    private String ae;

    /**
     * ky组件id
     */
    private String kylinGroupId;

    //落地页的跳转区分Ua（app包名/appid，可以支持多个，用逗号隔开）
    private String landingPageUrl;

    /**
     * Plain string with no validation and no default, so it stays null until a setter or a binder
     * fills it. Like every other instance field, it is included in the generated equals, hashCode
     * and toString, so two products that differ only here are not equal.
     */
    private String lpKylinGroupId;

    /**
     * 商品适配dto投放信息
     */
    @Setter
    @Getter
    @ToString
    @EqualsAndHashCode
    public static class ProductAdaptationDto implements Serializable{
        /**
         * ProductAdaptationDto has its own fixed serialVersionUID, separate from the outer
         * class's, because every Serializable class is versioned on its own. Keep this value when
         * adding fields so that earlier serialized data still loads. The class is a static nested
         * class, so it holds no reference to an enclosing ProductDto and can be created, compared
         * and serialized alone. None of its fields has a constraint, so any of them may be null.
         */
        private static final long serialVersionUID = 4662728973948906541L;
        /**
         * 表单数量
         */
        private Integer formAmount;

        /**
         * 表单字段
         */
        private String formFields;

        /**
         * 确认框标题
         */
        private String protocolTitle;

        /**
         * 确认框内容
         */
        private String protocolContent;

        /**
         * 是否显示轮播广告
         */
        private Integer showCarousel;

        /**
         * 轮播广告内容
         */
        private String carouselContent;

        /**
         * 表单框背景颜色
         */
        private String formFrameColor;

        /**
         * 成功页标题
         */
        private String successPageTitle;

        /**
         * 成功页小标题
         */
        private String successPageSubtitle;

        /**
         * 成功页跳转地址
         */
        private String successPageUrl;

        /**
         * 年龄限制-开始值
         */
        private Integer ageLimitStart;

        /**
         * 年龄限制-结束值
         */
        private Integer ageLimitEnd;

        /**
         * 弹窗类型：1单次（某张图开关）、2两次（某张图开关，某张图开关）
         */
        private Integer popupType;

        /**
         * 弹窗图片
         */
        private String firstPopupImg;

        /**
         * 弹窗图片
         */
        private String secondPopupImg;

        /**
         * 出现弹窗时间节点
         */
        private Double popupShowTime;

        /**
         * 跳转时间节点
         */
        private Double popupJumpTime;

        /**
         * 短信验证码标题
         */
        private String captchaTitle;

        /**
         * 头部内容类型：1默认品牌图，2视频
         */
        private Integer headContentType;

        /**
         * 头部视频，多个视频逗号隔开
         */
        private String headVideos;

        /**
         * 拦截直跳弹窗图
         */
        private String interceptPopupImg;

        /**
         * 点击落地页广告展示位id
         */
        private String interceptPositionId;

        /**
         * 拦截直跳弹窗图跳转地址
         */
        private String interceptPositionLink;

        /**
         * 成功弹窗点击事件：1跳转普通页面地址、2展示adx广告
         */
        private Integer successClickType;

        /**
         * 成功弹窗跳转地址
         */
        private String successBannerUrl;

        /**
         * 广告位id
         */
        private String successPositionId;

        /**
         * 广告位跳转地址
         */
        private String successPositionLink;

        /**
         * 提交按钮类型：1默认、2自定义
         */
        private Integer submitButtonType;

        /**
         * 表单提交按钮背景图,按钮高度为38px
         */
        private String submitButtonImg;

        /**
         * 地址填写方式：2省市区内容一行显示、3地址插件
         */
        private Integer autoAddress;

        /**
         * 表单标题样式
         */
        private String formTitle;

        /**
         *  是否显示活动结束倒计时
         */
        private Integer showCountdown;

        /**
         * 折叠状态 0 不折叠, 1 折叠
         */
        private Integer foldStatus;

        /**
         * 地址关键词过滤提示文案
         */
        private String filterKeywordHint;

        /**
         * 地址过滤库内容
         */
        private String addressLibrary;

        /**
         * 地址过滤封禁关键词 ,地址过滤的封禁关键词
         */
        private String addressBanKeyword;

        /**
         * 地域黑白名单
         */
        private String limitRegion;

        /**
         * 地域过滤黑白名单类型：0-黑名单，1-白名单
         */
        private Integer limitRegionBlackOrWhite;

        /**
         * 地址过滤库, 0无过滤库 1封禁关键词 2省市区库
         */
        private Integer addressLibraryId;

        /**
         * 弹窗直跳位置： 1表单上方，2 表单下方
         */
        private Integer popupJumpPosition;

        /**
         * 第二折叠区字段
         */
        private String formSecondFoldFields;

        /**
         * 第三折叠区字段
         */
        private String formThirdFoldFields;

        /**
         * 12区其他字段
         */
        private String formOtherFoldFields;

        /**
         * 表单折叠
         */
        private Integer formFoldStatus;

        /**
         * 拦截弹窗文案1
         */
        private String interceptButtonTxt1;

        /**
         * 拦截弹窗文案2
         */
        private String interceptButtonTxt2;

        /**
         * 是否点击弹窗跳转直跳，0 不跳转，1 跳转
         */
        private Integer interceptJumpStatus;

        /**
         * 成功页展示方式，1展示文字，2展示图片
         */
        private Integer successPageType;

        /**
         * 成功页图片
         */
        private String successImgUrl;

        /**
         * 成功页第一次成功是否执行跳转
         */
        private Integer successJumpStatus;

        /**
         * 中间页对应动态跳转弹窗
         */
        private Integer dynamicPopupTemplateId;

        /**
         * 动态弹窗具体配置
         * comboNum2,titles1  ,titleText1 ,buttonText1 ,jumpBxmId1 ,jumpCategoryId1 ,jumpArticleId1,goodsIcon1 ,goodsName1 ,goodsPrice1 ,
         * titles2  ,titleText2 ,buttonText2 ,jumpBxmId2 ,jumpCategoryId2 ,jumpArticleId2 ,goodsIcon2 ,goodsName2 ,goodsPrice2 ,
         */
        private String dynamicPopupConfig;

        /**
         * 用户认证校验 0：不检查 1：检查
         */
        private Integer userAuthCheckStatus;

        /**
         * 弹窗
         */
        private String formPopupConfig;

        /**
         * 多选项配置
         */
        private String multiOptionConfig;

        /**
         * 活动规则状态：0默认，1隐藏
         */
        private Integer activityRuleStatus;

        /**
         * 活动规则图标
         */
        private String activityRuleIcon;

        /**
         * 活动规则弹窗标题
         */
        private String activityRuleTitle;

        /**
         * 活动规则弹窗内容
         */
        private String activityRuleContent;

        /**
         * 活动规则弹窗按钮内容
         */
        private String activityRuleButtonContent;

        /**
         * 出现弹窗时间2
         */
        private Double popupShowTimeFirst;

        /**
         * 按钮文案是否带倒计时（0：不带（默认），1：带）
         */
        private Integer submitButtonCountdownStatus;

        /**
         * 表单标题是否带倒计时 0：不带（默认）1：带
         */
        private Integer formTitleCountdownStatus;

        /**
         * 跑马灯状态：0默认，1开启
         */
        private Integer marqueeStatus;

        /**
         * 跑马灯内容：ID1|昵称1|省市1#ID2|昵称2|省市2
         */
        private String marqueeContent;

        /**
         * 落地页表单样式：0-1 连用表单（默认单用），0-2 单用表单（不含邮编）， 0-3 单用表单（含邮编）
         */
        private Integer landingPageFormType;

        /**
         * 协议选项，数组 0-1用户协议，0-2授权短信，0-3隐私协议，0-4 dsp隐私协议，0-5联合注册协议
         */
        private String agreements;

        /**
         * 是否显示客服: 0不显示（默认）1显示
         */
        private Integer showCustomerService;

        /**
         * 客服二维码图片
         */
        private String customerServiceImg;

        /**
         * 客服二维码跳转链接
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
         * 大奖图片
         */
        private String bestAwardImg;

        /**
         * 是否自动转盘抽奖，0-关闭（默认），1-启用
         */
        private Integer autoTurntable;

        /**
         * 声明显示位置：0默认 1底部
         */
        private Integer statementPositionType;

        /**
         * 横版logo图片
         */
        private String logoImg;

        /**
         * 是否存在中间页：0 不开启，1开启
         */
        private Integer existMiddlePage;

        /**
         * 中间页头部颜色
         */
        private String qrCodePageBackColor;

        /**
         * 中间页图片
         */
        private String qrCodePageImg;

        /**
         * 表单头部颜色
         */
        private String formPageBackColor;

        /**
         * 表单页图片
         */
        private String formPageImg;

        /**
         * 中间页关闭按钮出现延迟
         */
        private Double middlePageCloseTime;

        /**
         * 是否显示表单 1显示（默认） 0不显示
         */
        private Integer showForm;

        /**
         * 下载浮层
         */
        private String downloadFloatImg;

        /**
         * 下载蓝标状态浮层
         */
        private String downloadButtonFloatImg;

    }

    /**
     * 自定义多商品
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class MultiProduct {

        /**
         * 广子链封面图
         */
        private String img;
        /**
         * 商品名称：广子链名称
         */
        private String name;
        /**
         *  点击广子链跳转链接
         */
        private String url;
    }

    /**
     * 抽奖配置
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class LotteryConfig {
        /**
         * 幸运大转盘背景图
         */
        private String background;

        /**
         * 大奖图
         */
        private String bestAward;

        /**
         * 幸运奖图
         */
        private String award1;

        /**
         * 幸运奖图
         */
        private String award2;
    }

    /**
     * 试题设置 [{"sort":1,"question":"问题1：oioioi","answerA":"ppppा","answerB":"wwwiiiii"},
     *          {"sort":2,"question":"问题2：4444ioioi","answerA":"qqqqा","answerB":"rrrraiiiii"}]
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class QuestionConfig {
        /**
         * The names sort, question, answerA and answerB match the keys in the JSON example above
         * and in questionConfig's comment, so each element of that array lines up with one
         * QuestionConfig. For example, the first element gives sort 1 with its question and two
         * answers. Unlike LimitStrategy and ProductAdaptationDto, this class does not implement
         * Serializable.
         */
        private Integer sort;
        /**
         * Holds the question text as given, for example the value of "question" in the example
         * entry. It has no constraint, so an element without that key leaves it null.
         */
        private String question;
        /**
         * answerA and answerB are the only two answer slots, so each question as modelled here has
         * exactly two choices. A third answer key in the JSON has no field to land in.
         */
        private String answerA;
        private String answerB;
    }


    /**
     * 策略限制
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class LimitStrategy implements Serializable {
        /**
         * Fixed at 1L like the outer class, and independent of it, so keep it when adding fields.
         * According to their comments, the Integer switches below use 1 to enable and 0 to
         * disable. Because they are boxed, null is a third possible value, and this class does not
         * define how null is read.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 根据手机号限制，多个手机号用逗号隔开
         */
        private String limitPhoneValue;

        /**
         * 根据身份证限制，多个身份证号用逗号隔开
         */
        private String limitIdCardValue;

        /**
         * 是否启用手机号限制 1 启用 0 不使用
         */
        private Integer limitPhoneStatus;

        /**
         * 是否启用身份证号限制 1 启用 0 不使用
         */
        private Integer limitIdCardStatus;

        /**
         * 是否启用地址限制 1 启用 0 不使用
         */
        private Integer limitAddressStatus;

        /**
         * 是否启用姓名限制 1 启用 0 不使用
         */
        private Integer limitNameStatus;

        /**
         * 是否启用ip黑名单 1 启用 0 不使用
         */
        private Integer limitIpBlackStatus;

        /**
         * 地址过滤库状态，0-不启用（默认），1-启用
         */
        private Integer limitAddressTailStatus;
    }
}

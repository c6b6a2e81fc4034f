/*
 * Places, lists, ships, cancels and tracks user orders, and reports payment status for them.
 * Placing an order runs one fixed pipeline inside a transaction: build an OrderContext (product,
 * adaptation data, template), run the checks, mark the order, save it with a generated order
 * number and an optional payment request, then try an SMS. Shipping, whether single or bulk,
 * writes the tracking data and derives a status from a live express-tracking query, then
 * subscribes the tracking number. Two static thread pools move the bulk tracking work and the
 * post-commit external send off the request thread. Redis supplies SMS captchas and ticket data,
 * and it receives the per-order send results.
 */
package com.zennerix.shopping.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.shopping.common.enums.ExpressCompanyEnum;
import com.zennerix.shopping.common.enums.OrderType;
import com.zennerix.shopping.common.enums.PayAccountEnum;
import com.zennerix.shopping.common.enums.TemplateTypeEnum;
import com.zennerix.shopping.common.enums.TrackStatusEnum;
import com.zennerix.shopping.common.exception.BusinessException;
import com.zennerix.shopping.common.exception.ShoppingException;
import com.zennerix.shopping.common.exception.WeixinException;
import com.zennerix.shopping.common.generator.SmsCaptchaKeyGenerator;
import com.zennerix.shopping.common.utils.CreatorOrderNumUtil;
import com.zennerix.shopping.common.utils.DateUtil;
import com.zennerix.shopping.dal.entity.Payment;
import com.zennerix.shopping.dal.entity.Product;
import com.zennerix.shopping.dal.entity.ProductAdaptation;
import com.zennerix.shopping.dal.entity.ProductUnit;
import com.zennerix.shopping.dal.entity.Template;
import com.zennerix.shopping.dal.entity.UserOrder;
import com.zennerix.shopping.dal.mapper.TemplateMapper;
import com.zennerix.shopping.dal.mapper.UserOrderMapper;
import com.zennerix.shopping.integration.ApiSendException;
import com.zennerix.shopping.integration.Liulv.LiulvEntity;
import com.zennerix.shopping.integration.Liulv.LiulvIntegration;
import com.zennerix.shopping.integration.kuaidi.KuaidiIntegration;
import com.zennerix.shopping.integration.kuaidi.model.QueryTrackResp;
import com.zennerix.shopping.integration.kuaidi.model.SubscribeResp;
import com.zennerix.shopping.integration.kuaidi.model.TrackInfoVo;
import com.zennerix.shopping.integration.pay.PayFacadeIntegration;
import com.zennerix.shopping.integration.wechat.WechatAuthIntegration;
import com.zennerix.shopping.model.dto.UserOrderDto;
import com.zennerix.shopping.model.query.OrderBehaviorDto;
import com.zennerix.shopping.model.query.UserOrderQuery;
import com.zennerix.shopping.model.vo.ExprortOrderVo;
import com.zennerix.shopping.model.vo.H5OrderVo;
import com.zennerix.shopping.model.vo.UserOrderVo;
import com.zennerix.shopping.service.AdvertiserService;
import com.zennerix.shopping.service.IPaymentService;
import com.zennerix.shopping.service.IProductAdaptationService;
import com.zennerix.shopping.service.IProductService;
import com.zennerix.shopping.service.IProductUnitService;
import com.zennerix.shopping.service.IUserOrderService;
import com.zennerix.shopping.service.SmsService;
import com.zennerix.shopping.service.base.impl.BaseServiceImpl;
import com.zennerix.shopping.service.checker.CheckProcessor;
import com.zennerix.shopping.service.config.PayCallbackConfiguration;
import com.zennerix.shopping.service.redis.RedisKeyGenerator;
import com.zennerix.shopping.service.strategy.OrderMarkStrategyProcessor;
import com.zennerix.warcar.cache.KeyGenerator;
import com.zennerix.warcar.cache.impls.redis.JedisFetcher;
import com.zennerix.warcar.cache.impls.redis.JedisUpdater;
import com.zennerix.warcar.utils.KeyBuilder;
import com.zennerix.warcar.utils.NamedThreadFactory;
import com.google.common.base.Preconditions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.PreDestroy;
import javax.annotation.Resource;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * The inherited baseMapper, save, updateById, findOneByOneParam and findByIdWithNotNull all
 * operate on the UserOrder entity through UserOrderMapper.
 */
@Slf4j
@Service
public class UserOrderServiceImpl extends BaseServiceImpl<UserOrderMapper, UserOrder> implements IUserOrderService {

    @Resource
    AdvertiserService advertiserService;
    @Resource
    IProductService productService;
    @Autowired
    private KuaidiIntegration kuaidiIntegration;
    @Autowired
    private TemplateMapper templateMapper;
    @Autowired
    private IProductUnitService productUnitService;
    @Autowired
    private JedisFetcher jedisFetcher;
    @Autowired
    private LiulvIntegration liulvIntegration;
    @Autowired
    private JedisUpdater jedisUpdater;
    @Autowired
    private IPaymentService paymentService;
    @Autowired
    private PayFacadeIntegration payFacadeIntegration;
    @Autowired
    private WechatAuthIntegration wechatAuthIntegration;
    @Autowired
    private PayCallbackConfiguration payCallbackConfiguration;
    @Autowired
    private OrderMarkStrategyProcessor orderMarkStrategyProcessor;
    @Autowired
    private SmsService smsService;
    @Autowired
    private IProductAdaptationService productAdaptationService;
    @Autowired
    private CheckProcessor checkProcessor;
    /**
     * This is a separately qualified fetcher, used only by fillTicketInfo to read the newer
     * structured ticket entry; the plain jedisFetcher reads captchas and the older tab-separated
     * ticket string.
     */
    @Autowired
    @Qualifier("jedisFetcherData")
    private JedisFetcher jedisFetcherData;


    /**
     * The pool is static, so every instance shares it, and destroy shuts it down. It has twenty
     * fixed threads and an unbounded queue, so a large bulk import is queued rather than rejected
     * while the pool is running.
     */
    private static final ExecutorService SUBSCRIBE_THREAD_POOL = new ThreadPoolExecutor(20, 20, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("kuaidi100-subscribe"));
    /**
     * Eight fixed threads with an unbounded queue run sendApi calls, which are scheduled only
     * after the order transaction commits.
     */
    private static final ExecutorService LIULV_THREAD_POOL = new ThreadPoolExecutor(8, 8, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("liulv-request"));

    public static List<Integer> advertiserLianTongCaptcha = Arrays.asList(4881);
    /**
     * This holds the advertiser ids whose products may trigger the external send in
     * addOrder(OrderContext). The product must also have a non-blank external code and a template
     * type in SEND_API_TYPE.
     */
    public static List<Integer> advertiserSendApi = Arrays.asList(4640, 1109);

    /**
     * Both pools stop taking work first, then each is given up to 30 seconds to drain, so the
     * worst-case wait is about a minute. Tasks still running after a timeout are only logged, not
     * interrupted.
     */
    @PreDestroy
    public void destroy() {
        SUBSCRIBE_THREAD_POOL.shutdown();
        LIULV_THREAD_POOL.shutdown();
        try {
            if (!SUBSCRIBE_THREAD_POOL.awaitTermination(30, TimeUnit.SECONDS)) {
                log.error("termination has timeout");
            }
            if (!LIULV_THREAD_POOL.awaitTermination(30, TimeUnit.SECONDS)) {
                log.error("termination has timeout");
            }
        } catch (InterruptedException e) {
            log.error("destroy:", e);
        }
    }

    /**
     * The whole placement runs in one transaction with a 30-second timeout, and any exception
     * rolls back the order and payment rows. getOrderContext rejects an unknown product or unit
     * before anything is written. The save and the payment request follow the checks and the
     * marking. The SMS runs last, still before commit, and its failures are swallowed. sendApi is
     * deferred until after commit.
     */
    @Override
    @Transactional(rollbackFor = Exception.class, timeout = 30)
    public H5OrderVo addOrder(UserOrderDto orderDto) {

        // The product is loaded once here, so every later step sees the same object, including any
        // unit price written onto it.
        OrderContext orderContext = getOrderContext(orderDto);
        //下单校验
        checkOrder(orderContext);
        //订单标记
        markOrder(orderContext);
        //保存订单信息
        H5OrderVo h5OrderVo = addOrder(orderContext);
        //发送短信
        sendOrderMessage(orderContext);
        return h5OrderVo;
    }

    /**
     * This expiry, 600 seconds, is passed with every send-result write in sendApi.
     */
    private static final Integer LIULV_EXPIRE_TIME_SECOND = 10 * 60;

    /**
     * Merchant-platform queries without an advertiser id, and keyword searches that match no
     * advertiser, return an empty page without querying orders. Otherwise the page object is
     * handed to the mapper query, and the returned rows get advertiser names and are set as its
     * records.
     */
    @Override
    public Page<UserOrderVo> getPage(UserOrderQuery orderQuery) {
        if (orderQuery.isMerchantPlatform()) {
            if (Objects.isNull(orderQuery.getAdvertiserId())) {
                return new Page<>();
            }
        }
        // If either bound is blank, both are replaced with a window from seven days ago to
        // tomorrow, so a lone start or end date is discarded.
        if (StringUtils.isBlank(orderQuery.getStartTime()) || StringUtils.isBlank(orderQuery.getEndTime())) {
            orderQuery.setStartTime(DateUtil.dateTo8String(DateUtil.increaseDate(new Date(), -7)));
            orderQuery.setEndTime(DateUtil.dateTo8String(DateUtil.increaseDate(new Date(), 1)));
        } else {
            // Only op-platform queries push the given end date forward one day, so an end of day D
            // is sent as D plus one. Merchant queries keep the end date as given.
            if (orderQuery.isOpPlatform()) {
                orderQuery.setEndTime(DateUtil.dateTo8String(DateUtil.increaseDate(DateUtil.convertStr2Date(orderQuery.getEndTime()), 1)));
            }
        }

        List<Integer> advertiserList = new ArrayList<>();
        // The keyword is resolved to advertiser ids first, and an empty match short-circuits to an
        // empty page.
        if (StringUtils.isNotBlank(orderQuery.getAdvertiserKeywords())) {
            advertiserList = advertiserService.getAllListByParams(null, null, orderQuery.getAdvertiserKeywords());
            if (CollectionUtils.isEmpty(advertiserList)) {
                return new Page<>();
            }
        }
        orderQuery.setAdvertiserList(advertiserList);
        //广告主id对应广告主名称
        Map<Integer, String> map = advertiserService.getAllAdvertiser();
        Page<UserOrderVo> page = new Page<>(orderQuery.getPageNum(), orderQuery.getPageSize());
        List<UserOrderVo> list = baseMapper.getListByParams(page, orderQuery);
        for (UserOrderVo orderVo : list) {
            // An id missing from the map leaves the name null, unlike getOrderInfo, which defaults
            // it to an empty string.
            orderVo.setAdvertiserName(map.get(orderVo.getAdvertiserId()));
        }
        page.setRecords(list);
        return page;
    }

    /**
     * A row ships only if the mapper lists its order number as shippable for this advertiser and
     * it carries a tracking number. All such rows are updated in one statement, and every other
     * row counts as a failure. Example: ten rows with seven shippable, one of them lacking a
     * tracking number, gives 成功6条，失败4条. The method returns while the queued tracking tasks may
     * still be running.
     */
    @Override
    public String importOrder(List<ExprortOrderVo> orderVos, String company, Integer advertiserId) {
        List<String> allList = new ArrayList<>();
        for (ExprortOrderVo exprortOrderVo : orderVos) {
            allList.add(exprortOrderVo.getOrderNum());
        }
        //更新数据库状态
        long updateStartTime = System.currentTimeMillis();
        List<String> canSendOrderNum = baseMapper.getCanSendOrderNum(allList, advertiserId);
        // canSendOrderNum.contains scans a list, so this filter costs the number of input rows
        // times the number of shippable numbers.
        List<ExprortOrderVo> canSendOrders = orderVos.stream()
                .filter(o -> canSendOrderNum.contains(o.getOrderNum()) && StringUtils.isNotBlank(o.getTrackingNum()))
                .collect(Collectors.toList());

        if (CollectionUtils.isNotEmpty(canSendOrders)) {
            // The batch update is skipped when nothing qualifies, so the mapper never receives an
            // empty list.
            baseMapper.updateOrderStatusByOrderNum(canSendOrders, company, advertiserId);
        }
        log.info("【批量发货】更新数据库用时: {}ms, 处理数据个数：{}", System.currentTimeMillis() - updateStartTime, canSendOrders.size());

        //订阅快递100
        for (ExprortOrderVo orderVo : canSendOrders) {
            // Each task re-reads the order by number and queries its tracking state. Depending on
            // that state, it may overwrite the status the batch update just wrote.
            SUBSCRIBE_THREAD_POOL.execute(() -> {
                UserOrder userOrder = findOneByOneParam("order_num", orderVo.getOrderNum());
                Integer id = userOrder.getId();
                //查询快递状态  是否签收
                QueryTrackResp queryTrackResp = kuaidiIntegration.queryTrack(orderVo.getTrackingNum(), company);
                // A null state becomes an empty string, so the equals calls cannot fail and no
                // branch matches, which leaves the batch-update status in place.
                String state = queryTrackResp.getState() == null ? "" : queryTrackResp.getState();
                // QIANSHOU or ZHUANDAN moves the order to OrderType.FOUR, TUIQIAN or JUQIAN to
                // FIVE, and any other state leaves it unchanged.
                if (state.equals(TrackStatusEnum.QIANSHOU.getCode()) || state.equals(TrackStatusEnum.ZHUANDAN.getCode())) {
                    updateStatus(id, OrderType.FOUR.getCode());
                } else if (state.equals(TrackStatusEnum.TUIQIAN.getCode()) || state.equals(TrackStatusEnum.JUQIAN.getCode())) {
                    updateStatus(id, OrderType.FIVE.getCode());
                }
                // The filter already guarantees a tracking number, so this check adds the
                // requirement of a non-blank order number before subscribing with it.
                if (StringUtils.isNotBlank(orderVo.getOrderNum()) && StringUtils.isNotBlank(orderVo.getTrackingNum())) {
                    SubscribeResp subscribeResult = kuaidiIntegration.subscribeOrder(orderVo.getTrackingNum(), company, orderVo.getOrderNum());
                    log.info("快递100订阅结果：{}, 订单号：{}, 快递单号：{}, 快递公司：{}", subscribeResult.getMessage(), orderVo.getOrderNum(), orderVo.getTrackingNum(), company);
                }
            });
        }
        // Success counts rows written by the batch update, not completed subscriptions.
        int successCount = canSendOrders.size();
        return "成功" + successCount + "条，失败" + (orderVos.size() - successCount) + "条";
    }

    @Override
    public void updateStatus(Integer id, Integer status) {
        // The full row is reloaded, then the status and modify time are stamped and written back.
        // No transition rules are checked here.
        UserOrder userOrder = findByIdWithNotNull(id);
        userOrder.setModifyTime(new Date());
        userOrder.setStatus(status);
        updateById(userOrder);
    }

    @Override
    public TrackInfoVo getTrackInfo(Integer id) {
        // With no tracking number, an empty TrackInfoVo is returned and no tracking query is made.
        UserOrder userOrder = baseMapper.selectById(id);
        String trackingNum = userOrder.getTrackingNum();
        String expressCompany = userOrder.getExpressCompany();
        if (StringUtils.isBlank(trackingNum)) {
            return new TrackInfoVo();
        }
        QueryTrackResp queryTrackResp = kuaidiIntegration.queryTrack(trackingNum, expressCompany);
        TrackInfoVo trackInfoVo = new TrackInfoVo();
        // The raw state code is mapped to its display name, and the detail data is passed through
        // unchanged.
        trackInfoVo.setTrackStatus(TrackStatusEnum.getStatusNameByCode(queryTrackResp.getState()));
        trackInfoVo.setDetail(queryTrackResp.getData());
        return trackInfoVo;
    }

    @Override
    public UserOrderVo getOrderInfo(Integer id) {
        Map<Integer, String> advertiserMap = advertiserService.getAllAdvertiser();
        UserOrder userOrder = baseMapper.selectById(id);
        UserOrderVo userOrderVo = new UserOrderVo();
        // The entity is copied first by matching property names, so the two setters below override
        // the copied values. expressCompany turns from a code into a display name.
        BeanUtils.copyProperties(userOrder, userOrderVo);
        userOrderVo.setAdvertiserName(advertiserMap.getOrDefault(userOrderVo.getAdvertiserId(), ""));
        userOrderVo.setExpressCompany(ExpressCompanyEnum.getExpressNameByCode(userOrder.getExpressCompany()));
        return userOrderVo;

    }

    /**
     * 批量取消订单
     *
     * @param orderVos     orderNum
     * @param advertiserId advertiserId
     * @return 成功与失败条数的提示
     */
    @Override
    public String batchCancel(List<ExprortOrderVo> orderVos, Integer advertiserId) {
        List<String> list = new ArrayList<>();
        for (ExprortOrderVo exprortOrderVo : orderVos) {
            list.add(exprortOrderVo.getOrderNum());
        }
        // successCount is the mapper's updated-row count, and each input number not updated,
        // including duplicates, counts as a failure. Example: five numbers with three updated
        // gives 成功3条，失败2条.
        int successCount = baseMapper.updateOrderCancelStatus(list, advertiserId);
        return "成功" + successCount + "条，失败" + (list.size() - successCount) + "条";
    }

    /**
     * 更新订单发货状态
     *
     * @param id          id
     * @param trackingNum trackingNum
     * @param company     company
     */
    @Override
    public void updateSendStatus(Integer id, String trackingNum, String company) {
        UserOrder userOrder = findByIdWithNotNull(id);
        // Only orders in status TWO or THREE may ship, so re-shipping an order already in THREE is
        // allowed; any other status throws BusinessException.
        if (!userOrder.getStatus().equals(OrderType.TWO.getCode()) && !userOrder.getStatus().equals(OrderType.THREE.getCode())) {
            throw new BusinessException("该订单状态不能发货");
        }
        userOrder.setId(id);
        userOrder.setTrackingNum(trackingNum);
        userOrder.setExpressCompany(company);
        userOrder.setModifyTime(new Date());
        // The first send time is kept, so correcting a tracking number does not move it.
        if (null == userOrder.getSendTime()) {
            userOrder.setSendTime(new Date());
        }
        //查询快递状态  是否签收
        QueryTrackResp queryTrackResp = kuaidiIntegration.queryTrack(trackingNum, company);
        String state = queryTrackResp.getState() == null ? "" : queryTrackResp.getState();
        if (state.equals(TrackStatusEnum.QIANSHOU.getCode()) || state.equals(TrackStatusEnum.ZHUANDAN.getCode())) {
            userOrder.setStatus(OrderType.FOUR.getCode());
        } else if (state.equals(TrackStatusEnum.TUIQIAN.getCode()) || state.equals(TrackStatusEnum.JUQIAN.getCode())) {
            userOrder.setStatus(OrderType.FIVE.getCode());
        } else {
            userOrder.setStatus(OrderType.THREE.getCode());
        }
        updateById(userOrder);
        // Subscription happens only after the row has been written with the new tracking number.
        SubscribeResp subscribeResult = kuaidiIntegration.subscribeOrder(trackingNum, company, userOrder.getOrderNum());
        log.info("快递100订阅结果：{}, 订单号：{}, 快递单号：{}, 快递公司：{},", subscribeResult.getMessage(), userOrder.getOrderNum(), trackingNum, company);
    }

    /**
     * 获取支付结果  用于提交订单后轮询支付结果
     *
     * @param orderNum orderNum
     * @return true：已完成支付   false:未支付
     */
    @Override
    public Boolean getPayResult(String orderNum) {
        Payment payment = paymentService.findOneByOneParamWithNotNull("order_num", orderNum);
        // The constant is compared first, so a null pay status returns false instead of failing.
        return Payment.PAY_STATUS_FINISH.equals(payment.getPayStatus());

    }

    /**
     * Price, advertiser and names come from the product, not the client DTO; getOrderContext may
     * already have repriced that product from a unit. Every new order starts in status TWO.
     */
    public H5OrderVo addOrder(OrderContext orderContext) {
        UserOrderDto orderDto = orderContext.getOrderDto();
        Product product = orderContext.getProduct();
        Template template = orderContext.getTemplate();
        //保存订单信息
        UserOrder order = new UserOrder();
        // The DTO is copied first, so the setters below overwrite any client-supplied values with
        // the same names.
        BeanUtils.copyProperties(orderDto, order);
        order.setUnitPrice(product.getPrice());
        order.setAdvertiserId(product.getAdvertiserId());
        order.setProductName(product.getProductName());
        order.setProductTitle(product.getProductTitle());
        order.setStatus(OrderType.TWO.getCode());
        // The total is unit price times count, so 19.90 with count 3 gives 59.70. A null unit
        // price leaves the total null.
        order.setTotalPrice(order.getUnitPrice() == null ? null : order.getUnitPrice().multiply(new BigDecimal(order.getCount())));
        order.setOrderNum(CreatorOrderNumUtil.getOrderNum(product.getId()));
        order.setProductUnit(orderDto.getProductUnitName());
        order.setProductStyle(orderDto.getProductStyle());
        // This must run before save for the ticket and position ids to be stored. Its failures are
        // swallowed, so the order is saved either way.
        fillTicketInfo(order);
        save(order);

        //调用api方法
        if (StringUtils.isNotBlank(product.getProductExternalCode()) && advertiserSendApi.contains(product.getAdvertiserId()) && TemplateTypeEnum.SEND_API_TYPE.contains(template.getTemplateType())) {
            // Registering a synchronization needs an active transaction, which
            // addOrder(UserOrderDto) supplies. Deferring to afterCommit lets sendApi find and
            // delete the committed row on failure, and a rollback never triggers the send.
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
                @Override
                public void afterCommit() {
                    LIULV_THREAD_POOL.execute(() -> sendApi(order, product));
                }
            });
        }

        H5OrderVo h5OrderVo = new H5OrderVo();
        h5OrderVo.setOrderNum(order.getOrderNum());
        h5OrderVo.setProductName(product.getProductName());

        //支付  跳转支付链接
        if (template.needPay()) {
            String payUrl = doPay(orderDto, order);
            h5OrderVo.setPayUrl(payUrl);
        }

        return h5OrderVo;
    }

    /**
     * The payment facade is called for a redirect URL, and a Payment row stores that URL under the
     * field matching the pay and client type. Any exception, including the
     * IllegalArgumentException from buildPayOrder, is rethrown as ShoppingException("支付失败"), which
     * rolls back the enclosing order.
     */
    private String doPay(UserOrderDto orderDto, UserOrder order) {
        String payUrl;
        try {
            //支付参数不完整，不予支付
            com.zennerix.pay.facade.model.Order payOrder = buildPayOrder(orderDto, order);
            log.info("请求支付参数：{}", JSONObject.toJSONString(payOrder));
            payUrl = payFacadeIntegration.pay(payOrder);
            log.info("请求支付返回payUrl：{}", payUrl);

            //增加支付记录
            Payment payment = new Payment();
            payment.setPayAmount(order.getTotalPrice());
            payment.setOrderNum(order.getOrderNum());
            payment.setPayType(orderDto.getPayType());
            // Type 1 stores the URL as the Alipay return URL, and type 2 stores it as the JSAPI or
            // H5 URL by client type. Unknown types never reach this switch, because buildPayOrder
            // throws for them first.
            switch (orderDto.getPayType()) {
                case 1:
                    payment.setAlipayReturnUrl(payUrl);
                    break;
                case 2:
                    if (Payment.CLIENT_TYPE_WECHAT.equals(orderDto.getClientType())) {
                        payment.setWechatJsapiUrl(payUrl);
                    }
                    if (Payment.CLIENT_TYPE_H5.equals(orderDto.getClientType())) {
                        payment.setWechatH5Url(payUrl);
                    }
                    break;
                default:
                    break;
            }
            paymentService.save(payment);
        } catch (Exception e) {
            log.error("支付pay错误" + e.getMessage(), e);
            throw new ShoppingException("支付失败");
        }
        return payUrl;
    }


    @Override
    public void verifySmsCaptcha(String mobile, String captcha) {
        // The cached captcha for this mobile is compared ignoring case, and a missing cache entry
        // fails the same way as a mismatch.
        KeyGenerator keyGenerator = SmsCaptchaKeyGenerator.getSmsCaptcha(mobile);
        String captchaCache = jedisFetcher.fetch(keyGenerator, String.class);
        if (captchaCache == null || !StringUtils.equalsIgnoreCase(captchaCache, captcha)) {
            throw new ShoppingException("验证码错误");
        }
    }

    @Override
    public String updateBehaviorType(OrderBehaviorDto orderBehaviorDto) {
        // The order numbers are split on commas without trimming, so "A, B" passes "A" and " B".
        // One statement updates the rows matching the advertiser; the count is only logged, and an
        // empty string is returned.
        String orderNums = orderBehaviorDto.getOrderNum();
        List<String> orderNumList = Arrays.asList(orderNums.split(","));
        int successLine = getBaseMapper().updateOrderBehaviorType(orderNumList, orderBehaviorDto.getAdvertiserId(), orderBehaviorDto.getBehaviorType());
        log.info("订单激活接口API orderNums:{}, 成功条数:{}", orderNums, successLine);
        return "";
    }

    /**
     * 推送流量，结果异步推送到redis
     *
     * @param userOrder 订单
     * @param product   商品
     */
    private void sendApi(UserOrder userOrder, Product product) {
        // This runs on LIULV_THREAD_POOL after commit. The outcome goes into one shared Redis hash
        // field keyed by order number: "1" on success, the exception message for ApiSendException
        // or IllegalArgumentException, and a fixed message for anything else. Both failure paths
        // delete the order row.
        LiulvEntity liulvEntity = new LiulvEntity();
        BeanUtils.copyProperties(userOrder, liulvEntity);
        liulvEntity.setProductExternalCode(product.getProductExternalCode());
        try {
            liulvIntegration.send(liulvEntity);
            jedisUpdater.hupdate(getLiulvResult(), liulvEntity.getOrderNum(), "1", LIULV_EXPIRE_TIME_SECOND);
        } catch (ApiSendException | IllegalArgumentException e) {
            jedisUpdater.hupdate(getLiulvResult(), liulvEntity.getOrderNum(), e.getMessage(), LIULV_EXPIRE_TIME_SECOND);
            // The row is looked up again by order number and deleted only if it is still there.
            UserOrder order = findOneByOneParam("order_num", userOrder.getOrderNum());
            if (null != order) {
                baseMapper.deleteById(order.getId());
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            jedisUpdater.hupdate(getLiulvResult(), liulvEntity.getOrderNum(), "办理失败，请稍后再试", LIULV_EXPIRE_TIME_SECOND);
            //出现异常  做一下数据删除处理  后续再查看log文件处理
            UserOrder order = findOneByOneParam("order_num", userOrder.getOrderNum());
            if (null != order) {
                baseMapper.deleteById(order.getId());
            }
        }
    }


    /**
     * A fresh generator is returned on each call, but it always builds the same key, so every
     * order's result lives under this one hash.
     */
    public static KeyGenerator getLiulvResult() {
        return () -> KeyBuilder.build("SHOPPING", "LIULV", "RESULT");
    }

    /**
     * payType and clientType must be non-null, or Preconditions throws IllegalArgumentException.
     * The amount is the order total. Type 1 needs nothing more. Type 2 from the WeChat client
     * requires a weixinCode, which is exchanged for an openId, and a WeixinException is rewrapped
     * as ShoppingException. Other types throw ApiException.
     */
    public com.zennerix.pay.facade.model.Order buildPayOrder(UserOrderDto orderDto, UserOrder userOrder) {
        Integer payType = orderDto.getPayType();
        Byte clientType = orderDto.getClientType();
        Preconditions.checkArgument(null != payType, "payType不能为空");
        Preconditions.checkArgument(null != clientType, "clientType不能为空");
        com.zennerix.pay.facade.model.Order payOrder = new com.zennerix.pay.facade.model.Order();
        // The same account constant supplies the body, business and subject for every order.
        PayAccountEnum payAccount = PayAccountEnum.FENGNUO;
        payOrder.setOrderNum(userOrder.getOrderNum());
        payOrder.setBody(payAccount.getBody());
        payOrder.setNotifyUrl(payCallbackConfiguration.getUrl());
        payOrder.setBusiness(payAccount.getBusiness());
        payOrder.setAmount(userOrder.getTotalPrice());
        payOrder.setClientType(orderDto.getClientType());
        payOrder.setClientIp(orderDto.getIp());
        payOrder.setSubject(payAccount.getSubject());
        payOrder.setPayType(payType.byteValue());
        payOrder.setRequestHost(orderDto.getHost());

        switch (payType) {
            case 1:
                break;
            case 2:
                if (Payment.CLIENT_TYPE_WECHAT.equals(clientType)) {
                    try {
                        Preconditions.checkArgument(null != orderDto.getWeixinCode(), "weixinCode不能为空");
                        String openId = wechatAuthIntegration.getOpenId(orderDto.getWeixinCode());
                        payOrder.setOpenId(openId);
                    } catch (WeixinException e) {
                        log.error("微信获取openId异常:" + e.getMessage(), e);
                        throw new ShoppingException(e.getMessage());
                    }
                }
                break;
            default:
                throw new ApiException("未知的支付类型：" + payType);
        }
        return payOrder;
    }

    private void checkOrder(OrderContext orderContext) {
        checkProcessor.check(orderContext);
    }

    /**
     * Marking is best effort: any exception is logged, and the order proceeds unmarked.
     */
    private void markOrder(OrderContext orderContext) {
        UserOrderDto orderDto = orderContext.getOrderDto();
        try {
            orderMarkStrategyProcessor.mark(orderDto);
        } catch (Exception e) {
            log.error("订单标记异常:" + e.getMessage(), e);
        }
    }

    @Data
    @ToString
    @EqualsAndHashCode
    public static class NewTicketInfo {
        List<String> tagid;
        List<String> adid;
    }

    /**
     * The ticket id and position id are filled from Redis by channel order id, preferring the
     * structured entry and falling back to a tab-separated string. The whole body is guarded, so
     * any failure, such as a line with too few fields, is logged, and the order is saved without
     * these fields.
     */
    private void fillTicketInfo(UserOrder userOrder) {
        try {
            String channelOrderId = userOrder.getChannelOrderId();
            if (StringUtils.isBlank(channelOrderId)) {
                return;
            }

            // 优先从新的券信息缓存中获取
            NewTicketInfo ticketInfoNew = jedisFetcherData.fetch(RedisKeyGenerator.getTicketInfoNew(channelOrderId), NewTicketInfo.class);
            if (Objects.nonNull(ticketInfoNew)) {
                if (CollectionUtils.isNotEmpty(ticketInfoNew.getAdid())) {
                    userOrder.setTicketId(ticketInfoNew.getAdid().get(0));
                }
                if (CollectionUtils.isNotEmpty(ticketInfoNew.getTagid())) {
                    userOrder.setPositionId(ticketInfoNew.getTagid().get(0));
                }
                // It returns even when both lists are empty, so the older source is never
                // consulted once a structured entry exists.
                return;
            }

            String ticketInfo = jedisFetcher.fetch(RedisKeyGenerator.getTicketInfo(channelOrderId), String.class);
            if (StringUtils.isBlank(ticketInfo)) {
                log.info("【bxmid:{}】未获取到券信息", channelOrderId);
                return;
            }

            // Fields 4, 5 and 21 are taken from the tab split. The business field must contain a
            // hyphen, and its second segment is joined to the app key: appKey k1 with business
            // x-77 gives positionId k1-77.
            String[] split = ticketInfo.split("\t");
            String appKey = split[4];
            String business = split[5];
            String ticketId = split[21];
            String businessId = business.split("-")[1];
            String positionId = appKey + "-" + businessId;

            userOrder.setTicketId(ticketId);
            userOrder.setPositionId(positionId);
        } catch (Exception e) {
            log.error("下单填充券信息时出错了" + e.getMessage(), e);
        }
    }

    /**
     * The SMS is sent only when orderSmsStatus is 1. Any error is logged at info level and does
     * not fail the order.
     */
    private void sendOrderMessage(OrderContext orderContext) {
        UserOrderDto orderDto = orderContext.getOrderDto();
        Product product = orderContext.getProduct();

        try {
            if (product.getOrderSmsStatus().equals(1)) {
                smsService.sendMessage(orderDto.getUserMobile(), product.getOrderSmsContent(), 0, product.getId());
            }
        } catch (Exception e) {
            log.info("下单成功发送短信时出现了异常" + e.getMessage(), e);
        }
    }

    /**
     * The product must exist, or ShoppingException is thrown, and its advertiser id is copied onto
     * the DTO. The adaptation may be null, and a missing template falls back to
     * Template.defaultTemplate().
     */
    private OrderContext getOrderContext(UserOrderDto orderDto) {
        Product product = productService.getById(orderDto.getProductId());
        if (Objects.isNull(product)) {
            throw new ShoppingException("不存在的商品id");
        }

        orderDto.setAdvertiserId(product.getAdvertiserId());
        //商品适配信息
        ProductAdaptation productAdaptation = productAdaptationService.findOneByOneParam("product_id", product.getId());
        //模版id获取模版信息
        Template template = templateMapper.selectById(product.getTemplateId());
        if (Objects.isNull(template)) {
            template = Template.defaultTemplate();
        }

        // A given unit must exist. Its price and original price overwrite the in-memory product,
        // which this code does not save, and the count is forced to 1. A unit priced 9.90 with a
        // client count of 3 therefore totals 9.90.
        if (null != orderDto.getProductUnitId()) {
            //规格id
            ProductUnit productUnit = productUnitService.getById(orderDto.getProductUnitId());
            if (null == productUnit) {
                throw new ShoppingException("该规格不存在");
            }
            product.setPrice(productUnit.getPrice());
            product.setMarketPrice(productUnit.getOrigPrice());
            orderDto.setCount(1);
        }

        return new OrderContext()
                .setOrderDto(orderDto)
                .setProduct(product)
                .setProductAdaptation(productAdaptation)
                .setTemplate(template);
    }

}

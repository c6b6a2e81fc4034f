/*
 * Exposes two signed endpoints for advertisers calling from outside. One returns all of an
 * advertiser's orders in a time window as export rows; the other applies a behavior type to a
 * comma-separated list of order numbers. Each request first takes a per-advertiser striped lock,
 * waiting up to five seconds. It then validates its parameters and checks the signature against
 * the advertiser's secret key before calling the order service. The lock is released in finally
 * only when it was actually acquired.
 */
package com.zennerix.shopping.merchant.controller;

import com.alibaba.fastjson.JSONObject;
import com.zennerix.shopping.common.enums.OrderBehaviorTypeEnum;
import com.zennerix.shopping.common.enums.OrderType;
import com.zennerix.shopping.common.exception.ShoppingException;
import com.zennerix.shopping.integration.advertiser.AdvertiserIntegration;
import com.zennerix.shopping.integration.advertiser.model.Advertiser;
import com.zennerix.shopping.model.query.OrderApiDto;
import com.zennerix.shopping.model.query.OrderBehaviorDto;
import com.zennerix.shopping.model.query.UserOrderQuery;
import com.zennerix.shopping.model.vo.ExprortOrderVo;
import com.zennerix.shopping.model.vo.UserOrderVo;
import com.zennerix.shopping.service.IUserOrderService;
import com.zennerix.util.MD5Util;
import com.zennerix.warcar.utils.response.ResponseModel;
import com.zennerix.warcar.utils.response.ResponseModelFactory;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Striped;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/api")
public class OpenApiController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(OpenApiController.class);

    @Resource
    IUserOrderService orderService;

    @Autowired
    private AdvertiserIntegration advertiserIntegration;

    /**
     * Most order numbers one behavior update may carry after splitting on commas.
     */
    private static final Integer UPLOAD_ORDER_LIMIT = 500;

    /**
     * 签名有效期（毫秒）
     */
    private static final long SIGN_EXPIRE_MILLIS = TimeUnit.MINUTES.toMillis(5);

    /**
     * Lock pools keyed by the advertiser id string. Guava rounds the 127 stripes up to a power of
     * two and hashes each key onto one stripe, so two advertisers can occasionally share a lock.
     * Weak stripes are created on demand. Separate pools keep list queries and behavior updates
     * from blocking each other.
     */
    private static final Striped<Lock> orderListStriped = Striped.lazyWeakLock(127);
    private static final Striped<Lock> behaviorStriped = Striped.lazyWeakLock(127);

    @RequestMapping(value = "/order/list", method = RequestMethod.POST, produces = "application/json")
    public synchronized ResponseModel<Object> orderListApi(@RequestBody OrderApiDto orderApiDto) throws Exception {
        //基于advertiserId加锁
        Lock lock = null;
        boolean tryLock = false;
        // A request without advertiserId skips locking here and is rejected later by
        // checkOrderListParam; tryLock stays false, so finally does not unlock.
        if (Objects.nonNull(orderApiDto.getAdvertiserId())) {
            lock = orderListStriped.get(orderApiDto.getAdvertiserId().toString());
            // Waits at most five seconds for a concurrent call from the same advertiser; on
            // timeout the caller gets a ShoppingException saying the system is busy.
            tryLock = lock.tryLock(5, TimeUnit.SECONDS);
            if (!tryLock) {
                throw new ShoppingException("系统繁忙，请稍后再试");
            }
        }
        try {
            long startTime = System.currentTimeMillis();
            log.info("orderListApi request param: {}", JSONObject.toJSONString(orderApiDto));
            //参数校验
            checkOrderListParam(orderApiDto);
            //构造查询条件
            UserOrderQuery orderQuery = buildOrderQuery(orderApiDto);
            // The query built by buildOrderQuery asks for page 1 with Integer.MAX_VALUE rows, so
            // getRecords holds every matching order in one list.
            List<UserOrderVo> list = orderService.getPage(orderQuery)
                    .getRecords();
            List<ExprortOrderVo> orderVosList = new ArrayList<>();
            for (UserOrderVo orderVo : list) {
                ExprortOrderVo exprortOrderVo = new ExprortOrderVo();
                BeanUtils.copyProperties(orderVo, exprortOrderVo);
                // Each order is copied into a flat export row. The status code becomes its
                // OrderType description, and '&' separators in the style, e.g. "red&XL", become
                // "red \r\nXL".
                exprortOrderVo.setOrderStatus(OrderType.getByCode(orderVo.getStatus()).getDesc());
                exprortOrderVo.setProductStyle(StringUtils.replace(orderVo.getProductStyle(), "&", " \r\n"));
                // Pay type 1 is labelled Alipay and any other non-null value WeChat, so 2 gives
                // WeChat. Pay status 0 is unpaid and any other non-null value is paid; nulls stay
                // null.
                exprortOrderVo.setPayTypeName(orderVo.getPayType() == null ? null :  orderVo.getPayType() == 1 ? "支付宝" : "微信");
                exprortOrderVo.setPayStatusName(orderVo.getPayStatus() == null ? null : (orderVo.getPayStatus() == 0 ? "未支付" : "已支付"));
                orderVosList.add(exprortOrderVo);
            }
            log.info("广告主id:{} 订单数据API耗时：{}ms", orderApiDto.getAdvertiserId(), System.currentTimeMillis() - startTime);
            return ResponseModelFactory.SUCCESS(orderVosList);
        } finally {
            if (tryLock) {
                lock.unlock();
            }
        }
    }

    @RequestMapping(value = "/order/behavior", method = RequestMethod.POST, produces = "application/json")
    public synchronized ResponseModel<Object> updateOrderBehavior(@RequestBody OrderBehaviorDto orderBehaviorDto) throws Exception {

        //基于advertiserId加锁
        Lock lock = null;
        boolean tryLock = false;
        // Same per-advertiser locking as orderListApi, but on its own stripe pool.
        if (Objects.nonNull(orderBehaviorDto.getAdvertiserId())) {
            lock = behaviorStriped.get(orderBehaviorDto.getAdvertiserId().toString());
            tryLock = lock.tryLock(5, TimeUnit.SECONDS);
            if (!tryLock) {
                throw new ShoppingException("系统繁忙，请稍后再试");
            }
        }
        try {
            long startTime = System.currentTimeMillis();
            log.info("updateOrderBehavior request param: {}", JSONObject.toJSONString(orderBehaviorDto));
            // Validation and the signature check run before the update, so a bad request throws
            // without reaching the service.
            checkOrderBehavior(orderBehaviorDto);
            orderService.updateBehaviorType(orderBehaviorDto);
            log.info("订单号：{} 订单激活接口API耗时：{}ms", orderBehaviorDto.getOrderNum(), System.currentTimeMillis() - startTime);
        } finally {
            if (tryLock) {
                lock.unlock();
            }
        }

        return ResponseModelFactory.SUCCESS();
    }

    /**
     * Checks run in order, and the first failure throws IllegalArgumentException from
     * Preconditions with its message. The signature is verified last, only after every field is
     * present and well-formed.
     */
    private void checkOrderBehavior(OrderBehaviorDto orderBehaviorDto) throws Exception {
        Integer advertiserId = orderBehaviorDto.getAdvertiserId();
        Integer behaviorType = orderBehaviorDto.getBehaviorType();
        String orderNum = orderBehaviorDto.getOrderNum();
        String sign = orderBehaviorDto.getSign();
        String timestamp = orderBehaviorDto.getTimestamp();
        Preconditions.checkArgument(advertiserId != null, "参数advertiserId不能为空");
        Preconditions.checkArgument(StringUtils.isNotBlank(timestamp), "参数timestamp不能为空");
        Preconditions.checkArgument(StringUtils.isNotBlank(sign), "参数sign不能为空");
        Preconditions.checkArgument(StringUtils.isNotBlank(orderNum), "参数orderNum不能为空");
        // Commas are removed before the digit check, so "123,456" passes as "123456", while "12a"
        // fails.
        Preconditions.checkArgument(NumberUtils.isDigits(StringUtils.remove(orderNum, ',')), "参数orderNum有误，请检查");
        Preconditions.checkArgument(null != behaviorType, "参数behaviorType不能为空");
        List<String> orderNumList = Arrays.asList(orderNum.split(","));
        Preconditions.checkArgument(CollectionUtils.isNotEmpty(orderNumList), "订单号为空");
        // Example: 501 comma-separated numbers fail here, while 500 pass.
        Preconditions.checkArgument(orderNumList.size() <= UPLOAD_ORDER_LIMIT, "订单数量超出限制：" + UPLOAD_ORDER_LIMIT);
        // behaviorType must be a code that OrderBehaviorTypeEnum recognises.
        Boolean codeExist =  OrderBehaviorTypeEnum.findCodeExist(behaviorType);
        Preconditions.checkArgument(codeExist, "不存在的behaviorType");
        //签名校验
        verifySign(advertiserId, sign, timestamp);
    }

    /**
     * The list endpoint only requires advertiserId, timestamp and sign; the time range and product
     * ids are optional filters applied in buildOrderQuery.
     */
    private void checkOrderListParam(OrderApiDto orderApiDto) throws Exception {
        Integer advertiserId = orderApiDto.getAdvertiserId();
        String timestamp = orderApiDto.getTimestamp();
        String sign = orderApiDto.getSign();
        Preconditions.checkArgument(advertiserId != null, "参数advertiserId不能为空");
        Preconditions.checkArgument(StringUtils.isNotBlank(timestamp), "参数timestamp不能为空");
        Preconditions.checkArgument(StringUtils.isNotBlank(sign), "参数sign不能为空");
        //签名校验
        verifySign(advertiserId, sign, timestamp);
    }

    /**
     * The advertiser must exist and have a non-blank secret key. The expected sign is the MD5 of
     * that key concatenated with the timestamp string, compared ignoring case.
     */
    private void verifySign(Integer advertiserId, String sign, String timestamp) throws Exception {
        //参数合法性判断
        Advertiser advertiser = advertiserIntegration.getAdvertiserById(advertiserId);
        Preconditions.checkArgument(advertiser != null, "该广告主id不存在");

        String secretKey = advertiser.getSecretKey();
        if (StringUtils.isBlank(secretKey)) {
            throw new ShoppingException("Verify Service Error");
        }
        String verifySign = MD5Util.md5(secretKey + timestamp);
        Preconditions.checkArgument(sign.equalsIgnoreCase(verifySign), "签名sign有误,请检查");
        // The timestamp is epoch milliseconds and may lie up to five minutes, 300,000 ms, either
        // side of the server clock. For example, 1,000,000 against a clock at 1,200,000 differs by
        // 200,000 and passes. A non-numeric timestamp converts to 0 and so falls far outside the
        // window.
        Preconditions.checkArgument(Math.abs(System.currentTimeMillis() - NumberUtils.toLong(timestamp)) <= SIGN_EXPIRE_MILLIS, "参数timestamp已过期");
        log.info("advertiserId：{} 验证签名成功", advertiserId);
    }

    /**
     * productId is optional and comma-separated, so "11,12" becomes ["11","12"]; when it is blank,
     * no product filter is set.
     */
    UserOrderQuery buildOrderQuery(OrderApiDto orderApiDto) {
        UserOrderQuery orderQuery = new UserOrderQuery();
        orderQuery.setPageNum(1);
        orderQuery.setPageSize(Integer.MAX_VALUE);
        orderQuery.setAdvertiserId(orderApiDto.getAdvertiserId());
        orderQuery.setStartTime(orderApiDto.getStartTime());
        orderQuery.setEndTime(orderApiDto.getEndTime());
        String productId = orderApiDto.getProductId();
        if (StringUtils.isNotBlank(productId)) {
            List<String> productList = Arrays.asList(productId.split(","));
            orderQuery.setProductIdList(productList);
        }
        return orderQuery;
    }
}

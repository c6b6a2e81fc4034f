/*
 * Serves the merchant console's order operations for the advertiser behind the request token:
 * listing, status and shipping updates, tracking lookup, detail view, Excel export, bulk shipping
 * import and bulk cancel from an uploaded sheet. Every handler first resolves the advertiser
 * through BaseController. Handlers that take an order id reject orders owned by another advertiser
 * with ValidateException. Export and import serialize work per advertiser with in-process striped
 * locks, while a single shipping update uses a Redis distributed lock keyed by order id.
 */
package com.zennerix.shopping.merchant.controller;

import com.alibaba.fastjson.JSONObject;
import com.zennerix.shopping.common.enums.OrderType;
import com.zennerix.shopping.common.exception.ShoppingException;
import com.zennerix.shopping.common.generator.RedisLockGenerator;
import com.zennerix.shopping.common.utils.DateUtil;
import com.zennerix.shopping.common.utils.EasyExcelUtil;
import com.zennerix.shopping.dal.entity.UserOrder;
import com.zennerix.shopping.integration.kuaidi.model.TrackInfoVo;
import com.zennerix.shopping.model.query.UserOrderQuery;
import com.zennerix.shopping.model.vo.ExprortOrderVo;
import com.zennerix.shopping.model.vo.UserOrderVo;
import com.zennerix.shopping.service.IUserOrderService;
import com.zennerix.util.dto.ValidateException;
import com.zennerix.warcar.cache.impls.redis.DistributedRedisLock;
import com.zennerix.warcar.utils.UUIDHelper;
import com.zennerix.warcar.utils.response.ResponseModel;
import com.zennerix.warcar.utils.response.ResponseModelFactory;
import com.google.common.util.concurrent.Striped;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
public class OrderController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(OrderController.class);

    @Resource
    IUserOrderService orderService;

    @Autowired
    private DistributedRedisLock distributedRedisLock;

    /**
     * Per-advertiser lock pools for import and export, held in this process only. Guava rounds the
     * 127 stripes up to a power of two and hashes each key onto one stripe.
     */
    private static final Striped<Lock> importStriped = Striped.lazyWeakLock(127);
    private static final Striped<Lock> exportStriped = Striped.lazyWeakLock(127);

    @RequestMapping(value = "/order/getPage", produces = "application/json", method = RequestMethod.GET)
    public ResponseModel getPage(UserOrderQuery orderQuery) {
        // getLoginAdvertiserId throws on a missing or unknown token, so null here only arises if
        // the resolved advertiser has no id; that case returns an empty success.
        Integer loginAdvertiserId = this.getLoginAdvertiserId();
        if (loginAdvertiserId == null) {
            return ResponseModelFactory.SUCCESS();
        }
        // advertiserId and platform are overwritten after binding, so values supplied in the
        // request cannot widen the query to another advertiser's orders.
        orderQuery.setAdvertiserId(loginAdvertiserId);
        orderQuery.setPlatform(UserOrderQuery.PLATFORM_MERCHANT);
        return ResponseModelFactory.SUCCESS(orderService.getPage(orderQuery));
    }

    @RequestMapping(value = "/order/updateStatus", produces = "application/json", method = RequestMethod.GET)
    public ResponseModel updateStatus(@RequestParam("id") Integer id, @RequestParam("status") Integer status) {
        Integer loginAdvertiserId = this.getLoginAdvertiserId();
        UserOrder userOrder = orderService.findByIdWithNotNull(id);

        // The order must belong to the logged-in advertiser before its status is changed.
        if (!loginAdvertiserId.equals(userOrder.getAdvertiserId())) {
            throw new ValidateException("操作订单不属于该账号");
        }

        orderService.updateStatus(id, status);

        return ResponseModelFactory.SUCCESS("true");
    }

    @RequestMapping(value = "/order/export", method = RequestMethod.GET)
    public void export(HttpServletResponse response, HttpServletRequest request, UserOrderQuery orderQuery) {
        long startTime = System.currentTimeMillis();
        // Paging is forced to page 1 with Integer.MAX_VALUE rows so the sheet holds every matching
        // order.
        orderQuery.setPageNum(1);
        orderQuery.setPageSize(Integer.MAX_VALUE);
        orderQuery.setPlatform(UserOrderQuery.PLATFORM_MERCHANT);
        Integer loginAdvertiserId = this.getLoginAdvertiserIdByToken(orderQuery.getToken());
        if (loginAdvertiserId == null) return;
        Lock lock = exportStriped.get(loginAdvertiserId.toString());
        boolean tryLock = false;
        try {
            // Waits up to ten seconds for another export by the same advertiser; on timeout the
            // method returns without writing anything to the response.
            tryLock = lock.tryLock(10, TimeUnit.SECONDS);
            if (!tryLock) {
                return;
            }
            // The advertiser id is set only after locking and replaces any value bound from the
            // request.
            orderQuery.setAdvertiserId(loginAdvertiserId);
            List<UserOrderVo> list = orderService.getPage(orderQuery)
                    .getRecords();
            // The file name is the current date formatted by DateUtil, followed by the word for
            // orders.
            String fileName = DateUtil.dateTo81String(new Date()) + "订单";
            List<ExprortOrderVo> exprortOrderVosList = new ArrayList<>();
            for (UserOrderVo orderVo : list) {
                ExprortOrderVo exprortOrderVo = new ExprortOrderVo();
                BeanUtils.copyProperties(orderVo, exprortOrderVo);
                // Same row mapping as the open API list: status description, '&' in styles turned
                // into line breaks inside the cell, pay type 1 as Alipay and other values as
                // WeChat, and pay status 0 as unpaid.
                exprortOrderVo.setOrderStatus(OrderType.getByCode(orderVo.getStatus()).getDesc());
                exprortOrderVo.setProductStyle(StringUtils.replace(orderVo.getProductStyle(), "&", " \r\n"));
                exprortOrderVo.setPayTypeName(orderVo.getPayType() == null ? null :  orderVo.getPayType() == 1 ? "支付宝" : "微信");
                exprortOrderVo.setPayStatusName(orderVo.getPayStatus() == null ? null : (orderVo.getPayStatus() == 0 ? "未支付" : "已支付"));
                exprortOrderVosList.add(exprortOrderVo);
            }
            //产品的颜色，大小使用 & 字符分割 用\r\n 做换行
            EasyExcelUtil.write(response, fileName, ExprortOrderVo.class, exprortOrderVosList);
            log.info("广告主id:{} 导出订单耗时：{}ms", loginAdvertiserId, System.currentTimeMillis() - startTime);
        } catch (InterruptedException e) {
            // An interrupted wait is only logged. Nothing is written, and tryLock is still false,
            // so finally does not unlock.
            log.error("导出订单 try lock interrupted", e);
        } catch (Exception e) {
            // keep the login token out of the log
            orderQuery.setToken(null);
            // The failure is logged with the request URI and query, then rethrown so the framework
            // produces the error response.
            log.error("导出订单数据异常，request: {}, orderQuery:{}", request.getRequestURI(), JSONObject.toJSONString(orderQuery));
            throw e;
        } finally {
            if (tryLock) {
                lock.unlock();
            }
        }
    }

    @RequestMapping(value = "/order/importOrder", produces = "application/json", method = RequestMethod.POST)
    public ResponseModel importOrder(@RequestParam("file") MultipartFile file, @RequestParam("company") String company) {
        // The sheet is parsed before the lock is taken, so an upload is fully read even when the
        // import is then refused as too frequent. An empty sheet is rejected with
        // ShoppingException.
        Integer loginAdvertiserId = this.getLoginAdvertiserId();

        List<ExprortOrderVo> orderVos = null;
        try {
            orderVos = EasyExcelUtil.read(file.getInputStream(), ExprortOrderVo.class);
        } catch (IOException e) {
            throw new ShoppingException("文件解析异常，请联系管理员");
        }
        if (CollectionUtils.isEmpty(orderVos)) {
            throw new ShoppingException("不能导入空文件");
        }
        Lock lock = importStriped.get(loginAdvertiserId.toString());
        boolean tryLock = false;
        try {
            // There is no waiting here. A second import by the same advertiser while one is
            // running gets a 500 saying the operation is too frequent.
            tryLock = lock.tryLock();
            if (!tryLock) {
                return ResponseModelFactory.FAILED500("操作频繁，请稍后再试");
            }
            return ResponseModelFactory.SUCCESS(orderService.importOrder(orderVos, company, loginAdvertiserId));
        } catch (Exception e) {
            log.error("批量发货异常", e);
            return ResponseModelFactory.FAILED500();
        } finally {
            if (tryLock) {
                lock.unlock();
            }
        }
    }

    @RequestMapping(value = "/order/getOrderInfo", method = RequestMethod.GET)
    public ResponseModel getOrderInfo(Integer id) {
        Integer loginAdvertiserId = this.getLoginAdvertiserId();
        // The order detail is returned only after the ownership check passes.
        UserOrder userOrder = orderService.findByIdWithNotNull(id);

        if (!loginAdvertiserId.equals(userOrder.getAdvertiserId())) {
            throw new ValidateException("操作订单不属于该账号");
        }

        return ResponseModelFactory.SUCCESS(orderService.getOrderInfo(id));
    }

    @RequestMapping(value = "/order/batchCancel", method = RequestMethod.POST, produces = "application/json")
    public ResponseModel batchCancel(@RequestParam("file") MultipartFile file) {
        // Parses the uploaded sheet into export rows and passes them to the service with the
        // advertiser id. Unlike import, it takes no lock and lets service exceptions propagate.
        Integer loginAdvertiserId = this.getLoginAdvertiserId();

        List<ExprortOrderVo> orderVos = null;
        try {
            orderVos = EasyExcelUtil.read(file.getInputStream(), ExprortOrderVo.class);
        } catch (IOException e) {
            throw new ShoppingException("文件解析异常，请联系管理员");
        }

        if (CollectionUtils.isEmpty(orderVos)) {
            throw new ShoppingException("不能导入空文件");
        }

        return ResponseModelFactory.SUCCESS(orderService.batchCancel(orderVos, loginAdvertiserId));
    }

    @RequestMapping(value = "/order/updateSendStatus", method = RequestMethod.POST, produces = "application/json")
    public ResponseModel updateSendStatus(@RequestParam(value = "id") Integer id, @RequestParam(value = "trackingNum") String trackingNum, @RequestParam("company") String company) {
        Integer loginAdvertiserId = this.getLoginAdvertiserId();
        UserOrder userOrder = orderService.findByIdWithNotNull(id);

        if (!loginAdvertiserId.equals(userOrder.getAdvertiserId())) {
            throw new ValidateException("操作订单不属于该账号");
        }

        // rid is a fresh UUID that marks this request as holder of the Redis lock; the same rid is
        // passed to unLock.
        String rid = UUIDHelper.generate();
        try {
            // The lock key is derived from the order id, so a concurrent shipping update of the
            // same order is refused with a 500 instead of both running.
            if (!distributedRedisLock.tryLock(RedisLockGenerator.getSendUpdate(id).generateKey(), rid)) {
                return ResponseModelFactory.FAILED500("操作频繁，请稍后再试");
            }
            orderService.updateSendStatus(id, trackingNum, company);
            return ResponseModelFactory.SUCCESS();
        } catch (Exception e) {
            log.error("发货异常", e);
            // Service errors return a 500 carrying the exception message.
            return ResponseModelFactory.FAILED500(e.getMessage());
        } finally {
            // unLock runs in every path, including after a refused tryLock, always with this
            // request's key and rid.
            distributedRedisLock.unLock(RedisLockGenerator.getSendUpdate(id).generateKey(), rid);
        }
    }

    @RequestMapping(value = "/order/getTrackInfo", produces = "application/json", method = RequestMethod.GET)
    public ResponseModel getTrackInfo(@RequestParam("id") Integer id) {
        Integer loginAdvertiserId = this.getLoginAdvertiserId();
        UserOrder userOrder = orderService.findByIdWithNotNull(id);

        if (!loginAdvertiserId.equals(userOrder.getAdvertiserId())) {
            throw new ValidateException("操作订单不属于该账号");
        }

        // Tracking details are fetched only after the ownership check has passed.
        TrackInfoVo vo = orderService.getTrackInfo(id);
        return ResponseModelFactory.SUCCESS(vo);
    }
}

/*
 * Handles the order GET endpoints: creating an order, sending and checking SMS captchas, and
 * reading payment and liulv results. Order creation fills the bound UserOrderDto with the caller's
 * IP, user agent and host before IUserOrderService.addOrder sees it. The captcha endpoints check
 * the mobile format here and leave sending and verifying to SmsService and IUserOrderService. The
 * liulv result is read straight from Redis through JedisFetcher, using the hash key returned by
 * UserOrderServiceImpl.getLiulvResult, so the value comes from the same hash that code names.
 */
package com.zennerix.shopping.api.controller;

import com.zennerix.shopping.common.utils.WebUtil;
import com.zennerix.shopping.model.dto.UserOrderDto;
import com.zennerix.shopping.service.IUserOrderService;
import com.zennerix.shopping.service.SmsService;
import com.zennerix.shopping.service.impl.UserOrderServiceImpl;
import com.zennerix.util.RegExpValidatorUtils;
import com.zennerix.warcar.cache.impls.redis.JedisFetcher;
import com.zennerix.warcar.utils.IpHelper;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

@RestController
public class OrderController {
    private static final Logger log = LoggerFactory.getLogger(OrderController.class);
    @Resource
    IUserOrderService orderService;

    @Resource
    SmsService smsService;

    @Autowired
    JedisFetcher jedisFetcher;

    @Autowired
    static RestTemplate restTemplate = new RestTemplate();


    @RequestMapping(value = "/order/add", produces = "application/json", method = RequestMethod.GET)

    public ResponseEntity add(HttpServletRequest request, @Validated UserOrderDto orderDto) {
        // These setters run after binding, so they overwrite any ip, ua or host values a client
        // sent as query parameters; the values taken from the request win.
        orderDto.setIp(WebUtil.getIpAddr(request));
        orderDto.setUa(WebUtil.getUserAgent(request));
        orderDto.setHost(WebUtil.getHost(request));
        return ResponseEntity.ok(orderService.addOrder(orderDto));
    }


    @GetMapping(value = "/order/smsCaptcha")
    public ResponseEntity smsCaptcha(@RequestParam("mobile") String mobile,
                                     @RequestParam(value = "productId",required = false) Integer productId,
                                     @RequestParam(value = "idCard",required = false) String idCard,
                                     HttpServletRequest request){
        // A malformed number throws IllegalArgumentException, which GlobalExceptionHandler turns
        // into a 400 carrying this message, and no SMS is sent.
        if (!RegExpValidatorUtils.isMobileNO(mobile)) {
            throw new IllegalArgumentException("请使用正确的手机号码");
        }
        String ipAddr = IpHelper.getIpFromHeader(request);
        // productId and idCard are optional and reach smsCaptcha as null when absent.
        smsService.smsCaptcha(mobile, ipAddr, productId,idCard);
        return ResponseEntity.ok(true);
    }

    @GetMapping(value = "/order/getLiulvResult")
    public ResponseEntity getLiulvResult(@RequestParam("orderNum") String orderNum){
        // The key is the hash that UserOrderServiceImpl.getLiulvResult names, and orderNum selects
        // the field inside it.
        String liulvResult = jedisFetcher.hfetch(UserOrderServiceImpl.getLiulvResult(),orderNum,String.class);
        // A missing or blank entry for orderNum is reported as the string 0 rather than an empty
        // body; any stored value is returned unchanged.
        if (StringUtils.isBlank(liulvResult)){
            return ResponseEntity.ok("0");
        }
        return ResponseEntity.ok(liulvResult);
    }

    @GetMapping(value = "/order/payResult")
    public ResponseEntity getPayResult(@RequestParam("orderNum") String orderNum){
        Boolean payResult = orderService.getPayResult(orderNum);
        return ResponseEntity.ok(payResult);
    }

    @GetMapping(value = "/order/checkSmsCaptcha")
    public ResponseEntity checkSmsCaptcha(@RequestParam("userMobile") String userMobile, @RequestParam("smsCaptcha") String smsCaptcha) {
        // Any value verifySmsCaptcha returns is not used; the endpoint answers true whenever the
        // call completes without throwing, so a rejected captcha reaches the caller only as an
        // exception mapped by GlobalExceptionHandler.
        orderService.verifySmsCaptcha(userMobile,smsCaptcha);
        return ResponseEntity.ok(true);
    }
}

/*
 * Verifies the SMS captcha of an order when either the template or the order itself asks for one.
 * Advertisers in a fixed list are verified through the LianTong captcha integration, which
 * receives the ID card, mobile number and code. All other orders need a non-blank code, which the
 * user order service then checks against the mobile number.
 */
package com.zennerix.shopping.service.checker;

import com.zennerix.shopping.dal.entity.Product;
import com.zennerix.shopping.dal.entity.Template;
import com.zennerix.shopping.integration.liantong.LianTongCaptchaIntegration;
import com.zennerix.shopping.model.dto.UserOrderDto;
import com.zennerix.shopping.service.IUserOrderService;
import com.zennerix.shopping.service.impl.OrderContext;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 短信验证码检查
 */
@Component
public class CaptchaChecker implements Checker {

    @Autowired
    private IUserOrderService userOrderService;
    @Autowired
    private LianTongCaptchaIntegration lianTongCaptchaIntegration;

    /**
     * 联通的验证码
     */
    public static List<Integer> advertiserLianTongCaptcha = Arrays.asList(4881);

    @Override
    public void check(OrderContext orderContext) {
        //验证验证码
        checkCaptcha(orderContext);
    }

    private void checkCaptcha(OrderContext orderContext) {
        UserOrderDto orderDto = orderContext.getOrderDto();
        Product product = orderContext.getProduct();
        Template template = orderContext.getTemplate();

        // Either source alone is enough to require a captcha. A template flag of 0 with an order
        // flag of 1 still needs one, while a null template or a null order flag counts as not
        // asking.
        boolean needSmsCaptcha = (template != null && template.getIsSmsCaptcha() == 1)
                || (orderDto.getNeedSmsCaptcha() != null && orderDto.getNeedSmsCaptcha().equals(1));

        if (!needSmsCaptcha) {
            return ;
        }

        //看广告主是否是联通的验证码 是联通的验证码就走联通的验证
        boolean isLianTongCaptcha = advertiserLianTongCaptcha.contains(product.getAdvertiserId());

        // This branch returns right after the integration call, so the blank-code check below
        // never runs for these advertisers.
        if (isLianTongCaptcha) {
            lianTongCaptchaIntegration.verifyCaptcha(orderDto.getIdCard(), orderDto.getUserMobile(), orderDto.getSmsCaptcha());
            return;
        }

        // A missing code is rejected with its own message before any verification call is made.
        if (StringUtils.isBlank(orderDto.getSmsCaptcha())) {
            throw new IllegalArgumentException("请填写验证码");
        }
        userOrderService.verifySmsCaptcha(orderDto.getUserMobile(), orderDto.getSmsCaptcha());
    }

}

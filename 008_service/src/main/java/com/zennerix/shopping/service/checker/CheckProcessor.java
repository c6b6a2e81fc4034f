/*
 * Runs the injected checkers against an order context in one fixed sequence. Spring injects the
 * nine checker beans, afterPropertiesSet fills the list once, and check walks that list in order.
 * The first checker that throws ends the run, so later checkers never see that order. Local field
 * and configuration checks come first, followed by the captcha and then the calls to outside
 * services.
 */
package com.zennerix.shopping.service.checker;

import com.zennerix.shopping.service.impl.OrderContext;
import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

/**
 * 具体的检查处理器
 *
 */
@Component
public class CheckProcessor implements InitializingBean {


    @Autowired
    private MingshuApiChecker mingshuApiChecker;
    @Autowired
    private Risk5243ApiChecker risk5243ApiChecker;
    @Autowired
    private IdentifyApiChecker identifyApiChecker;
    @Autowired
    private AdvertiserSpecialChecker advertiserSpecialChecker;
    @Autowired
    private RegionChecker regionChecker;
    @Autowired
    private LimitStrategyChecker limitStrategyChecker;
    @Autowired
    private AdaptationFormChecker adaptationFormChecker;
    @Autowired
    private CaptchaChecker captchaChecker;
    @Autowired
    private AddressUndefinedChecker addressUndefinedChecker;

    /**
     * The list is filled only in afterPropertiesSet. Before that, check iterates an empty list and
     * accepts every context.
     */
    private final List<Checker> checkers = Lists.newArrayList();


    /**
     * 检查上下文的字段
     * @param orderContext
     */
    public void check(OrderContext orderContext) {

        for (Checker checker : checkers) {
            checker.check(orderContext);
        }
    }

    /**
     * 添加Checker
     */
    private void addChecker() {
        //地址未选择检查
        checkers.add(addressUndefinedChecker);
        //表单字段检查
        checkers.add(adaptationFormChecker);
        // 广告主特殊检查
        checkers.add(advertiserSpecialChecker);
        //限制人群策略检查
        checkers.add(limitStrategyChecker);
        //商品限制区域检查
        checkers.add(regionChecker);
        //验证码
        checkers.add(captchaChecker);
        //民数数据校验
        checkers.add(mingshuApiChecker);
        //5243风控接口
        checkers.add(risk5243ApiChecker);
        //三要素接口
        checkers.add(identifyApiChecker);
    }

    @Override
    public void afterPropertiesSet() {
        addChecker();
    }
}

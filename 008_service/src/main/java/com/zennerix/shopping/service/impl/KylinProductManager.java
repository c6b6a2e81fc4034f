/*
 * Chooses, for visitors using WeChat or Alipay, whether a product's middle-page jump URL is
 * replaced by the URL Kylin returns for that product id. It also starts or closes a product's
 * Kylin entry depending on whether it has a Kylin group id. The client is found from the user
 * agent, or forced by the kylinEnv value.
 */
package com.zennerix.shopping.service.impl;

import com.zennerix.kylin._super.sdk.Kylin;
import com.zennerix.shopping.model.dto.ProductDto;
import com.zennerix.shopping.model.vo.ProductVo;
import com.zennerix.warcar.cache.Counter;
import com.zennerix.warcar.cache.Fetcher;
import com.zennerix.warcar.cache.Updater;
import com.zennerix.warcar.utils.TypeHelper;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Configuration;

/**
 * 基于麒麟的商品切换广告管理器
 *
 */
@Configuration
public class KylinProductManager {
    private final Fetcher fetcher;
    private final Updater updater;
    private final Counter counter;
    private final Kylin kylin;

    public KylinProductManager(final Fetcher fetcher, final Updater updater, final Counter counter, final Kylin kylin) {
        this.fetcher = fetcher;
        this.updater = updater;
        this.counter = counter;
        this.kylin = kylin;
    }

    /***
     * 前台商品列表根据用户环境判断获取麒麟产出的中间页地址
     * 
     * @param userAgent
     * @param kylinEnv
     * @param productVo
     */
    public void fillKylin(final String userAgent, final String kylinEnv, final ProductVo productVo) {
        // kylinEnv "1" counts as WeChat even when the user agent does not say so.
        boolean microMessenger = isMicroMessenger(userAgent) || StringUtils.equals("1", kylinEnv);
        // kylinEnv "5" counts as Alipay in the same way.
        boolean alipay = isAlipay(userAgent) || StringUtils.equals("5", kylinEnv);
        // Other clients keep the product's existing jump URL.
        if (!(microMessenger || alipay)) {
            return;
        }
        String id = TypeHelper.castToString(productVo.getId());
        String kylinUrl = kylin.getUrl(id);
        // A blank Kylin URL leaves the current jump URL in place.
        if (StringUtils.isNotBlank(kylinUrl)) {
            productVo.setMiddlePageJumpUrl(kylinUrl);
        }
    }

    /***
     * 上下线商品时更新麒麟地址
     * 
     * @param entity
     */
    public void startOrCloseKylin(final ProductDto entity) {
        String id = TypeHelper.castToString(entity.getId());
        String kylinGroupId = entity.getKylinGroupId();
        // A non-blank group id starts the entry with the product's id, group id and middle-page
        // URL; a blank or null one closes it by id.
        if (StringUtils.isNotBlank(kylinGroupId)) {
            start(entity);
        } else {
            this.close(id);
        }
    }

    public void close(String id) {
        this.kylin.close(id, false);
    }

    private void start(ProductDto entity) {
        String id = TypeHelper.castToString(entity.getId());
        String kylinGroupId = entity.getKylinGroupId();
        String url = entity.getMiddlePageJumpUrl();
        this.kylin.start(id, kylinGroupId, url);
    }

    /***
     * 判断用户是否使用微信访问
     * 
     * @param ua
     * @return
     */
    private static boolean isMicroMessenger(String ua) {
        // A null user agent gives false, and lowercasing lets "MicroMessenger" match.
        return Objects.nonNull(ua) && (StringUtils.contains(ua.toLowerCase(), "micromessenger"));
    }

    /***
     * 判断用户是否使用支付宝访问
     * 
     * @param ua
     * @return
     */
    private static boolean isAlipay(String ua) {
        // Also matches case-insensitively, so "AlipayClient" in any letter case counts.
        return Objects.nonNull(ua) && (StringUtils.contains(ua.toLowerCase(), "alipay"));
    }
}

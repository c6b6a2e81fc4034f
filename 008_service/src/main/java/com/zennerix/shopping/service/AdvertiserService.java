/*
 * Declares the advertiser shopping operations: a paged listing driven by a query object, status
 * and enable toggles keyed by an integer id, and two lookups over the whole set.
 */
package com.zennerix.shopping.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.shopping.integration.advertiser.model.AdvertiserShoppingDto;
import com.zennerix.shopping.integration.advertiser.model.AdvertiserShoppingVo;

import java.util.List;
import java.util.Map;

/**
 * 广告服务
 *
 *
 */
public interface AdvertiserService {

    Page<AdvertiserShoppingVo> getPageList(AdvertiserShoppingDto advertiserShoppingDto);

    Boolean updateShoppingStatus(Integer id,Integer status);

    Map<Integer, String> getAllAdvertiser();

    /**
     * Takes the id filter as a String next to company and keywords, yet returns the matching ids
     * as Integers.
     */
    List<Integer> getAllListByParams(String id, String company, String keywords);

    Boolean updateMerchantEnable(Integer id,Byte isEnable);
}

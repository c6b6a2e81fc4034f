/*
 * Passes advertiser queries and status changes on to AdvertiserFeignService. It reshapes the
 * remote PageInfo into a MyBatis-Plus Page through PageUtil. getAllAdvertiser and
 * getAllListByParams ask for a page of size Integer.MAX_VALUE to get every match in one call.
 * Those results become an id-to-company map or a list of ids.
 */
package com.zennerix.shopping.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.shopping.integration.advertiser.AdvertiserFeignService;
import com.zennerix.shopping.integration.advertiser.model.AdvertiserShoppingDto;
import com.zennerix.shopping.integration.advertiser.model.AdvertiserShoppingVo;
import com.zennerix.shopping.service.AdvertiserService;
import com.zennerix.shopping.service.util.PageUtil;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class AdvertiserServiceImpl implements AdvertiserService {

    private static final Logger log = LoggerFactory.getLogger(AdvertiserServiceImpl.class);

    @Resource
    AdvertiserFeignService advertiserFeignService;

    @Override
    public Page<AdvertiserShoppingVo> getPageList(AdvertiserShoppingDto advertiserShoppingDto) {
        // The list of the remote page becomes the records of the returned Page.
        PageInfo<AdvertiserShoppingVo> pageInfo = advertiserFeignService.getList(advertiserShoppingDto);
        return PageUtil.convertPageByPageInfo(pageInfo, pageInfo.getList());
    }

    @Override
    public Boolean updateShoppingStatus(Integer id, Integer isShopping) {
        advertiserFeignService.updateShoppingStatus(id, isShopping);
        // Returns true once the remote call returns; whatever that call reports is not inspected.
        return true;
    }

    @Override
    public Map<Integer, String> getAllAdvertiser() {
        AdvertiserShoppingDto advertiserShoppingDto = new AdvertiserShoppingDto();
        // A maximum page size asks the remote service for every advertiser in one page.
        advertiserShoppingDto.setPageSize(Integer.MAX_VALUE);
        List<AdvertiserShoppingVo> list = advertiserFeignService.getList(advertiserShoppingDto).getList();
        if (CollectionUtils.isEmpty(list)) {
            // Collections.EMPTY_MAP is immutable, so callers cannot add to the empty result.
            return Collections.EMPTY_MAP;
        }
        // Collectors.toMap throws IllegalStateException on a duplicate id and NullPointerException
        // on a null company.
        return list.stream().collect(Collectors.toMap(AdvertiserShoppingVo::getId, AdvertiserShoppingVo::getCompany));
    }

    /***
     * 根据参数拿到广告主id
     * @param id
     * @param company
     * @param keywords
     * @return
     */
    @Override
    public List<Integer> getAllListByParams(String id, String company, String keywords) {
        AdvertiserShoppingDto advertiserShoppingDto = new AdvertiserShoppingDto();
        advertiserShoppingDto.setPageNum(1);
        // Page 1 with the largest page size gathers every advertiser that matches id, company or
        // keywords.
        advertiserShoppingDto.setPageSize(Integer.MAX_VALUE);
        advertiserShoppingDto.setId(id);
        advertiserShoppingDto.setCompany(company);
        advertiserShoppingDto.setKeywords(keywords);
        List<Integer> list = new ArrayList<>();
        // Reuses getPageList and keeps only the ids of the records, in the order the remote list
        // returns them.
        for (AdvertiserShoppingVo advertiserShoppingVo : getPageList(advertiserShoppingDto).getRecords()) {
            list.add(advertiserShoppingVo.getId());
        }
        return list;
    }

    @Override
    public Boolean updateMerchantEnable(Integer id, Byte isEnableMerchant) {
        advertiserFeignService.updateMerchantEnable(id,isEnableMerchant);
        // As with updateShoppingStatus, true is returned regardless of the remote result.
        return true;
    }
}

/*
 * Lists agreements in two forms. list gives a filtered, paged view enriched with advertiser names.
 * listSimple gives an id-and-name view. For list, an advertiser keyword is first turned into
 * advertiser ids through AdvertiserIntegration, and it ends early with an empty page if none
 * match. Every advertiser is then fetched from AdvertiserService to fill in company names.
 */
package com.zennerix.shopping.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.shopping.dal.entity.Agreement;
import com.zennerix.shopping.dal.mapper.AgreementMapper;
import com.zennerix.shopping.integration.advertiser.AdvertiserIntegration;
import com.zennerix.shopping.integration.advertiser.model.AdvertiserShoppingDto;
import com.zennerix.shopping.integration.advertiser.model.AdvertiserShoppingVo;
import com.zennerix.shopping.model.dto.AgreementSearchDto;
import com.zennerix.shopping.model.vo.AgreementSimpleVo;
import com.zennerix.shopping.model.vo.AgreementVo;
import com.zennerix.shopping.service.AdvertiserService;
import com.zennerix.shopping.service.IAgreementService;
import com.zennerix.shopping.service.base.impl.BaseServiceImpl;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
* <p>
    *  服务实现类
    * </p>
*
*/
@Service
public class AgreementServiceImpl extends BaseServiceImpl<AgreementMapper, Agreement> implements IAgreementService {

    /**
     * Used only to turn an advertiser keyword into advertiser ids.
     */
    @Autowired
    private AdvertiserIntegration advertiserIntegration;

    /**
     * Supplies the id-to-company map used to name each agreement's advertiser.
     */
    @Autowired
    private AdvertiserService advertiserService;

    @Override
    public IPage<AgreementVo> list(AgreementSearchDto dto) {
        QueryWrapper<Agreement> queryWrapper = new QueryWrapper<>();
        // Sorting by id descending puts the newest agreements first.
        queryWrapper.orderByDesc("id");

        if (StringUtils.isNotBlank(dto.getAgreementKeyword())) {
            // Nesting the id-or-name test inside and() keeps the OR grouped; otherwise the later
            // advertiser_id filter would bind only to the name condition.
            queryWrapper.and(condition -> {
                condition.eq("id", dto.getAgreementKeyword()).or().like("name", dto.getAgreementKeyword());
            });
        }

        if (StringUtils.isNotBlank(dto.getAdvertiserKeyword())) {
            AdvertiserShoppingDto advertiserShoppingDto = new AdvertiserShoppingDto();
            advertiserShoppingDto.setKeywords(dto.getAdvertiserKeyword());
            List<AdvertiserShoppingVo> advertiserList = advertiserIntegration.getAdvertiserList(advertiserShoppingDto);
            if (CollectionUtils.isEmpty(advertiserList)) {
                // When no advertiser matches, an empty default Page is returned and agreements are
                // not queried.
                return new Page<>();
            }
            List<Integer> advertiserIds = advertiserList.stream().map(advertiser -> advertiser.getId()).collect(Collectors.toList());
            // Limits agreements to the advertisers that matched the keyword.
            queryWrapper.in("advertiser_id", advertiserIds);
        }
        IPage<Agreement> page = page(new Page<>(dto.getPageNum(), dto.getPageSize()), queryWrapper);

        if (CollectionUtils.isEmpty(page.getRecords())) {
            // An empty result returns a fresh Page, which has no total count or page settings from
            // the query.
            return new Page<>();
        }

        // Every advertiser is fetched on each call that finds agreements, so names come from one
        // full lookup.
        Map<Integer, String> advertiserMap = advertiserService.getAllAdvertiser();

        return page.convert(agreement -> convert(agreement, advertiserMap));
    }

    @Override
    public List<AgreementSimpleVo> listSimple(AgreementSearchDto dto) {
        QueryWrapper<Agreement> queryWrapper = new QueryWrapper<>();
        // Only id and name are selected, which is all AgreementSimpleVo needs.
        queryWrapper.select(Agreement.class, fieldInfo -> {
            return fieldInfo.getColumn().equals("id") || fieldInfo.getColumn().equals("name");
        });
        if (StringUtils.isNotBlank(dto.getIds())) {
            // "3,5" becomes [3, 5]. A token with spaces, or a leading empty one as in ",3", makes
            // parseInt throw NumberFormatException.
            List<Integer> idList = Arrays.stream(dto.getIds().split(",")).map(Integer::parseInt).collect(Collectors.toList());
            queryWrapper.in("id", idList);
        }

        if (Objects.nonNull(dto.getAdvertiserId())) {
            queryWrapper.eq("advertiser_id", dto.getAdvertiserId());
        }

        // With no ids and no advertiser id, every agreement is returned.
        return list(queryWrapper).stream().map(this::convertSimple).collect(Collectors.toList());
    }

    private AgreementVo convert(Agreement agreement, Map<Integer, String> advertiserMap) {
        AgreementVo agreementVo = new AgreementVo();
        BeanUtils.copyProperties(agreement, agreementVo);
        // An advertiser missing from the map gives a null advertiser name.
        agreementVo.setAdvertiserName(advertiserMap.get(agreement.getAdvertiserId()));
        return agreementVo;
    }

    private AgreementSimpleVo convertSimple(Agreement agreement) {
        AgreementSimpleVo agreementSimpleVo = new AgreementSimpleVo();
        BeanUtils.copyProperties(agreement, agreementSimpleVo);
        return agreementSimpleVo;
    }
}

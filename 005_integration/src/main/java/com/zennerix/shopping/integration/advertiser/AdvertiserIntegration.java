/*
 * Thin wrapper over the advertiser Feign client. Login and lookup by id unwrap the ResultModel
 * payload, while the list call reads getList straight from the reply.
 */
package com.zennerix.shopping.integration.advertiser;

import com.zennerix.shopping.integration.advertiser.model.Advertiser;
import com.zennerix.shopping.integration.advertiser.model.AdvertiserShoppingDto;
import com.zennerix.shopping.integration.advertiser.model.AdvertiserShoppingVo;
import com.zennerix.warcar.utils.response.ResultModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AdvertiserIntegration {

    @Autowired
    private AdvertiserFeignService advertiserFeignService;

    /**
     * 商户登录，账号或密码不对时返回 null
     */
    public AdvertiserShoppingVo merchantLogin(String username, String password) {
        ResultModel<AdvertiserShoppingVo> result = advertiserFeignService.merchantLogin(username, password);
        // A null reply and a reply without data both come back as null, so null covers wrong
        // credentials as well as an empty answer.
        return result == null ? null : result.getData();
    }

    public List<AdvertiserShoppingVo> getAdvertiserList(AdvertiserShoppingDto advertiserShoppingDto) {
        // The list is taken from the reply's getList rather than getData, with no null check on
        // the reply.
        return advertiserFeignService.getList(advertiserShoppingDto).getList();
    }

    public Advertiser getAdvertiserById(Integer id) {
        ResultModel<Advertiser> result = advertiserFeignService.getById(id);
        return result == null ? null : result.getData();
    }
}

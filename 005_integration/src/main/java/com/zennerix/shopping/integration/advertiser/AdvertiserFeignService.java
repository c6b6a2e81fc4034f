/*
 * Declares a Feign client for the advertiser service that covers merchant listing, status changes,
 * login and lookup by id. Most calls send plain values as query parameters or a path segment.
 * getList posts a DTO as the body and returns the PageInfo unwrapped, while merchantLogin and
 * getById wrap their results in a ResultModel.
 */
package com.zennerix.shopping.integration.advertiser;

import com.zennerix.shopping.integration.advertiser.model.Advertiser;
import com.zennerix.shopping.integration.advertiser.model.AdvertiserShoppingDto;
import com.zennerix.shopping.integration.advertiser.model.AdvertiserShoppingVo;
import com.zennerix.warcar.utils.response.ResultModel;
import com.github.pagehelper.PageInfo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;

@FeignClient(name = "advertiser")
public interface AdvertiserFeignService {

    /**
     * The filter DTO goes as the JSON request body, and the page comes back without any envelope.
     */
    @RequestMapping(value = "/shopping/getList", method = RequestMethod.POST)
    PageInfo<AdvertiserShoppingVo> getList(@RequestBody AdvertiserShoppingDto advertiserShoppingDto);

    /**
     * This call and updateMerchantEnable change state over GET, passing the id and the new flag as
     * query parameters. merchantLogin below is a form-urlencoded POST whose required username and
     * password travel as separate form parts.
     */
    @RequestMapping(value = "/shopping/updateShoppingStatus", method = RequestMethod.GET)
    Boolean updateShoppingStatus(@RequestParam("id") Integer id, @RequestParam("isShopping") Integer isShopping);

    /**
     * 商户登录
     */
    @RequestMapping(value = "/merchantLogin", method = RequestMethod.POST, consumes = MediaType.APPLICATION_FORM_URLENCODED_VALUE)
    ResultModel<AdvertiserShoppingVo> merchantLogin(@RequestPart(value = "username", required = true) String username,
                                                    @RequestPart(value = "password", required = true) String password);

    /**
     * 更新商家禁用状态
     */
    @RequestMapping(value = "/shopping/updateMerchantEnable", method = RequestMethod.GET)
    Boolean updateMerchantEnable(@RequestParam("id") Integer id, @RequestParam("isEnableMerchant") Byte isEnableMerchant);

    /**
     * 获取广告主
     */
    @RequestMapping(value = "/get/{id}", method = RequestMethod.GET)
    ResultModel<Advertiser> getById(@PathVariable("id") Integer id);
}

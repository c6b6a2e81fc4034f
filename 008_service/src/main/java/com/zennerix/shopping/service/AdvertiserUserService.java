package com.zennerix.shopping.service;

import com.zennerix.shopping.integration.advertiser.model.AdvertiserLoginVo;
import com.zennerix.shopping.model.dto.MerchantLoginDto;

/**
 * 后台账户接口
 *
 *
 */
public interface AdvertiserUserService {

    /**
     * 登陆
     * @param params
     * @return
     */
    AdvertiserLoginVo login(MerchantLoginDto params);

    /**
     * 获取图形验证码
     *
     * @param uuid 验证码编号
     */
    void getImgCaptcha(String uuid);
}

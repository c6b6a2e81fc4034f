/*
 * Handles merchant login and image captchas, keeping both in Redis through JedisUpdater. login
 * checks the credentials with AdvertiserIntegration. It rejects unknown accounts and accounts with
 * login disabled, then caches a new random token mapped to the advertiser's id and company.
 * getImgCaptcha stores a 4-character code under the caller's uuid and writes the matching image to
 * the current HTTP response.
 */
package com.zennerix.shopping.service.impl;

import com.zennerix.shopping.common.generator.MerchantKeyGenerator;
import com.zennerix.shopping.common.utils.CaptchaImgCreator;
import com.zennerix.shopping.common.utils.RequestInfoUtils;
import com.zennerix.shopping.integration.advertiser.AdvertiserIntegration;
import com.zennerix.shopping.integration.advertiser.model.AdvertiserLoginVo;
import com.zennerix.shopping.integration.advertiser.model.AdvertiserShoppingVo;
import com.zennerix.shopping.model.dto.MerchantLoginDto;
import com.zennerix.shopping.service.AdvertiserUserService;
import com.zennerix.util.RandomUtil;
import com.zennerix.warcar.cache.KeyGenerator;
import com.zennerix.warcar.cache.impls.redis.JedisUpdater;
import com.zennerix.warcar.utils.UUIDHelper;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdvertiserUserServiceImpl implements AdvertiserUserService {

    private static final Logger log = LoggerFactory.getLogger(AdvertiserUserServiceImpl.class);

    @Resource
    AdvertiserIntegration advertiserIntegration;
    @Autowired
    private JedisUpdater jedisUpdater;

    /**
     * Lifetime given to each login token entry when it is cached.
     */
    public static final Integer TOKEN_EXPIRE_TIME_IN_SECOND = 7200;

    @Override
    public AdvertiserLoginVo login(MerchantLoginDto merchantLoginDto) {
        // A null result means the username and password did not match.
        AdvertiserShoppingVo vo = advertiserIntegration.merchantLogin(merchantLoginDto.getUsername(), merchantLoginDto.getPassword());
        if (vo == null) {
            throw new IllegalArgumentException("账号或密码输入错误");
        }
        // A Byte value of 0 means login is disabled; a null flag would throw NullPointerException
        // here.
        if (vo.getIsEnableMerchant().equals((byte) 0)) {
            throw new IllegalArgumentException("账号未开启登录权限");
        }
        // Each login issues a fresh token, so earlier tokens stay valid until their entries
        // expire.
        String token = UUIDHelper.generate();
        AdvertiserLoginVo advertiserLoginVo = new AdvertiserLoginVo();
        advertiserLoginVo.setId(vo.getId());
        advertiserLoginVo.setCompany(vo.getCompany());
        advertiserLoginVo.setToken(token);
        // The login details are cached under a key derived from the token, so later requests can
        // find the merchant from the token alone.
        jedisUpdater.update(MerchantKeyGenerator.getToken(token), advertiserLoginVo, TOKEN_EXPIRE_TIME_IN_SECOND);

        return advertiserLoginVo;
    }

    @Override
    public void getImgCaptcha(String uuid) {
        String random = RandomUtil.getRandomCode(4);
        KeyGenerator keyGenerator = MerchantKeyGenerator.getImgCaptcha(uuid);
        // The code is stored under the uuid key before the image is written, so a later check with
        // the same uuid can compare against it.
        jedisUpdater.update(keyGenerator, random, 600);
        // The captcha image is written straight to the current response instead of being returned.
        CaptchaImgCreator.instance(random).writeImg(RequestInfoUtils.getCurrentResponse());
    }

}

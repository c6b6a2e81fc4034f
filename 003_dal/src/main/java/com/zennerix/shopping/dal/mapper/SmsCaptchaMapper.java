package com.zennerix.shopping.dal.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.shopping.dal.entity.SmsCaptcha;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 验证码 Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmsCaptchaMapper extends BaseMapper<SmsCaptcha> {
}

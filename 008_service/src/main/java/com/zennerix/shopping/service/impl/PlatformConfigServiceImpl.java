/*
 * Reads and upserts the single platform config row of an advertiser. The save path holds a Redis
 * distributed lock keyed by advertiser id, so two saves for the same advertiser do not run the
 * read-then-write at the same time, which could otherwise insert two rows.
 */
package com.zennerix.shopping.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zennerix.shopping.common.exception.BusinessException;
import com.zennerix.shopping.common.generator.RedisLockGenerator;
import com.zennerix.shopping.dal.entity.PlatformConfig;
import com.zennerix.shopping.dal.mapper.PlatformConfigMapper;
import com.zennerix.shopping.model.dto.PlatformConfigDto;
import com.zennerix.shopping.model.vo.PlatformConfigVo;
import com.zennerix.shopping.service.IPlatformConfigService;
import com.zennerix.warcar.cache.impls.redis.DistributedRedisLock;
import com.zennerix.warcar.utils.UUIDHelper;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 平台配置信息表 服务实现类
 * </p>
 */
@Service
public class PlatformConfigServiceImpl extends ServiceImpl<PlatformConfigMapper, PlatformConfig> implements IPlatformConfigService {

    @Autowired
    private DistributedRedisLock distributedRedisLock;

    @Override
    public PlatformConfigVo getByAdvertiserId(Integer advertiserId) {
        // limit 1 keeps getOne from failing when several rows exist for the advertiser; the first
        // row found is used.
        PlatformConfig platformConfig = getOne(new QueryWrapper<PlatformConfig>().eq("advertiser_id", advertiserId).last("limit 1"));
        // Null when the advertiser has no config yet.
        if (platformConfig == null) {
            return null;
        }
        PlatformConfigVo vo = new PlatformConfigVo();
        BeanUtils.copyProperties(platformConfig, vo);
        return vo;
    }

    @Override
    public void savePlatformConfig(PlatformConfigDto dto) {
        String lockKey = RedisLockGenerator.getPlatformConfigSave(dto.getAdvertiserId()).generateKey();
        // The same request id goes to tryLock and unLock to identify this holder.
        String requestId = UUIDHelper.generate();
        // Fails at once with a business error when another save for the same advertiser holds the
        // lock, instead of waiting.
        if (!distributedRedisLock.tryLock(lockKey, requestId)) {
            throw new BusinessException("操作过于频繁，请稍后再试！");
        }
        try {
            PlatformConfig platformConfig = getOne(new QueryWrapper<PlatformConfig>().eq("advertiser_id", dto.getAdvertiserId()).last("limit 1"));
            // No row yet: a new entity bound to the advertiser is built, and saveOrUpdate inserts
            // it because its id is null; an existing row is updated by id.
            if (platformConfig == null) {
                platformConfig = new PlatformConfig();
                platformConfig.setAdvertiserId(dto.getAdvertiserId());
            }
            // Only trackingId is taken from the DTO; other config columns keep their stored
            // values.
            platformConfig.setTrackingId(dto.getTrackingId());
            saveOrUpdate(platformConfig);
        } finally {
            // Released in finally so a failed save does not leave the lock held.
            distributedRedisLock.unLock(lockKey, requestId);
        }
    }
}

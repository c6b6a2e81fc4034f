/*
 * Wraps the Feign call that looks up a promotion position's link, turning any failure into a
 * logged error and a null result.
 */
package com.zennerix.shopping.integration.adsmedia;

import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceUrlVO;
import com.zennerix.util.dto.ResultModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AdsmediaIntegration {

    private static final Logger log = LoggerFactory.getLogger(AdsmediaIntegration.class);

    @Autowired
    private AdsmediaFeignService adsmediaFeignService;

    /**
     * 查询广告推广位链接，失败时返回 null
     */
    public AppEntranceUrlVO getUrl(String positionId) {
        try {
            ResultModel<AppEntranceUrlVO> result = adsmediaFeignService.getUrl(positionId);
            return result == null ? null : result.getData();
        } catch (Exception e) {
            log.error("查询广告位{}链接失败", positionId, e);
            return null;
        }
    }
}

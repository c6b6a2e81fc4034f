/*
 * Declares a Feign client for the adsmedia service with three lookups of app-entrance ad
 * positions, each returning its payload inside a ResultModel. The two lookups by id send
 * positionId as a query parameter and declare no HTTP method, so the Spring MVC contract sends
 * them as GET.
 */
package com.zennerix.shopping.integration.adsmedia;

import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceAdRO;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceUrlVO;
import com.zennerix.adsmedia.facade.model.appentrance.QueryAppEntranceParamDTO;
import com.zennerix.util.dto.ResultModel;
import com.github.pagehelper.PageInfo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * getPage instead POSTs the query DTO as a JSON request body and gets back a PageInfo page of
 * positions; all three calls ask for a UTF-8 JSON response through produces.
 */
@FeignClient(name = "adsmedia")
public interface AdsmediaFeignService {

	/**
	 * 查询广告推广位
	 * @param positionId 广告推广位id
	 * @return 广告推广位信息
	 */
	@RequestMapping(value = "/facade/appEntrance/findByPositionId", produces = "application/json;charset=UTF-8")
	ResultModel<AppEntranceAdRO> findByPositionId(@RequestParam(name = "positionId") String positionId);


	/**
	 * 查询广告推广位链接
	 * @param positionId 广告推广位id
	 * @return 广告链接
	 */
	@RequestMapping(value = "/facade/appEntrance/getUrl", produces = "application/json;charset=UTF-8")
	ResultModel<AppEntranceUrlVO> getUrl(@RequestParam(name = "positionId") String positionId);


	/**
	 * 查询广告推广位轮播数
	 * @param queryParam 查询条件
	 * @return 广告推广位列表
	 */
	@RequestMapping(value = "/facade/appEntrance/getPage", method = RequestMethod.POST, produces = "application/json;charset=UTF-8")
	ResultModel<PageInfo<AppEntranceAdRO>> getPage(@RequestBody QueryAppEntranceParamDTO queryParam);
}

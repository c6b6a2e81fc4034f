package com.zennerix.shopping.service;

import com.zennerix.shopping.dal.entity.ProductDownload;
import com.zennerix.shopping.service.base.BaseService;

/**
 * <p>
 * 平台配置回调地址 服务类
 * </p>
 *
 *
 */
public interface IProductDownloadService extends BaseService<ProductDownload> {

}

package com.zennerix.shopping.service.impl;

import com.zennerix.shopping.dal.entity.ProductDownload;
import com.zennerix.shopping.dal.mapper.ProductDownloadMapper;
import com.zennerix.shopping.service.IProductDownloadService;
import com.zennerix.shopping.service.base.impl.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 平台配置回调地址 服务实现类
 * </p>
 */
@Service
public class ProductDownloadServiceImpl extends BaseServiceImpl<ProductDownloadMapper, ProductDownload> implements IProductDownloadService {

}

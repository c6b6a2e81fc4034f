package com.zennerix.shopping.dal.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.shopping.dal.entity.ProductDownload;

/**
 * <p>
 * 落地页链接:通用链接,安装包链接:按住 Mapper 接口
 * </p>
 *
 */
public interface ProductDownloadMapper extends BaseMapper<ProductDownload> {

}

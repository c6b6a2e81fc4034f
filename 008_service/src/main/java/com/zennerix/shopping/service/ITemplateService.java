package com.zennerix.shopping.service;

import com.zennerix.shopping.dal.entity.Template;
import com.zennerix.shopping.service.base.BaseService;

/**
 * <p>
 * 模板 服务类
 * </p>
 *
 *
 */
public interface ITemplateService extends BaseService<Template> {

}

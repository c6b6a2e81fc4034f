package com.zennerix.shopping.service.impl;

import com.zennerix.shopping.dal.entity.Template;
import com.zennerix.shopping.dal.mapper.TemplateMapper;
import com.zennerix.shopping.service.ITemplateService;
import com.zennerix.shopping.service.base.impl.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 模板 服务实现类
 * </p>
 */
@Service
public class TemplateServiceImpl extends BaseServiceImpl<TemplateMapper, Template> implements ITemplateService {

}

package com.zennerix.shopping.dal.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.shopping.dal.entity.Template;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 模板表 Mapper 接口
 * </p>
 *
 */
@Repository
public interface TemplateMapper extends BaseMapper<Template> {

}

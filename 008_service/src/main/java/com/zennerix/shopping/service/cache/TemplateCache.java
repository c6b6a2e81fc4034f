/*
 * Caches every Template row as one list in a Guava LoadingCache, reloaded on the first read that
 * comes 60 seconds or more after the last load. getTemplateMap builds an id-keyed map from that
 * list on every call. getTemplateById looks up one id in that freshly built map.
 */
package com.zennerix.shopping.service.cache;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zennerix.shopping.dal.entity.Template;
import com.zennerix.shopping.dal.mapper.TemplateMapper;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TemplateCache {
    private static final Logger log = LoggerFactory.getLogger(TemplateCache.class);
    private static final String DEFAULT_KEY = "template_key";
    
	@Autowired
    private TemplateMapper templateMapper;
    private LoadingCache<String, List<Template>> cache = CacheBuilder.newBuilder()
            .maximumSize(500)
            .refreshAfterWrite(60, TimeUnit.SECONDS)
            .build(new CacheLoader<String, List<Template>>() {
                @Override
                public List<Template> load(String key) {
                    // The empty wrapper selects the whole table.
                    QueryWrapper<Template> queryWrapper = new QueryWrapper<>();
                    return templateMapper.selectList(queryWrapper);
                }
            });

    public Template getTemplateById(Integer templateId){
        // The map is rebuilt from the cached list on each call, so each lookup costs a pass over
        // all templates.
        Map<Integer, Template> templateMap = getTemplateMap();
        return templateMap.get(templateId);
    }
    public Map<Integer, Template> getTemplateMap(){
        try {
            List<Template> templates = cache.get(DEFAULT_KEY);
            if (CollectionUtils.isNotEmpty(templates)){
                // toMap throws on two templates with the same id or on a null id. The catch below
                // then logs the error, and the method returns an empty map.
                return templates.stream().collect(Collectors.toMap(Template::getId, r->r));
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        // Reached on an empty table or on any failure. The map is immutable, so callers must not
        // try to modify it.
        return Collections.EMPTY_MAP;
    }
}

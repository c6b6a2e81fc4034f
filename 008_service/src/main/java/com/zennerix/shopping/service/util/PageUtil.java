/*
 * Builds and converts MyBatis-Plus Page objects: it copies a page's records into new instances of
 * a target class, creates a page from a number and size, builds a fixed empty page, and fills a
 * page from a PageHelper PageInfo. Conversion falls back to the empty page instead of null.
 */
package com.zennerix.shopping.service.util;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * <p>
 * 分页工具类
 * </p>
 */
public final class PageUtil {
    private static final Logger log = LoggerFactory.getLogger(PageUtil.class);


    /**
     * 转换Page
     */
    public static <T> Page<T> convertPage(Page<?> source, Class<T> clazz) {
        // A null source or empty record list yields the empty page (current 1, size 10, total 0),
        // never null.
        if (null == source) {
            return noneDataPage();
        }
        List<?> sourceList = source.getRecords();
        if (CollectionUtils.isEmpty(sourceList)) {
            return noneDataPage();
        }
        List<T> result = Lists.newArrayListWithCapacity(sourceList.size());
        try {
            for (Object o : sourceList) {
                // The target class needs an accessible no-arg constructor; one failure logs and
                // abandons the whole conversion, returning the empty page.
                T target = clazz.newInstance();
                BeanUtils.copyProperties(o, target);
                result.add(target);
            }
        } catch (IllegalAccessException | InstantiationException e) {
            log.error("===============convert page error ", e);
            return noneDataPage();
        }
        Page<T> page = new Page<>();
        // Copies paging fields such as current, size and total from the source; the records are
        // then replaced by the converted list.
        BeanUtils.copyProperties(source, page);
        page.setRecords(result);
        return page;
    }

    /**
     * 初始化分页
     */
    public static <T> Page<T> initPage(Integer pageNum, Integer pageSize) {
        return new Page<>(pageNum, pageSize);
    }

    /**
     * 空数据page
     */
    public static <T> Page<T> noneDataPage() {
        Page<T> page = new Page<>();
        page.setRecords(Collections.emptyList());
        page.setCurrent(1);
        page.setTotal(0L);
        // The size is fixed at 10, whatever size the caller used.
        page.setSize(10L);
        return page;
    }

    /**
     * 根据PageInfo返回page
     */
    public static <T> Page<T> convertPageByPageInfo(PageInfo<?> pageInfo, List<T> list) {
        Page<T> page = new Page<>();
        page.setRecords(list);
        // pageInfo must be non-null; the given list becomes the records unchanged.
        page.setPages(pageInfo.getPages());
        page.setSize(pageInfo.getPageSize());
        page.setCurrent(pageInfo.getPageNum());
        page.setTotal(pageInfo.getTotal());
        return page;
    }
}

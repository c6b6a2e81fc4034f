/*
 * Collects each row that an EasyExcel read delivers into a list, in arrival order, for retrieval
 * with getResult once the read ends.
 */
package com.zennerix.shopping.common.utils;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 有个很重要的点 ExcelDataListener 不能被spring管理，
 * 要每次读取excel都要new,然后里面用到spring可以构造方法传进去
 *
 * @param <T> 每行数据的类型
 */
public class ExcelDataListener<T> extends AnalysisEventListener<T> {
    private static final Logger log = LoggerFactory.getLogger(ExcelDataListener.class);

    List<T> list;

    @Override
    public void invoke(T data, AnalysisContext context) {
        // The list is created on the first row, so a sheet with no data rows leaves it null.
        if (list == null){
            list = Lists.newArrayList();
        }
        list.add(data);
    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {
        log.info("所有数据解析完成！");
    }

    public List<T> getResult(){
        if (list == null){
            // With no rows an immutable empty list is returned, so callers cannot add to it.
            return Collections.emptyList();
        }else{
            return list;
        }
    }
}

/*
 * Exports a list of rows as an .xlsx download and reads the first sheet of an uploaded workbook
 * into row objects. In both directions EasyExcel maps columns using the given class.
 */
package com.zennerix.shopping.common.utils;

import com.alibaba.excel.EasyExcel;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * Excel 导入导出
 */
public class EasyExcelUtil {

    /**
     * 以 .xlsx 附件写出到响应
     */
    public static <T> void write(HttpServletResponse response, String fileName, Class<T> clazz, List<T> data) {
        try {
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setCharacterEncoding("utf-8");
            // URLEncoder turns spaces into "+", which the filename* header form would keep
            // literally, so each "+" is replaced with %20. For example, "my report" becomes
            // my%20report.xlsx.
            String encodedName = URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()).replace("+", "%20");
            response.setHeader("Content-Disposition", "attachment;filename*=utf-8''" + encodedName + ".xlsx");
            EasyExcel.write(response.getOutputStream(), clazz).sheet("sheet1").doWrite(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * 读取第一个sheet
     */
    public static <T> List<T> read(InputStream inputStream, Class<T> clazz) {
        ExcelDataListener<T> listener = new ExcelDataListener<>();
        // doRead parses the whole sheet before it returns, so the listener's result is read only
        // after every row has been passed to it.
        EasyExcel.read(inputStream, clazz, listener).sheet().doRead();
        return listener.getResult();
    }
}

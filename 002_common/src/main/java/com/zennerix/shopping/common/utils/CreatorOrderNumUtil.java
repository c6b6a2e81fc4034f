/*
 * Builds order numbers from the current time to the millisecond, the product id and random digits.
 */
package com.zennerix.shopping.common.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class CreatorOrderNumUtil {

    /** 随机参数范围值 */
    private final static String NUMBER_VALUE = "0123456789";

    /**
     * 系统订单号
     * 规则：
     *       年月日时分秒毫秒(17位)
     *       商品id
     *       随机数(5位)
     * @param productId 商品id
     * @return 系统订单号
     */
    public static String getOrderNum(Integer productId){
        // For productId 1 this gives 17 time digits, then "1", then 5 random digits, 23 characters
        // in all. Longer ids make the result longer.
        return getDateTime() + productId + getRandom(5);
    }

    /**
     * 获取系统随机字符串；
     *
     * @param numberLength 字符串长度
     * @return 0-9随机数字组数字符串
     */
    public static String getRandom(int numberLength) {
        StringBuffer strCode = new StringBuffer();
        for (int i = 0; i < numberLength; i++) {
            // Each digit is drawn uniformly from 0 to 9, and a numberLength of zero or less
            // returns an empty string.
            strCode.append(NUMBER_VALUE.charAt(new Random().nextInt(NUMBER_VALUE.length())));
        }
        return strCode.toString();
    }

    /**
     * 获取时间字符串 年月日时分秒毫秒 ；是当前线程安全的
     */
    private static String getDateTime() {
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe.
        DateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return sdf.format(new Date());
    }
    
    public static void main(String[] args) {
        System.out.println(getOrderNum(1));
    }
}

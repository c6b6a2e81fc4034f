/*
 * Classifies characters by Unicode script: a char counts as Chinese when its script is HAN. Both
 * string checks scan every char with that test and differ only in how they treat empty input.
 */
package com.zennerix.shopping.common.utils;

import org.apache.commons.lang3.StringUtils;

/**
 * 中文字符判断
 */
public class CharacterUtils {

    public static boolean isChinese(char c) {
        // Each char is tested alone, so a Han character outside the Basic Multilingual Plane,
        // stored as a surrogate pair, does not test as HAN.
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /**
     * 不含任何中文字符（空串也算）
     */
    public static boolean notContainChinese(String str) {
        if (StringUtils.isEmpty(str)) {
            return true;
        }
        for (char c : str.toCharArray()) {
            if (isChinese(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 非空且全部为中文字符
     */
    public static boolean isAllChinese(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        for (char c : str.toCharArray()) {
            if (!isChinese(c)) {
                return false;
            }
        }
        return true;
    }
}

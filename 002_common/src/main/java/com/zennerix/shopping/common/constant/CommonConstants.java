/*
 * Groups shared integer flags; SwitchStatus gives 0 for closed and 1 for open.
 */
package com.zennerix.shopping.common.constant;

/**
 * 通用常量
 */
public class CommonConstants {
    public interface SwitchStatus{
        /**关闭*/
        int CLOSE = 0;
        /**开启*/
        int OPEN = 1;
    }
}

/*
 * Holds one shared constant giving this service's name, SHOPPING-WEB.
 */
package com.zennerix.shopping.facade.constant;

public class Constants {

    /**
     * 服务名
     */
    public final static String SERVER_NAME = "SHOPPING-WEB";

}

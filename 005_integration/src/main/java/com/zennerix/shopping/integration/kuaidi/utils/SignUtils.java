/*
 * Signs a message as its MD5 digest in uppercase hex.
 */
package com.zennerix.shopping.integration.kuaidi.utils;

import org.apache.commons.codec.digest.DigestUtils;

public class SignUtils {

  public static String sign(String msg) {
    // md5Hex gives 32 lowercase hex characters, which are uppercased here.
    return DigestUtils.md5Hex(msg).toUpperCase();
  }
}

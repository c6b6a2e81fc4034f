/*
 * Supplies the shared prefix placed first in the cache keys built from it.
 */
package com.zennerix.shopping.common.generator;

/**
 * <p>基于warcar优化后的缓存key生成器</p>
 */
public interface BaseKeyGenerator {

    String KEY_PREFIX = "SHOPPING";

}

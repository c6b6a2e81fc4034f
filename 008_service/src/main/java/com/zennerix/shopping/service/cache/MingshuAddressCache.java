/*
 * Maps address names to numeric codes that are loaded from a JSON file on the classpath into one
 * static map. The constructor loads the file. getCache returns the code as a string, or the fixed
 * default code for a null or unknown name. If the map is still empty at lookup time, it reloads
 * the file first. setJsonFile is static and synchronized, so concurrent reloads run one at a time.
 */
package com.zennerix.shopping.service.cache;

import com.zennerix.warcar.utils.JsonHelper;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;

/**
 * 名数地址本地缓存
 * <p>
 * 1.获取地址数据json文件，并读取出来，set成静态变量
 * 2.提供get方式通过名称获取地址编码
 */
@Component
public class MingshuAddressCache {

    private static final Logger log = LoggerFactory.getLogger(MingshuAddressCache.class);

    /**
     * The field is static, so every instance shares one map. setJsonFile replaces this reference
     * rather than filling the existing map.
     */
    private static Map<String, Integer> mingshuAddressCache = new HashMap<String, Integer>(3072);

    public MingshuAddressCache() {
        setJsonFile();
    }

    /**
     * 获取缓存
     *
     * @param name
     * @return
     */
    public String getCache(String name) {
        if (null == name) {
            return getDefaultCode();
        }
        // If an earlier load failed, the map is still empty, so every lookup tries to read the
        // file again before answering.
        if (mingshuAddressCache.isEmpty()) {
            setJsonFile();
        }
        Integer code = mingshuAddressCache.get(name);
        if (null != code) {
            return Integer.toString(code);
        }
        return getDefaultCode();
    }

    /**
     * 读取json文件，set成静态变量map通过name获取code
     */
    public synchronized static void setJsonFile() {
        // The file is read from the classpath root as UTF-8 text and converted in a single step
        // into a HashMap keyed by name.
        ClassPathResource classPathResource = new ClassPathResource("mingshu-address-v1.json");
        try (InputStream inputStream = classPathResource.getInputStream()) {
            String addressStr = IOUtils.toString(inputStream, Charset.forName("UTF-8"));
            mingshuAddressCache = JsonHelper.convert(addressStr, HashMap.class);
        } catch (Exception e) {
            log.error("文件异常: mingshu-address-v1.json", e);
        }
    }

    /**
     * Returned both for a null name and for a name with no entry, so callers cannot tell those two
     * cases apart.
     */
    private String getDefaultCode() {
        return "000000";
    }

    /**
     * Standalone entry point: it builds the cache outside Spring, which loads the file through the
     * constructor, and then prints the code for one name.
     */
    public static void main(String[] args) {
        MingshuAddressCache mingshuAddressCache = new MingshuAddressCache();
        System.out.println(mingshuAddressCache.getCache("岳阳市"));
    }
}

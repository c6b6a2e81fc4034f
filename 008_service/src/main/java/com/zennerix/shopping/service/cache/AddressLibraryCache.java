/*
 * Memoizes AddressLibrary rows by id in a ConcurrentHashMap. A miss reads the row through the
 * mapper and stores it, and later hits skip the database. Entries are never removed or refreshed,
 * so a row keeps its first-read state for the life of this bean.
 */
package com.zennerix.shopping.service.cache;

import com.zennerix.shopping.dal.entity.AddressLibrary;
import com.zennerix.shopping.dal.mapper.AddressLibraryMapper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 地址库本地缓存，查询过的地址按id缓存，不做淘汰
 */
@Component
public class AddressLibraryCache {

    private static final Logger log = LoggerFactory.getLogger(AddressLibraryCache.class);

    private final Map<Integer, AddressLibrary> addressCache;

    private final AddressLibraryMapper addressLibraryMapper;

    public AddressLibraryCache(AddressLibraryMapper addressLibraryMapper) {
        this.addressLibraryMapper = addressLibraryMapper;
        addressCache = new ConcurrentHashMap<>(16);
    }

    /**
     * 获取缓存
     *
     * @param addressLibraryId
     * @return
     */
    public AddressLibrary getCache(Integer addressLibraryId) {
        if (null == addressLibraryId) {
            // A null id returns null at once, because ConcurrentHashMap does not accept null keys.
            return null;
        }
        AddressLibrary cacheAddressLibrary = addressCache.get(addressLibraryId);
        if (null != cacheAddressLibrary) {
            return cacheAddressLibrary;
        }
        // Two threads that miss on the same id at the same time may both query, and the last put
        // wins.
        AddressLibrary addressLibrary = addressLibraryMapper.selectById(addressLibraryId);
        // Ids with no row are not cached, so each lookup of a missing id reaches the database
        // again.
        if (null != addressLibrary) {
            addressCache.put(addressLibraryId, addressLibrary);
        }
        return addressLibrary;
    }

}

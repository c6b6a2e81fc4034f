/*
 * Manages address library records. It adds and updates them only when no other record has the same
 * name, and it pages them newest-modified first without selecting the data column. Single lookups
 * by Integer id are served from AddressLibraryCache. The current request's user name is stored as
 * the creator on add and as the modifier on update.
 */
package com.zennerix.shopping.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.shopping.common.exception.ShoppingException;
import com.zennerix.shopping.dal.entity.AddressLibrary;
import com.zennerix.shopping.dal.mapper.AddressLibraryMapper;
import com.zennerix.shopping.model.dto.AddressLibraryDto;
import com.zennerix.shopping.model.dto.AddressLibraryQueryDto;
import com.zennerix.shopping.service.IAddressLibraryService;
import com.zennerix.shopping.service.base.impl.BaseServiceImpl;
import com.zennerix.shopping.service.cache.AddressLibraryCache;
import com.zennerix.shopping.service.util.RequestUtils;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
* <p>
    *  服务实现类
    * </p>
*
*/
@Service
public class AddressLibraryServiceImpl extends BaseServiceImpl<AddressLibraryMapper, AddressLibrary> implements IAddressLibraryService {

    /**
     * Serves getById, so lookups by id go to this cache instead of the base mapper.
     */
    @Autowired
    private AddressLibraryCache addressLibraryCache;
    @Override
    public void add(AddressLibraryDto dto) {
        QueryWrapper<AddressLibrary> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("name", dto.getName());
        // A name that already exists in any row rejects the add with a ShoppingException.
        Integer nameRepeatCount = baseMapper.selectCount(queryWrapper);
        if (nameRepeatCount > 0) {
            throw new ShoppingException("地址库名称已存在");
        }
        AddressLibrary addressLibrary = new AddressLibrary();
        BeanUtils.copyProperties(dto, addressLibrary);
        // The id is cleared so that the insert never takes an id from the dto.
        addressLibrary.setId(null);
        addressLibrary.setCreateUser(RequestUtils.getCurrentUserName());
        save(addressLibrary);
    }

    @Override
    public IPage<AddressLibrary> getPage(AddressLibraryQueryDto queryDto) {
        // Page number and size come straight from the query dto.
        IPage<AddressLibrary> page = new Page<>(queryDto.getPageNum(), queryDto.getPageSize());
        QueryWrapper<AddressLibrary> queryWrapper = new QueryWrapper<>();
        // All columns except "data" are selected, so records in the page have no data value.
        queryWrapper.orderByDesc("modify_time")
        .select(AddressLibrary.class, fieldInfo -> !fieldInfo.getColumn().equals("data"));
        if (StringUtils.isNotBlank(queryDto.getKeyword())) {
            // The keyword matches either an exact id or part of a name; for example, "12" finds id
            // 12 and any name containing "12".
            queryWrapper.eq("id", queryDto.getKeyword()).or().like("name", queryDto.getKeyword());
        }
        return baseMapper.selectPage(page, queryWrapper);
    }

    /**
     * 更新
     *
     * @param dto:地址库更新DTO
     * @return void
     */
    @Override
    public void update(AddressLibraryDto dto) {
        QueryWrapper<AddressLibrary> queryWrapper = new QueryWrapper<>();
        // Leaving out the record's own id lets an update keep its current name.
        queryWrapper.eq("name", dto.getName()).ne("id", dto.getId());
        Integer nameRepeatCount = baseMapper.selectCount(queryWrapper);
        if (nameRepeatCount > 0) {
            throw new ShoppingException("地址库名称已存在");
        }
        AddressLibrary addressLibrary = new AddressLibrary();
        BeanUtils.copyProperties(dto, addressLibrary);
        // url is cleared so the value in the dto is not written through this update.
        addressLibrary.setUrl(null);
        addressLibrary.setModifyUser(RequestUtils.getCurrentUserName());
        updateById(addressLibrary);
    }

    @Override
    public AddressLibrary getById(Serializable id) {
        // Only Integer ids reach the cache. Any other Serializable, such as a Long or the String
        // "5", returns null without a database query.
        if (id instanceof Integer) {
            return addressLibraryCache.getCache((Integer) id);
        }
        return null;
    }
}

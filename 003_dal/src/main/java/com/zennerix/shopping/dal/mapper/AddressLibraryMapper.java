/*
 * MyBatis-Plus mapper for address-library rows: generic CRUD plus one lookup driven by a query
 * DTO.
 */
package com.zennerix.shopping.dal.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.shopping.dal.entity.AddressLibrary;
import com.zennerix.shopping.model.dto.AddressLibraryQueryDto;
import com.zennerix.shopping.model.vo.AddressLibraryVo;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 地址库表 Mapper 接口
 * </p>
 *
 */
@Repository
public interface AddressLibraryMapper extends BaseMapper<AddressLibrary> {

    /**
     * Returns one view object; MyBatis gives null when no row matches and throws if several do.
     */
    AddressLibraryVo getList(AddressLibraryQueryDto findListDto);
}

/*
 * CRUD for layout records over MyBatis-Plus: page builds a filtered, newest-first query; create
 * and update copy the DTO onto a fresh entity; delete and updateStatus each write one column by
 * id. Deletion is logical, setting deleted to 1, and page returns only rows with deleted 0. Create
 * and update stamp the current user taken from the request.
 */
package com.zennerix.shopping.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.shopping.dal.entity.Mold;
import com.zennerix.shopping.dal.mapper.MoldMapper;
import com.zennerix.shopping.model.dto.MoldDto;
import com.zennerix.shopping.model.dto.MoldSearchDto;
import com.zennerix.shopping.model.vo.MoldVo;
import com.zennerix.shopping.service.IMoldService;
import com.zennerix.shopping.service.base.impl.BaseServiceImpl;
import com.zennerix.shopping.service.util.RequestUtils;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 模具 服务实现类
 * </p>
 */
@Service
public class MoldServiceImpl extends BaseServiceImpl<MoldMapper, Mold> implements IMoldService {

    @Override
    public IPage<MoldVo> page(MoldSearchDto dto) {
        QueryWrapper<Mold> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("deleted", 0);
        if (StringUtils.isNotBlank(dto.getMoldKeyword())) {
            // Grouped in one and(...) so the OR stays inside parentheses; without it the OR would
            // also bypass the deleted filter. The keyword matches an exact id or a partial name.
            queryWrapper.and(q -> q.eq("id", dto.getMoldKeyword()).or().like("name", dto.getMoldKeyword()));
        }
        if (StringUtils.isNotBlank(dto.getOp())) {
            queryWrapper.like("op", dto.getOp());
        }
        if (StringUtils.isNotBlank(dto.getDesigner())) {
            queryWrapper.like("designer", dto.getDesigner());
        }
        if (StringUtils.isNotBlank(dto.getMoldType())) {
            queryWrapper.eq("mold_type", dto.getMoldType());
        }
        if (dto.getStatus() != null) {
            queryWrapper.eq("status", dto.getStatus());
        }
        if (StringUtils.isNotBlank(dto.getComponentId())) {
            // component_id holds a comma-separated id list and find_in_set matches one whole
            // entry, e.g. 3 matches 1,3,5 but not 13; the value is bound as a parameter.
            queryWrapper.apply("find_in_set({0}, component_id)", dto.getComponentId());
        }
        queryWrapper.orderByDesc("id");
        // Paging values come from the search DTO; each entity row is then converted to MoldVo by
        // copying same-named properties.
        IPage<Mold> page = page(new Page<>(dto.getPageNum(), dto.getPageSize()), queryWrapper);
        return page.convert(mold -> {
            MoldVo vo = new MoldVo();
            BeanUtils.copyProperties(mold, vo);
            return vo;
        });
    }

    @Override
    public void create(MoldDto dto) {
        Mold mold = new Mold();
        BeanUtils.copyProperties(dto, mold);
        // The id is cleared so save always inserts a new row, even if the DTO carried one.
        mold.setId(null);
        mold.setCreateUser(RequestUtils.getCurrentUserName());
        save(mold);
    }

    @Override
    public void update(MoldDto dto) {
        Mold mold = new Mold();
        // Under MyBatis-Plus's default non-null field strategy, fields the DTO leaves null keep
        // their stored values.
        BeanUtils.copyProperties(dto, mold);
        mold.setModifyUser(RequestUtils.getCurrentUserName());
        updateById(mold);
    }

    @Override
    public void delete(Integer id) {
        Mold mold = new Mold();
        mold.setId(id);
        // Only id and deleted are set, so the row stays in the table and simply drops out of page
        // results.
        mold.setDeleted(1);
        updateById(mold);
    }

    @Override
    public void updateStatus(Integer id, Integer status) {
        Mold mold = new Mold();
        mold.setId(id);
        mold.setStatus(status);
        updateById(mold);
    }
}

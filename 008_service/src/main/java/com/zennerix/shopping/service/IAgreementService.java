/*
 * Declares agreement queries driven by one search object: one returns a page of full views, and
 * the other returns an unpaged list of simple views.
 */
package com.zennerix.shopping.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.zennerix.shopping.dal.entity.Agreement;
import com.zennerix.shopping.model.dto.AgreementSearchDto;
import com.zennerix.shopping.model.vo.AgreementSimpleVo;
import com.zennerix.shopping.model.vo.AgreementVo;
import com.zennerix.shopping.service.base.BaseService;

import java.util.List;

/**
 * Generic entity operations come from BaseService typed to Agreement.
 */
public interface IAgreementService extends BaseService<Agreement> {


    /**
     * 分页查询
     *
     * @param searchDto
     * @return
     */
    IPage<AgreementVo> list(AgreementSearchDto searchDto);

    /**
     * 查询列表
     *
     * @param searchDto
     * @return
     */
    List<AgreementSimpleVo> listSimple(AgreementSearchDto searchDto);

}

/*
 * Serves the product facade over HTTP by adapting facade DTOs to the internal product service. A
 * page query is copied into a ProductQuery, run through the service, and the resulting page is
 * converted to ProductDTO. A lookup by id is copied into a ProductDTO the same way.
 */
package com.zennerix.shopping.api.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.shopping.facade.model.landingpage.ProductDTO;
import com.zennerix.shopping.facade.model.landingpage.ProductPageQueryDTO;
import com.zennerix.shopping.facade.service.ProductFacadeService;
import com.zennerix.shopping.model.query.ProductQuery;
import com.zennerix.shopping.model.vo.ProductVo;
import com.zennerix.shopping.service.IProductService;
import com.zennerix.shopping.service.util.PageUtil;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * 本服务对外接口 (SHOPPING-WEB)
 */
@RestController
public class ProductFacadeController implements ProductFacadeService {

    @Resource
    IProductService productService;

    @Override
    public Page<ProductDTO> pageQuery(ProductPageQueryDTO query) {
        ProductQuery productQuery = new ProductQuery();
        // Copies only properties whose names and types match, so any DTO field without a
        // counterpart in ProductQuery is dropped without error.
        BeanUtils.copyProperties(query, productQuery);
        return PageUtil.convertPage(productService.getPage(productQuery), ProductDTO.class);
    }

    @Override
    public ProductDTO queryById(Integer id) {
        ProductVo productVo = productService.findById(id);
        // An unknown id returns null to the caller rather than throwing.
        if (productVo == null) {
            return null;
        }
        ProductDTO productDTO = new ProductDTO();
        BeanUtils.copyProperties(productVo, productDTO);
        return productDTO;
    }
}

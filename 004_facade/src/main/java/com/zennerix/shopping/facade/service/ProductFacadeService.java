package com.zennerix.shopping.facade.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.shopping.facade.model.landingpage.ProductDTO;
import com.zennerix.shopping.facade.model.landingpage.ProductPageQueryDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p> 对外接口 </p>
 */
@FeignClient(name="SHOPPING-WEB")
public interface ProductFacadeService {

    /**
     * 分页查询
     *
     * @param query 参数
     * @return 结果
     */
    @PostMapping("/facade/landingPage/pageQuery")
    Page<ProductDTO> pageQuery(@RequestBody ProductPageQueryDTO query);

    /**
     * 根据id 查询落地页
     *
     * @param id id
     * @return 结果
     */
    @GetMapping("/facade/landingPage/queryById")
    ProductDTO queryById(@RequestParam Integer id);


}

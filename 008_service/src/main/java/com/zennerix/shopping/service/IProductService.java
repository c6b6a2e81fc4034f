package com.zennerix.shopping.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.shopping.dal.entity.Product;
import com.zennerix.shopping.model.dto.ProductDto;
import com.zennerix.shopping.model.query.ProductQuery;
import com.zennerix.shopping.model.vo.ProductNameAndIdVo;
import com.zennerix.shopping.model.vo.ProductVo;
import com.zennerix.shopping.service.base.BaseService;

import java.util.List;

/**
 * <p>
 * 商品表 服务类
 * </p>
 *
 *
 */
public interface IProductService extends BaseService<Product> {

    /**
     * 添加商品
     *
     * @param dto dto
     */
    void addProduct(ProductDto dto);

    /**
     * 更新商品
     *
     * @param productDto dto
     */
    void updateProduct(ProductDto productDto);

    /**
     * 根据编号获取商品
     *
     * @param id 编号
     * @return Vo
     */
    ProductVo findById(Integer id);

    /**
     * 获取所有商品
     *
     * @return Vo
     */
    List<ProductNameAndIdVo> findAll();

    /**
     * 删除商品
     *
     * @param id     编号
     * @param status 状态
     */
    void updateStatus(Integer id, Integer status);

    /**
     * 更新lpkylingroupid
     *
     * @param id           编号
     * @param kylinGroupId lpkylingroupid
     */
    void updateLpKylinGroupId(Integer id, String kylinGroupId);

    /**
     * 批量修改商品状态
     *
     * @param ids    id集合
     * @param status 状态
     */
    void batchUpdateStatus(String ids, Integer status);

    /**
     * 分页
     *
     * @param productQuery query
     * @return page
     */
    Page<ProductVo> getPage(ProductQuery productQuery);

    /**
     * 查找H5
     *
     * @param id        编号
     * @param userAgent 浏览器UA
     * @param kylinEnv  kylin环境
     * @return 结果
     */
    ProductVo findH5ById(Integer id, String userAgent, String kylinEnv) throws Exception;

    /**
     * 同步所有的商品实体
     *
     */
    void syncAllProduct();

    /**
     * 同步所有LP商品实体
     *
     */
    void syncAllLp();
}

/*
 * Manages product records and everything attached to them: adaptation data, SKU units, limit
 * rules, download settings, landing-page URLs and the kylin grouping, plus a cached read path for
 * the H5 page. Writes follow one order: the product row is saved first, then its dependent rows
 * are replaced, then kylinProductManager is told, and last productPushable.push sends the product
 * out. The H5 read builds a ProductVo inside fetcher.fetch under a per-product Redis key and adds
 * kylin data after the cache step. The two bulk jobs, syncAllProduct and syncAllLp, fan work out
 * over the shared workExecutor and block on a CountDownLatch until every task has finished.
 */
package com.zennerix.shopping.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.adsmedia.facade.model.appentrance.AppEntranceUrlVO;
import com.zennerix.kylin._super.sdk.Kylin;
import com.zennerix.shopping.common.constant.CommonConstants;
import com.zennerix.shopping.common.enums.LimitStrategyEnum;
import com.zennerix.shopping.common.enums.ProductRulesEnum;
import com.zennerix.shopping.common.enums.ProductType;
import com.zennerix.shopping.common.enums.TemplateTypeEnum;
import com.zennerix.shopping.common.exception.SearchResultEmptyException;
import com.zennerix.shopping.common.exception.ShoppingException;
import com.zennerix.shopping.dal.entity.Mold;
import com.zennerix.shopping.dal.entity.PlatformConfig;
import com.zennerix.shopping.dal.entity.Product;
import com.zennerix.shopping.dal.entity.ProductAdaptation;
import com.zennerix.shopping.dal.entity.ProductDownload;
import com.zennerix.shopping.dal.entity.ProductRules;
import com.zennerix.shopping.dal.entity.ProductUnit;
import com.zennerix.shopping.dal.entity.Template;
import com.zennerix.shopping.dal.mapper.ProductMapper;
import com.zennerix.shopping.dal.mapper.ProductRulesMapper;
import com.zennerix.shopping.integration.adsmedia.AdsmediaIntegration;
import com.zennerix.shopping.model.dto.AgreementSearchDto;
import com.zennerix.shopping.model.dto.DownloadConfig;
import com.zennerix.shopping.model.dto.ProductDto;
import com.zennerix.shopping.model.query.ProductQuery;
import com.zennerix.shopping.model.vo.AgreementSimpleVo;
import com.zennerix.shopping.model.vo.ProductNameAndIdVo;
import com.zennerix.shopping.model.vo.ProductVo;
import com.zennerix.shopping.service.AdvertiserService;
import com.zennerix.shopping.service.IAgreementService;
import com.zennerix.shopping.service.IMoldService;
import com.zennerix.shopping.service.IPlatformConfigService;
import com.zennerix.shopping.service.IProductAdaptationService;
import com.zennerix.shopping.service.IProductDownloadService;
import com.zennerix.shopping.service.IProductRulesService;
import com.zennerix.shopping.service.IProductService;
import com.zennerix.shopping.service.IProductUnitService;
import com.zennerix.shopping.service.ITemplateService;
import com.zennerix.shopping.service.base.impl.BaseServiceImpl;
import com.zennerix.shopping.service.cache.AdTagCache;
import com.zennerix.shopping.service.cache.TemplateCache;
import com.zennerix.shopping.service.config.ShoppingProperties;
import com.zennerix.shopping.service.pushable.ProductPushable;
import com.zennerix.shopping.service.redis.RedisKeyGenerator;
import com.zennerix.shopping.service.util.PageUtil;
import com.zennerix.shopping.service.util.RequestUtils;
import com.zennerix.util.dto.ValidateException;
import com.zennerix.warcar.cache.DataExtractor;
import com.zennerix.warcar.cache.Fetcher;
import com.zennerix.warcar.utils.NamedThreadFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ProductServiceImpl extends BaseServiceImpl<ProductMapper, Product> implements IProductService {

    @Resource
    private Fetcher fetcher;
    @Resource
    ITemplateService templateService;
    @Resource
    IPlatformConfigService platformConfigService;
    @Resource
    AdvertiserService advertiserService;
    @Resource
    IProductUnitService productUnitService;
    @Resource
    IProductAdaptationService productAdaptationService;
    @Resource
    AdsmediaIntegration adsmediaIntegration;
    @Resource
    IProductRulesService productRulesService;
    @Resource
    ProductRulesMapper productRulesMapper;
    @Resource
    IProductDownloadService productDownloadService;
    @Resource
    IAgreementService agreementService;
    @Resource
    IMoldService moldService;
    @Resource
    TemplateCache templateCache;
    @Resource
    AdTagCache adTagCache;
    @Resource
    private ShoppingProperties properties;

    /**
     * Handles starting or closing kylin per product on save, and filling kylin data into the H5
     * result after the cache lookup.
     */
    @Resource
    private KylinProductManager kylinProductManager;

    @Autowired
    private ProductPushable productPushable;
    /**
     * Client picked by the landingPageConfKylin qualifier; only updateLpKylinGroupId calls it
     * directly, keyed by the product id as a string.
     */
    @Autowired
    @Qualifier("landingPageConfKylin")
    private Kylin kylin;

    /**
     * Shared by both bulk sync jobs. It runs 20 core threads and grows toward 30 only once the
     * 1000-slot queue is full. Idle extra threads end after 5 seconds. With CallerRunsPolicy, a
     * full pool makes the submitting thread run the task itself, which slows submission rather
     * than dropping work.
     */
    private final ThreadPoolExecutor workExecutor = new ThreadPoolExecutor(20, 30, 5L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(1000), new NamedThreadFactory("syncThread"), new ThreadPoolExecutor.CallerRunsPolicy());

    /**
     * Runs in one transaction with a 30-second timeout, so an exception from any later step rolls
     * back the product row and every dependent row written before it.
     */
    @Override
    @Transactional(rollbackFor = Exception.class, timeout = 30)
    public void addProduct(ProductDto productDto) {

        // compareTo returns 1 only for a strictly larger value, so zero and negative prices are
        // rejected while a null price passes.
        if (productDto.getPrice() != null && productDto.getPrice().compareTo(BigDecimal.ZERO) != 1) {
            throw new ShoppingException("单价不能小于等于0");
        }
        Product product = new Product();
        BeanUtils.copyProperties(productDto, product);
        product.setCreateUser(RequestUtils.getCurrentUserName());
        // The row is saved before the landing page is built because the URL embeds the generated
        // id, which only exists after the insert; a second update then stores the URL.
        save(product);
        product.setLandingPageUrl(createLandingPage(product));
        updateById(product);

        if (Product.PRODUCT_TYPE_NORMAL.equals(productDto.getProductType())) {

            // 只有自适配类型才需要保存适配信息
            Template template = templateService.findByIdWithNotNull(productDto.getTemplateId());
            // On the normal-type path the adaptation DTO is copied without a null check, so a
            // template of a self-adapting type needs the DTO present.
            if (TemplateTypeEnum.ZISHIPEI_TYPES.contains(template.getTemplateType())) {

                ProductDto.ProductAdaptationDto productAdaptationDto = productDto.getProductAdaptationDto();
                ProductAdaptation productAdaptation = new ProductAdaptation();
                BeanUtils.copyProperties(productAdaptationDto, productAdaptation);
                productAdaptation.setProductId(product.getId());
                // 填充链接字段
                fillPositionLink(productAdaptationDto, productAdaptation);

                productAdaptationService.save(productAdaptation);
            }

        }

        // The interactive path saves adaptation data only when the DTO carries it.
        if (Product.PRODUCT_TYPE_INTERACTIVE.equals(productDto.getProductType())) {

            ProductDto.ProductAdaptationDto productAdaptationDto = productDto.getProductAdaptationDto();
            if (Objects.nonNull(productAdaptationDto)) {
                ProductAdaptation productAdaptation = new ProductAdaptation();
                BeanUtils.copyProperties(productAdaptationDto, productAdaptation);
                productAdaptation.setProductId(product.getId());
                // 填充链接字段
                fillPositionLink(productAdaptationDto, productAdaptation);

                productAdaptationService.save(productAdaptation);
            }

        }

        // 保存SKU关联关系
        addProductUnit(productDto, product.getId().longValue());

        // Copies the generated id back into the DTO, because saveLimitRules, saveDownloadConfig
        // and the kylin call all key on productDto.getId().
        productDto.setId(product.getId());
        // 保存落地页运营策略
        saveLimitRules(productDto);
        // 保存商品下载配置
        saveDownloadConfig(productDto);
        // Kylin is updated and the product pushed only after every database write has succeeded,
        // and both still run inside the transaction.
        kylinProductManager.startOrCloseKylin(productDto);
        productPushable.push(product.getId());
    }

    /**
     * Loads the tracking-id, template and mold lookups for a single product. Collectors.toMap
     * throws on a duplicate key, so each advertiser may have at most one platform config row and
     * each mold id must be unique.
     */
    private String createLandingPage(Product product) {
        final Map<Integer, String> platformConfigMap = platformConfigService.list().stream().collect(Collectors.toMap(PlatformConfig::getAdvertiserId, PlatformConfig::getTrackingId));
        Map<Integer, Template> templateMap = templateCache.getTemplateMap();
        Map<Integer, Mold> moldMap = moldService.list().stream().collect(Collectors.toMap(Mold::getId, m -> m));
        return createLandingPage(product, platformConfigMap, templateMap, moldMap);
    }

    /**
     * Builds the query string from the product's own fields. Example: a normal product with id 42,
     * template 7 with URL U, no platform type, no transId and an advertiser without config gives
     * U?productId=42&templateId=7&sourceType=0&sourceId=42&channelType=&transId=&trackingId=.
     * WL-type products keep whatever URL they already carry.
     */
    private String createLandingPage(Product product, Map<Integer, String> platformConfigMap, Map<Integer, Template> templateMap, Map<Integer, Mold> moldMap) {
        Integer productType = product.getProductType();
        if (Product.PRODUCT_TYPE_WL.equals(productType)) {
            return product.getLandingPageUrl();
        }
        String url = null;
        Integer templateId = null;
        // Interactive products take their base URL from the mold, and templateId stays null, so
        // that parameter is left empty.
        if (Product.PRODUCT_TYPE_INTERACTIVE.equals(productType)) {
            Integer moldId = product.getMoldId();
            Mold mold = moldMap.get(moldId);
            if (Objects.nonNull(mold)) {
                url = mold.getUrl();
            }
        }
        if (Product.PRODUCT_TYPE_NORMAL.equals(productType)) {
            Template template = templateMap.get(product.getTemplateId());
            if (Objects.nonNull(template)) {
                templateId = template.getId();
                url = template.getTemplateUrl();
            }
        }
        // Returns null when no base URL was found (missing template or mold, or another type).
        // syncAllLp uses this to skip the update.
        if (StringUtils.isEmpty(url)) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(url).append("?productId=").append(product.getId()).append("&templateId=");
        if (templateId != null) {
            builder.append(templateId);
        }
        builder.append("&sourceType=0&sourceId=").append(product.getId()).append("&channelType=");
        if (product.getPlatformType() != null) {
            builder.append(product.getPlatformType());
        } else if (Product.PRODUCT_TYPE_INTERACTIVE.equals(productType)) {
            builder.append("1");
        }
        builder.append("&transId=");
        if (product.getTransId() != null) {
            builder.append(product.getTransId());
        }
        builder.append("&trackingId=");
        if (platformConfigMap.get(product.getAdvertiserId()) != null) {
            builder.append(platformConfigMap.get(product.getAdvertiserId()));
        }

        return builder.toString();
    }

    /**
     * Same transaction rules as addProduct. The product row is overwritten from the DTO, and then
     * SKU units, rules and download config are replaced.
     */
    @Override
    @Transactional(rollbackFor = Exception.class, timeout = 30)
    public void updateProduct(ProductDto productDto) {

        if (productDto.getPrice() != null && productDto.getPrice().compareTo(BigDecimal.ZERO) != 1) {
            throw new ShoppingException("单价不能小于等于0");
        }

        Product product = new Product();
        BeanUtils.copyProperties(productDto, product);
        product.setModifyTime(new Date());
        product.setModifyUser(RequestUtils.getCurrentUserName());
        // The landing page is rebuilt from DTO values. For a WL product this is the DTO's own
        // landingPageUrl.
        product.setLandingPageUrl(createLandingPage(product));
        // The advertiser id is cleared only after it has fed the tracking id into the URL, so it
        // is not written by updateById. Under MyBatis-Plus's default field strategy, null fields
        // are skipped on update.
        product.setAdvertiserId(null);
        updateById(product);
        // updateById does not write null fields, so clearing success_product_id needs an explicit
        // SET through an UpdateWrapper.
        if (productDto.getSuccessProductId() == null) {
            UpdateWrapper<Product> updateWrapper = new UpdateWrapper<>();
            updateWrapper.set("success_product_id", null);
            updateWrapper.lambda().eq(Product::getId, productDto.getId());
            update(updateWrapper);
        }

        if (Product.PRODUCT_TYPE_NORMAL.equals(productDto.getProductType())) {
            // 只有自适配类型才需要保存适配信息
            Template template = templateService.findByIdWithNotNull(productDto.getTemplateId());
            if (TemplateTypeEnum.ZISHIPEI_TYPES.contains(template.getTemplateType())) {

                doUpdateAdaptation(productDto, product);

            }
        }

        if (Product.PRODUCT_TYPE_INTERACTIVE.equals(productDto.getProductType()) && Objects.nonNull(productDto.getProductAdaptationDto())) {
            doUpdateAdaptation(productDto, product);
        }

        // 删除原来的SKU关联数据
        removeProductUnits(productDto);
        // 添加新的SKU关联数据
        addProductUnit(productDto, productDto.getId().longValue());

        // 保存落地页运营策略
        saveLimitRules(productDto);
        // 保存商品下载配置
        saveDownloadConfig(productDto);

        kylinProductManager.startOrCloseKylin(productDto);
        productPushable.push(product.getId());
    }

    /**
     * Returns an empty Page when the filter building finds that a lookup (advertiser or mold)
     * matched nothing, so no SQL is run in that case.
     */
    @Override
    public Page<ProductVo> getPage(ProductQuery productQuery) {
        // 构造分页查询对象
        QueryWrapper<Product> queryWrapper;
        try {
            queryWrapper = buildPageQueryWrapper(productQuery);
        } catch (SearchResultEmptyException e) {
            return new Page<>();
        }
        // 查询数据
        Page<Product> page = findPage(queryWrapper, productQuery.getPageNum(), productQuery.getPageSize());
        // 类型转换
        Page<ProductVo> pageVo = PageUtil.convertPage(page, ProductVo.class);
        // 填充数据
        Map<Integer, String> advertiserMap = advertiserService.getAllAdvertiser();
        // Each page load reads the full platform config, SKU unit, adaptation and mold tables into
        // memory to join them onto the current page. A second adaptation row for the same product
        // would make toMap throw.
        Map<Integer, String> platformConfigMap = platformConfigService.list().stream().collect(Collectors.toMap(PlatformConfig::getAdvertiserId, PlatformConfig::getTrackingId));
        Map<Long, List<ProductUnit>> productUnitMap = productUnitService.list().stream().collect(Collectors.groupingBy(ProductUnit::getProductId));
        Map<Integer, ProductAdaptation> productAdaptationMap = productAdaptationService.list().stream().collect(Collectors.toMap(p -> p.getProductId(), c -> c));

        Map<Integer, Mold> moldMap = moldService.list().stream().collect(Collectors.toMap(m -> m.getId(), m -> m));
        Map<Integer, String> adTagNameMap = adTagCache.getAdTagMap();
        Map<Integer, Template> templateMap = templateCache.getTemplateMap();

        for (ProductVo productVo : pageVo.getRecords()) {
            productVo.setAdvertiserName(advertiserMap.get(productVo.getAdvertiserId()));
            productVo.setTrackingId(platformConfigMap.get(productVo.getAdvertiserId()));
            // sku关联数据
            List<ProductUnit> productUnitList = productUnitMap.get(productVo.getId().longValue());
            productVo.setProductUnits(CollectionUtils.isNotEmpty(productUnitList) ? JSON.toJSONString(productUnitList) : "");
            ProductAdaptation productAdaptation = productAdaptationMap.get(productVo.getId());
            if (null != productAdaptation) {
                productAdaptationCopyToVo(productAdaptation, productVo);
            }
            // 广告标签
            if (Objects.nonNull(productVo.getAdTag())) {
                // An ad tag missing from the cache is shown as its number in text form.
                productVo.setAdTagName(adTagNameMap.getOrDefault(productVo.getAdTag(), Objects.toString(productVo.getAdTag())));
            }
            if (Product.PRODUCT_TYPE_INTERACTIVE.equals(productVo.getProductType())) {
                Integer moldId = productVo.getMoldId();
                Mold mold = moldMap.get(moldId);
                if (Objects.nonNull(mold)) {
                    productVo.setTemplateUrl(mold.getUrl());
                    productVo.setMoldType(mold.getMoldType());
                    productVo.setMoldId(mold.getId());
                    productVo.setMoldName(mold.getName());
                }
            } else if (Product.PRODUCT_TYPE_NORMAL.equals(productVo.getProductType())) {
                Template template = templateMap.get(productVo.getTemplateId());
                if (Objects.nonNull(template)) {
                    productVo.setTemplateName(template.getTemplateName());
                    productVo.setTemplateUrl(template.getTemplateUrl());
                }
            }

        }
        return pageVo;
    }


    @Override
    public ProductVo findH5ById(final Integer id, String userAgent, String kylinEnv) throws Exception {
        ProductVo res = fetcher.fetch(RedisKeyGenerator.getZJZProduct(id), new DataExtractor<ProductVo>() {
            @Override
            public ProductVo extract() {
                ProductVo vo = new ProductVo();
                Product product = findByIdWithNotNull(id);
                if (Objects.isNull(product)) {
                    return vo;
                }
                // A product whose status is not ProductType.TWO's code yields an empty ProductVo
                // rather than its data.
                if (!Objects.equals(product.getStatus(), ProductType.TWO.getCode())) {
                    //商品已下架
                    return new ProductVo();
                }
                BeanUtils.copyProperties(product, vo);
                //sku数据
                List<ProductUnit> productUnitList = productUnitService.findListByOneParam("product_id", id);
                if (CollectionUtils.isNotEmpty(productUnitList)) {
                    vo.setProductUnits(JSON.toJSONString(productUnitList));
                }
                //适配数据
                ProductAdaptation productAdaptation = productAdaptationService.findOneByOneParam("product_id", id);
                if (null != productAdaptation) {
                    productAdaptationCopyToVo(productAdaptation, vo);
                }
                // isLiulv is 1 only when the product has a non-blank external code and its
                // advertiser is in UserOrderServiceImpl.advertiserSendApi; otherwise it is 0.
                if (StringUtils.isNotBlank(product.getProductExternalCode()) && UserOrderServiceImpl.advertiserSendApi.contains(product.getAdvertiserId())) {
                    vo.setIsLiulv(1);
                } else {
                    vo.setIsLiulv(0);
                }
                // 填充拦截部分数据
                fillProductJumpInfo(vo);

                fillProductRules(vo);
                fillDownloadConfig(vo);

                fillComponentUnionKey(vo);

                return vo;
            }
        }, ProductVo.class, properties.getCacheExpireTime());
        kylinProductManager.fillKylin(userAgent, kylinEnv, res);
        return res;
    }

    /**
     * Pushes every product id on the pool and waits for all of them. The latch starts at the id
     * count and each task counts down in finally, so a failing push cannot leave the wait hanging.
     */
    @Override
    public void syncAllProduct() {
        List<Integer> productIds = baseMapper.selectList(new QueryWrapper<>()).stream().map(Product::getId).collect(Collectors.toList());
        CountDownLatch latch = new CountDownLatch(productIds.size());
        for (Integer id : productIds) {
            workExecutor.execute(() -> {
                try {
                    productPushable.push(id);
                } finally {
                    latch.countDown();
                }
            });
        }
        try {
            // If the wait is interrupted, the error is only logged and the method returns while
            // pushes may still be running.
            latch.await();
        } catch (Exception e) {
            log.error("CountDownLatch error", e);
        }
    }

    /**
     * Recomputes every product's landing URL from one shared snapshot of configs, templates and
     * molds, so the maps are built once instead of per product.
     */
    @Override
    public void syncAllLp() {
        List<Product> products = baseMapper.selectList(new QueryWrapper<>());
        final Map<Integer, String> platformConfigMap = platformConfigService.list().stream().collect(Collectors.toMap(PlatformConfig::getAdvertiserId, PlatformConfig::getTrackingId));
        final Map<Integer, Template> templateMap = templateCache.getTemplateMap();
        final Map<Integer, Mold> moldMap = moldService.list().stream().collect(Collectors.toMap(Mold::getId, m -> m));
        CountDownLatch latch = new CountDownLatch(products.size());
        for (Product product : products) {
            workExecutor.execute(() -> {
                try {
                    String landingPage = createLandingPage(product, platformConfigMap, templateMap, moldMap);
                    // The early return still passes through finally and counts down the latch;
                    // products with no URL keep their stored value.
                    if (StringUtils.isEmpty(landingPage)) {
                        return;
                    }
                    // A fresh entity holding only id and URL limits the update to the
                    // landing_page_url column.
                    Product up = new Product();
                    up.setId(product.getId());
                    up.setLandingPageUrl(landingPage);
                    baseMapper.updateById(up);
                } finally {
                    latch.countDown();
                }
            });
        }
        try {
            latch.await();
        } catch (Exception e) {
            log.error("CountDownLatch error", e);
        }
    }


    /**
     * Joins the component ids of mold configs marked preview=true with "-". For example, configs
     * (5, preview), (8, not preview) and (9, preview) give "5-9". Bad JSON is logged and the key
     * is left unset.
     */
    private void fillComponentUnionKey(ProductVo productVo) {
        try {
            String productMoldConfig = productVo.getProductMoldConfig();
            if (StringUtils.isBlank(productMoldConfig)) {
                return;
            }
            final List<Mold.ProductMoldConfig> productMoldConfigs = JSONObject.parseArray(productMoldConfig, Mold.ProductMoldConfig.class);
            if (CollectionUtils.isEmpty(productMoldConfigs)) {
                return;
            }
            final List<Integer> componentIds = new ArrayList<>();
            for (Mold.ProductMoldConfig moldConfig : productMoldConfigs) {
                if (Objects.nonNull(moldConfig.getComponentId()) && Objects.equals(moldConfig.getPreview(), true)) {
                    componentIds.add(moldConfig.getComponentId());
                }
            }
            if (CollectionUtils.isNotEmpty(componentIds)) {
                productVo.setComponentUnionKey(StringUtils.join(componentIds, "-"));
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
    }

    /**
     * Resolves the intercept and success jump targets. A target for which checkProductStatus
     * returns true is cleared; any other target gets the template URL of its template id. Any
     * exception is logged, and fields already set stay set.
     */
    private void fillProductJumpInfo(ProductVo productVo) {
        // The full template list is reloaded on every call; this runs inside the cache extractor,
        // so only on a cache miss.
        final List<Template> templateList = templateService.list();
        final Map<Integer, String> map = templateList.stream().collect(Collectors.toMap(Template::getId, Template::getTemplateUrl));
        try {
            // The intercept target applies only when the switch equals
            // CommonConstants.SwitchStatus.OPEN and a target id is present. Clearing it also
            // clears the popup content.
            if (Objects.equals(productVo.getInterceptSwitch(), CommonConstants.SwitchStatus.OPEN) && Objects.nonNull(productVo.getInterceptProductId())) {
                if (checkProductStatus(productVo.getInterceptProductId())) {
                    productVo.setInterceptProductId(null);
                    productVo.setInterceptPopupContent(null);
                } else {
                    productVo.setInterceptPopupUrl(map.get(findByIdWithNotNull(productVo.getInterceptProductId()).getTemplateId()));
                }
            }

            if (productVo.getSuccessProductId() != null) {
                if (checkProductStatus(productVo.getSuccessProductId())) {
                    productVo.setSuccessProductId(null);
                } else {
                    productVo.setSuccessProductUrl(map.get(findByIdWithNotNull(productVo.getSuccessProductId()).getTemplateId()));
                }

            }
        } catch (Exception e) {
            log.error("异常", e);
        }
    }


    /**
     * This H5 variant reads the address keyword and only the ADDRESS and NAME statuses. Unlike
     * fillLimitStrategy, it leaves missing types null instead of filling defaults.
     */
    private void fillProductRules(ProductVo productVo) {
        List<ProductRules> productRules = this.productRulesService.findListByOneParam("product_id", productVo.getId());
        ProductVo.LimitStrategy limitStrategy = new ProductVo.LimitStrategy();
        for (ProductRules productRule : productRules) {
            if (ProductRulesEnum.LIMIT_ADDRESS_KEYWORD.getRuleType().equals(productRule.getRuleType())) {
                productVo.setAddressBanKeyword(productRule.getRuleValue());
            }
            if (ProductRulesEnum.ADDRESS.getRuleType().equals(productRule.getRuleType())) {
                limitStrategy.setLimitAddressStatus(productRule.getSelectType());
            }
            if (ProductRulesEnum.NAME.getRuleType().equals(productRule.getRuleType())) {
                limitStrategy.setLimitNameStatus(productRule.getSelectType());
            }

        }
        productVo.setLimitStrategy(limitStrategy);
    }


    /**
     * For each non-blank ad position id it fetches the entrance URL and stores the whole object as
     * JSON. It throws when nothing comes back or the normal link is blank, which aborts the
     * surrounding transaction.
     */
    private void fillPositionLink(ProductDto.ProductAdaptationDto productAdaptationDto, ProductAdaptation productAdaptation) {
        if (StringUtils.isNotBlank(productAdaptationDto.getInterceptPositionId())) {
            AppEntranceUrlVO url = adsmediaIntegration.getUrl(productAdaptationDto.getInterceptPositionId());
            if (url == null || StringUtils.isBlank(url.getNormal())) {
                throw new ShoppingException(String.format("广告位%s获取链接未成功", productAdaptationDto.getInterceptPositionId()));
            }
            productAdaptation.setInterceptPositionLink(JSON.toJSONString(url));
        }
        if (StringUtils.isNotBlank(productAdaptationDto.getSuccessPositionId())) {
            AppEntranceUrlVO url = adsmediaIntegration.getUrl(productAdaptationDto.getSuccessPositionId());
            if (url == null || StringUtils.isBlank(url.getNormal())) {
                throw new ShoppingException(String.format("广告位%s获取链接未成功", productAdaptationDto.getSuccessPositionId()));
            }
            productAdaptation.setSuccessPositionLink(JSON.toJSONString(url));
        }
    }

    /**
     * When isMultiPrice is 1, it deletes the old units whose ids are missing from the new list.
     * Example: old ids {1,2,3} with new units {2},{3},{no id} delete only 1. addProductUnit then
     * updates 2 and 3 and inserts the new one. Any other isMultiPrice value deletes all old units.
     */
    private void removeProductUnits(ProductDto productDto) {
        Integer isMultiPrice = productDto.getIsMultiPrice();
        List<ProductUnit> oldProductUnits = productUnitService.findListByOneParam("product_id", productDto.getId());
        if (CollectionUtils.isNotEmpty(oldProductUnits)) {
            // 删除原来的数据
            Set<Long> oldIdSet = oldProductUnits.stream()
                    .filter(o -> o.getId() != null)
                    .map(ProductUnit::getId)
                    .collect(Collectors.toSet());
            // Comparing isMultiPrice with 1 unboxes the Integer; the null check before it keeps
            // that from throwing.
            if (isMultiPrice != null && isMultiPrice == 1) {
                List<ProductUnit> newProductUnits = JSON.parseArray(productDto.getProductUnits(), ProductUnit.class);
                // 编辑
                Set<Long> newIdSet = newProductUnits.stream()
                        .filter(n -> n.getId() != null)
                        .map(ProductUnit::getId)
                        .collect(Collectors.toSet());
                Set<Long> deleteSet = new HashSet<>();
                deleteSet.addAll(oldIdSet);
                deleteSet.removeAll(newIdSet);
                productUnitService.removeByIds(deleteSet);
            } else {
                // 单SKU和多SKU切换为单SKU
                productUnitService.removeByIds(oldIdSet);
            }

        }
    }

    /**
     * Only a multi-price product (isMultiPrice == 1) gets unit rows. Each parsed unit is bound to
     * productId and then saved: units with an id are updated and units without one are inserted.
     */
    private void addProductUnit(ProductDto productDto, Long productId) {

        Integer isMultiPrice = productDto.getIsMultiPrice();

        if (isMultiPrice != null && isMultiPrice == 1) {
            // 新增
            String productUnits = productDto.getProductUnits();
            List<ProductUnit> productUnitList = JSON.parseArray(productUnits, ProductUnit.class);
            productUnitList.forEach(p -> {
                p.setProductId(productId);
                productUnitService.saveOrUpdate(p);
            });
        }


    }

    /**
     * Admin read with no cache. It returns null for an unknown id, and unlike the H5 path it adds
     * region limits, the address keyword and the limit strategy with defaults.
     */
    @Override
    public ProductVo findById(Integer id) {
        Product product = getById(id);
        if (product == null) {
            return null;
        }

        // 构造ProductVo
        ProductVo productVo = new ProductVo();
        BeanUtils.copyProperties(product, productVo);
        // 查询适配信息
        ProductAdaptation productAdaptation = productAdaptationService.findOneByOneParam("product_id", id);
        if (productAdaptation != null) {
            productAdaptationCopyToVo(productAdaptation, productVo);
        }
        // 查询地区限投
        ProductRules limitRegion = productRulesMapper.findByRuleType(id, ProductRulesEnum.LIMIT_REGION.getRuleType());
        if (limitRegion != null) {
            productVo.setLimitRegion(limitRegion.getRuleValue());
            productVo.setLimitRegionBlackOrWhite(limitRegion.getSelectType());
        }
        // 查询地址关键词
        ProductRules addressBanKeyword = productRulesMapper.findByRuleType(id, ProductRulesEnum.LIMIT_ADDRESS_KEYWORD.getRuleType());
        if (addressBanKeyword != null) {
            productVo.setAddressBanKeyword(addressBanKeyword.getRuleValue());
        }

        fillLimitStrategy(productVo);
        // 查询商品下载配置
        fillDownloadConfig(productVo);

        return productVo;
    }

    @Override
    public List<ProductNameAndIdVo> findAll() {
        return baseMapper.findAll();
    }

    /**
     * Setting the status to ProductType.TWO's code on an interactive product requires its mold to
     * be neither deleted (deleted == 1) nor disabled (status == 0). The write touches only the
     * status column before the product is pushed.
     */
    @Override
    public void updateStatus(Integer id, Integer status) {
        Product findProduct = getById(id);
        if (Objects.isNull(findProduct)) {
            throw new IllegalArgumentException("id不存在");
        }
        if (Objects.equals(status, ProductType.TWO.getCode()) && Product.PRODUCT_TYPE_INTERACTIVE.equals(findProduct.getProductType())) {
            Mold mold = moldService.getById(findProduct.getMoldId());
            if (Objects.equals(mold.getDeleted(), 1) || Objects.equals(mold.getStatus(), 0)) {
                throw new ValidateException("");
            }
        }
        Product product = new Product();
        product.setId(id);
        product.setStatus(status);
        updateById(product);
        productPushable.push(product.getId());
    }

    /**
     * The group id is set through an UpdateWrapper so that a null value really clears the column.
     * A non-null group starts kylin with the stored landing URL; null closes it for this product.
     */
    @Override
    public void updateLpKylinGroupId(Integer id, String groupId) {
        Product findProduct = getById(id);
        if (Objects.isNull(findProduct)) {
            throw new IllegalArgumentException("id不存在");
        }
        UpdateWrapper<Product> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id", id);
        updateWrapper.set("lp_kylin_group_id", groupId);
        update(null, updateWrapper);
        if (groupId != null) {
            kylin.start(String.valueOf(id), groupId, findProduct.getLandingPageUrl());
        } else {
            kylin.close(String.valueOf(id));
        }
        productPushable.push(id);
    }

    /**
     * ids is a comma-separated list such as "3,5". Every id is checked before anything is written,
     * and the failing ids are collected, so one bad mold rejects the whole batch with all
     * offending ids in the message.
     */
    @Override
    public void batchUpdateStatus(String ids, Integer status) {
        List<String> list = Arrays.asList(ids.split(","));
        List<Product> productList = new ArrayList<>();
        List<Integer> failProductId = new ArrayList<>();
        for (String id : list) {
            if (Objects.equals(status, ProductType.TWO.getCode())) {
                Product findProduct = getById(id);
                // The mold check runs only when switching to ProductType.TWO's code and only for
                // interactive products; other products and statuses pass straight through.
                if (Product.PRODUCT_TYPE_INTERACTIVE.equals(findProduct.getProductType())) {
                    Mold mold = moldService.getById(findProduct.getMoldId());
                    if (Objects.equals(mold.getDeleted(), 1) || Objects.equals(mold.getStatus(), 0)) {
                        failProductId.add(Integer.parseInt(id));
                    }
                }
            }
            Product product = new Product();
            product.setId(Integer.valueOf(id));
            product.setStatus(status);
            productList.add(product);
        }

        if (CollectionUtils.isNotEmpty(failProductId)) {
            throw new ValidateException(String.format("上架失败，商品ID：%s对应的模板被删除/停用，请取消勾选后再上架。", StringUtils.join(failProductId, ",")));
        }

        if (CollectionUtils.isNotEmpty(productList)) {
            // The batch update runs before any push, and each product is pushed one by one
            // afterwards.
            updateBatchById(productList);
            productList.forEach(product -> productPushable.push(product.getId()));
        }
    }

    /**
     * Builds the list filter; every condition here is joined with AND. It throws
     * SearchResultEmptyException, which getPage turns into an empty page, when an advertiser or
     * mold lookup finds nothing.
     */
    private QueryWrapper<Product> buildPageQueryWrapper(ProductQuery productQuery) {
        QueryWrapper<Product> queryWrapper = new QueryWrapper<>();
        if (StringUtils.isNotBlank(productQuery.getProductKeyword())) {
            // A digits-only keyword such as "123" matches id 123 or names containing "123".
            // Wrapping both in and() keeps the OR from widening the other conditions.
            if (NumberUtils.isDigits(productQuery.getProductKeyword())) {
                queryWrapper.and(q -> q
                        .eq("id", productQuery.getProductKeyword())
                        .or()
                        .like("product_name", productQuery.getProductKeyword()));
            } else {
                queryWrapper.like("product_name", productQuery.getProductKeyword());
            }
        }
        List<Integer> ids = productQuery.getIds();
        if (CollectionUtils.isNotEmpty(ids)) {
            queryWrapper.in("id", ids);
        }
        List<Integer> advertiserList = new ArrayList<>();
        if (StringUtils.isNotBlank(productQuery.getAdvertiserKeyword())) {
            // 获取广告主ID
            advertiserList = advertiserService.getAllListByParams(null, null, productQuery.getAdvertiserKeyword());
            if (CollectionUtils.isEmpty(advertiserList)) {
                throw new SearchResultEmptyException();
            }
            queryWrapper.in("advertiser_id", advertiserList);
        }
        // Without a status filter, rows with ProductType.NINE's code are excluded.
        if (productQuery.getStatus() != null) {
            queryWrapper.eq("status", productQuery.getStatus());
        } else {
            queryWrapper.ne("status", ProductType.NINE.getCode());
        }
        if (null != productQuery.getPlatformType()) {
            queryWrapper.in("platform_type", productQuery.getPlatformType());
        }
        if (StringUtils.isNotBlank(productQuery.getAe())) {
            queryWrapper.eq("ae", productQuery.getAe());
        }
        if (Objects.nonNull(productQuery.getProductType())) {
            queryWrapper.eq("product_type", productQuery.getProductType());

            // moldType means a mold type for interactive products, resolved to mold ids, and a
            // template id for every other product type. It is ignored when no product type is
            // given.
            if (StringUtils.isNotBlank(productQuery.getMoldType())) {
                if (Product.PRODUCT_TYPE_INTERACTIVE.equals(productQuery.getProductType())) {
                    List<Mold> molds = moldService.findListByOneParam("mold_type", productQuery.getMoldType());
                    if (CollectionUtils.isEmpty(molds)) {
                        throw new SearchResultEmptyException();
                    }
                    List<Integer> moldIds = molds.stream().map(m -> m.getId()).collect(Collectors.toList());
                    queryWrapper.in("mold_id", moldIds);
                } else {
                    queryWrapper.eq("template_id", productQuery.getMoldType());
                }
            }
        }
        // The mold keyword matches a mold id or mold name. When moldType also set a mold_id
        // filter, both IN lists apply, so only their intersection remains.
        if (StringUtils.isNotBlank(productQuery.getMoldKeyword())) {
            QueryWrapper<Mold> moldQueryWrapper = new QueryWrapper<>();
            moldQueryWrapper.eq("id", productQuery.getMoldKeyword()).or().like("name", productQuery.getMoldKeyword());
            List<Mold> molds = moldService.list(moldQueryWrapper);
            if (CollectionUtils.isEmpty(molds)) {
                throw new SearchResultEmptyException();
            }
            List<Integer> moldIds = molds.stream().map(m -> m.getId()).collect(Collectors.toList());
            queryWrapper.in("mold_id", moldIds);
        }
        // Newest products first, by descending id.
        queryWrapper.orderByDesc("id");
        return queryWrapper;
    }


    /**
     * 判断商品的状态
     */
    private Boolean checkProductStatus(Integer productId) {
        Product product = findByIdWithNotNull(productId);
        if (product != null && product.getStatus() != ProductType.TWO.getCode()) {
            return true;
        }
        return false;
    }


    /**
     * 适配信息copy
     */
    private void productAdaptationCopyToVo(ProductAdaptation productAdaptation, ProductVo productVo) {
        BeanUtils.copyProperties(productAdaptation, productVo);
        productVo.setAgeLimitStart(productAdaptation.getAgeLimitStart() == null ? null :
                productAdaptation.getAgeLimitStart().toString());
        productVo.setAgeLimitEnd(productAdaptation.getAgeLimitEnd() == null ? null :
                productAdaptation.getAgeLimitEnd().toString());
        String agreements = productAdaptation.getAgreements();
        if (StringUtils.isNotBlank(agreements)) {
            AgreementSearchDto agreementSearchDto = new AgreementSearchDto();
            agreementSearchDto.setIds(agreements);
            List<AgreementSimpleVo> agreementList = agreementService.listSimple(agreementSearchDto);
            productVo.setAgreementList(agreementList);
        }
    }

    /**
     * All rules for the product are deleted before new ones are written, which keeps at most one
     * row per rule type. fillLimitStrategy depends on that, since its toMap throws on a duplicate
     * rule type.
     */
    private void saveLimitRules(ProductDto productDto) {
        // 先删除关联数据
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", productDto.getId());
        productRulesService.removeByMap(map);

        // 保存运营策略
        saveLimitStrategy(productDto);


        ProductDto.ProductAdaptationDto productAdaptationDto = productDto.getProductAdaptationDto();
        if (null == productAdaptationDto) {
            return;
        }
        // 保存 地区限投
        if (null != productAdaptationDto.getLimitRegionBlackOrWhite()) {
            ProductRules productRules = new ProductRules();
            productRules.setProductId(productDto.getId());
            productRules.setRuleType(ProductRulesEnum.LIMIT_REGION.getRuleType());
            productRules.setSelectType(productAdaptationDto.getLimitRegionBlackOrWhite());
            productRules.setRuleValue(productAdaptationDto.getLimitRegion());
            productRulesService.save(productRules);
        }

        // 保存 地址关键词
        if (StringUtils.isNotBlank(productAdaptationDto.getAddressBanKeyword())) {
            ProductRules productRules = new ProductRules();
            productRules.setProductId(productDto.getId());
            productRules.setRuleType(ProductRulesEnum.LIMIT_ADDRESS_KEYWORD.getRuleType());
            productRules.setSelectType(ProductRules.BLACK_LIST);
            productRules.setRuleValue(productAdaptationDto.getAddressBanKeyword());
            productRulesService.save(productRules);
        }
    }

    /**
     * Every LimitStrategyEnum type is filled. A type with no stored rule falls back to
     * getDefaultLimitProductRules, so a product without rules shows value "1-1" and status
     * BLACK_LIST for each field.
     */
    private void fillLimitStrategy(ProductVo productVo) {
        // 查询运营策略
        List<ProductRules> productRules = productRulesService.findListByOneParam("product_id", productVo.getId());

        final Map<Integer, ProductRules> productRulesMap = productRules.stream().collect(Collectors.toMap(p -> p.getRuleType(), p -> p));

        ProductVo.LimitStrategy limitStrategy = new ProductVo.LimitStrategy();

        for (LimitStrategyEnum limitStrategyEnum : LimitStrategyEnum.values()) {
            Integer ruleType = limitStrategyEnum.getRuleType();

            // getOrDefault evaluates its argument eagerly, so a fresh default object is built on
            // every iteration, even when a stored rule exists.
            ProductRules findProductRules = productRulesMap.getOrDefault(ruleType, getDefaultLimitProductRules());

            switch (limitStrategyEnum) {
                case PHONE_F:
                    if (findProductRules != null) {
                        limitStrategy.setLimitPhoneValue(findProductRules.getRuleValue());
                        limitStrategy.setLimitPhoneStatus(findProductRules.getSelectType());
                    }
                    break;
                case IDCARD_F:
                    if (findProductRules != null) {
                        limitStrategy.setLimitIdCardValue(findProductRules.getRuleValue());
                        limitStrategy.setLimitIdCardStatus(findProductRules.getSelectType());
                    }
                    break;
                case ADDRESS:
                    if (findProductRules != null) {
                        limitStrategy.setLimitAddressStatus(findProductRules.getSelectType());
                    }
                    break;
                case NAME:
                    if (findProductRules != null) {
                        limitStrategy.setLimitNameStatus(findProductRules.getSelectType());
                    }
                    break;
                case BLACK_LIST:
                    if (findProductRules != null) {
                        limitStrategy.setLimitIpBlackStatus(findProductRules.getSelectType());
                    }
                    break;
                case ADDRESS_TAIL:
                    if (findProductRules != null) {
                        // Only the default object has a null rule type, because stored rules
                        // always carry one. ADDRESS_TAIL therefore shows UNLIMITED, not the
                        // default's BLACK_LIST, when no rule is stored.
                        if (findProductRules.getRuleType() == null) {
                            limitStrategy.setLimitAddressTailStatus(ProductRules.UNLIMITED);
                        } else {
                            limitStrategy.setLimitAddressTailStatus(findProductRules.getSelectType());
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        productVo.setLimitStrategy(limitStrategy);
    }

    /**
     * Default used when a limit type has no stored rule; its rule type and product id stay null.
     */
    public ProductRules getDefaultLimitProductRules() {
        ProductRules productRules = new ProductRules();
        productRules.setRuleValue("1-1");
        productRules.setSelectType(ProductRules.BLACK_LIST);
        return productRules;
    }

    /**
     * Phone and ID-card rules are written only when a value is given, and their status defaults to
     * BLACK_LIST when null. The other four types are written only when their status is set, with
     * an empty value. Example: phone value present with null status, plus name status 1, gives two
     * rows.
     */
    private void saveLimitStrategy(ProductDto productDto) {
        final ProductDto.LimitStrategy limitStrategy = productDto.getLimitStrategy();
        if (limitStrategy == null) {
            return;
        }
        final String limitPhoneValue = limitStrategy.getLimitPhoneValue();
        final String limitIdCardValue = limitStrategy.getLimitIdCardValue();
        final Integer limitPhoneStatus = limitStrategy.getLimitPhoneStatus();
        final Integer limitNameStatus = limitStrategy.getLimitNameStatus();
        final Integer limitIdCardStatus = limitStrategy.getLimitIdCardStatus();
        final Integer limitAddressStatus = limitStrategy.getLimitAddressStatus();
        final Integer limitIpBlackStatus = limitStrategy.getLimitIpBlackStatus();
        final Integer limitAddressTailStatus = limitStrategy.getLimitAddressTailStatus();

        final List<ProductRules> batchInsert = new ArrayList<>(16);
        if (StringUtils.isNotBlank(limitPhoneValue)) {
            ProductRules productRules = new ProductRules();
            productRules.setProductId(productDto.getId());
            productRules.setSelectType(limitPhoneStatus == null ? ProductRules.BLACK_LIST : limitPhoneStatus);
            productRules.setRuleType(LimitStrategyEnum.PHONE_F.getRuleType());
            productRules.setRuleValue(limitPhoneValue);
            batchInsert.add(productRules);
        }
        if (StringUtils.isNotBlank(limitIdCardValue)) {
            ProductRules productRules = new ProductRules();
            productRules.setProductId(productDto.getId());
            productRules.setSelectType(limitIdCardStatus == null ? ProductRules.BLACK_LIST : limitIdCardStatus);
            productRules.setRuleType(LimitStrategyEnum.IDCARD_F.getRuleType());
            productRules.setRuleValue(limitIdCardValue);
            batchInsert.add(productRules);
        }

        if (null != limitNameStatus) {
            ProductRules productRules = new ProductRules();
            productRules.setProductId(productDto.getId());
            productRules.setSelectType(limitNameStatus);
            productRules.setRuleType(LimitStrategyEnum.NAME.getRuleType());
            productRules.setRuleValue("");
            batchInsert.add(productRules);
        }
        if (null != limitAddressStatus) {
            ProductRules productRules = new ProductRules();
            productRules.setProductId(productDto.getId());
            productRules.setSelectType(limitAddressStatus);
            productRules.setRuleType(LimitStrategyEnum.ADDRESS.getRuleType());
            productRules.setRuleValue("");
            batchInsert.add(productRules);
        }
        if (null != limitIpBlackStatus) {
            ProductRules productRules = new ProductRules();
            productRules.setProductId(productDto.getId());
            productRules.setSelectType(limitIpBlackStatus);
            productRules.setRuleType(LimitStrategyEnum.BLACK_LIST.getRuleType());
            productRules.setRuleValue("");
            batchInsert.add(productRules);
        }

        if (null != limitAddressTailStatus) {
            ProductRules productRules = new ProductRules();
            productRules.setProductId(productDto.getId());
            productRules.setSelectType(limitAddressTailStatus);
            productRules.setRuleType(LimitStrategyEnum.ADDRESS_TAIL.getRuleType());
            productRules.setRuleValue("");
            batchInsert.add(productRules);
        }
        // All collected rules go in one batch call, which may be empty when nothing was set.
        productRulesService.saveBatch(batchInsert);
    }

    /**
     * Delete-then-insert, so a DTO without a download config clears any existing one.
     */
    private void saveDownloadConfig(ProductDto productDto) {
        Map<String, Object> map = new HashMap<>(1);
        map.put("product_id", productDto.getId());
        productDownloadService.removeByMap(map);

        if (productDto.getDownloadConfig() != null) {
            DownloadConfig downloadConfig = productDto.getDownloadConfig();
            ProductDownload productDownload = new ProductDownload();
            BeanUtils.copyProperties(downloadConfig, productDownload);
            productDownload.setProductId(productDto.getId());
            productDownloadService.save(productDownload);
        }
    }

    /**
     * Leaves downloadConfig null when the product has none.
     */
    private void fillDownloadConfig(ProductVo productVo) {
        ProductDownload productDownload = productDownloadService.findOneByOneParam("product_id", productVo.getId());
        if (productDownload == null) {
            return;
        }
        DownloadConfig downloadConfig = new DownloadConfig();
        BeanUtils.copyProperties(productDownload, downloadConfig);
        productVo.setDownloadConfig(downloadConfig);
    }

    /**
     * Builds the new adaptation from the DTO and resolves position links before any write, so a
     * failed link lookup changes nothing. The existing row's id, if there is one, decides between
     * updating that row and inserting a new one.
     */
    private void doUpdateAdaptation(ProductDto productDto, Product product) {
        ProductAdaptation productAdaptation = productAdaptationService.findOneByOneParam("product_id", productDto.getId());
        ProductDto.ProductAdaptationDto productAdaptationDto = productDto.getProductAdaptationDto();

        final ProductAdaptation productAdaptationForUpdate = new ProductAdaptation();
        BeanUtils.copyProperties(productAdaptationDto, productAdaptationForUpdate);
        productAdaptationForUpdate.setProductId(product.getId());

        // 填充链接字段
        fillPositionLink(productAdaptationDto, productAdaptationForUpdate);

        if (null != productAdaptation) {
            productAdaptationForUpdate.setId(productAdaptation.getId());
            productAdaptationService.updateById(productAdaptationForUpdate);
        } else {
            productAdaptationService.save(productAdaptationForUpdate);
        }
    }

}

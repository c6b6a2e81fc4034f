/*
 * Supplies product page data and generates QR code images. findById asks IProductService for an H5
 * view of the product using the caller's User-Agent and optional kylinEnv. It sets a fixed error
 * image path on the result when the product has no id or loading fails, and otherwise records the
 * caller's IP. setValue then turns blank form field strings into empty strings. getQrCode writes
 * image bytes straight into the servlet response stream.
 */
package com.zennerix.shopping.api.controller;

import com.zennerix.shopping.common.utils.QrCodeUtils;
import com.zennerix.shopping.common.utils.WebUtil;
import com.zennerix.shopping.model.vo.ProductVo;
import com.zennerix.shopping.service.IProductService;
import com.zennerix.shopping.service.cache.RiskWordCache;
import com.zennerix.shopping.service.util.RequestUtils;

import io.micrometer.core.annotation.Timed;

import java.io.IOException;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ProductController {

    private static final Logger log = LoggerFactory.getLogger(ProductController.class);

    @Resource
    IProductService productService;

    @Autowired
    RiskWordCache riskWordCache;

    /**
     * Image path put into errorUrl whenever the product comes back without an id or the lookup
     * throws.
     */
    private static String ERRORUrl = "//m.shop.example/404.png";

    @RequestMapping(value = "/product/get", produces = "application/json")
    @Timed(percentiles = {0.5, 0.75, 0.9, 0.95, 0.99})
    public ResponseEntity findById(@RequestParam("id") Integer id,
                                   @RequestParam(value = "kylinEnv", required = false) String kylinEnv,
                                   HttpServletRequest request) {
        // Created up front so the catch block has an object to set errorUrl on when findH5ById
        // throws before assigning.
        ProductVo productVo = new ProductVo();
        try {
            String userAgent = request.getHeader("User-Agent");
            productVo = productService.findH5ById(id, userAgent,kylinEnv);
            // A result with a null id is treated as not found: it gets the error URL and no IP.
            if (productVo.getId() == null) {
                productVo.setErrorUrl(ERRORUrl);
            } else {
                // The IP is resolved from the request that RequestUtils.getCurrentRequest returns,
                // not from the request parameter of this method.
                productVo.setCurrentIp(WebUtil.getIpAddr(RequestUtils.getCurrentRequest()));
            }
            // Runs for found and not-found results alike, so the four form field strings are never
            // blank once this line completes.
            setValue(productVo);
        } catch (Exception e) {
            productVo.setErrorUrl(ERRORUrl);
        }
        return ResponseEntity.ok(productVo);
    }


    /**
     * StringUtils.isBlank treats null, empty and whitespace-only as blank, so for example null or
     * three spaces both become an empty string.
     */
    void setValue(ProductVo productVo) {
        if (StringUtils.isBlank(productVo.getFormFields())) {
            productVo.setFormFields("");
        }
        if (StringUtils.isBlank(productVo.getFormSecondFoldFields())) {
            productVo.setFormSecondFoldFields("");
        }

        if (StringUtils.isBlank(productVo.getFormThirdFoldFields())) {
            productVo.setFormThirdFoldFields("");
        }
        if (StringUtils.isBlank(productVo.getFormOtherFoldFields())) {
            productVo.setFormOtherFoldFields("");
        }

    }

    @GetMapping(value = "/getQrCode")
    public ResponseEntity getQrCode(@RequestParam("text") String text, @RequestParam("size") Integer size, HttpServletResponse response) {
        try {
            QrCodeUtils.writeToStream(text, size, response.getOutputStream());
        } catch (IOException e) {
        }
        return null;
    }
}

/*
 * Re-exposes two existing endpoints under /forward by calling the other controllers' handler
 * methods directly as injected beans. Requests to /forward/add_order and /forward/get_product
 * therefore run the same logic as /order/add and /product/get, with the same responses and
 * exception mapping.
 */
package com.zennerix.shopping.api.controller;

import com.zennerix.shopping.model.dto.UserOrderDto;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/forward")
public class ForwardController {

    @Autowired
    private OrderController orderController;

    @Autowired
    private ProductController productController;

    @GetMapping("/add_order")
    public ResponseEntity addOrder(HttpServletRequest request, @Validated UserOrderDto orderDto) {
        // The original request is passed on so that OrderController reads the caller's IP, user
        // agent and host from it.
        return orderController.add(request, orderDto);
    }

    @GetMapping("/get_product")
    public ResponseEntity getProduct(@RequestParam("id") Integer id,
                                     @RequestParam(value = "kylinEnv", required = false) String kylinEnv,
                                     HttpServletRequest request) {
        // kylinEnv stays optional here to match ProductController.findById, which hands it on to
        // the product lookup.
        return productController.findById(id, kylinEnv, request);
    }
}

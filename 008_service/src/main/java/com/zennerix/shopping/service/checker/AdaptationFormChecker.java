/*
 * Runs the form-field checks in FormFieldType.checkIfNecessary only when the order's template
 * reports an adaptation type. Orders using any other template pass untouched.
 */
package com.zennerix.shopping.service.checker;

import com.zennerix.shopping.dal.entity.Template;
import com.zennerix.shopping.service.constant.FormFieldType;
import com.zennerix.shopping.service.impl.OrderContext;

import org.springframework.stereotype.Component;

/**
 * 页面自适应表单的检查员
 *
 */
@Component
public class AdaptationFormChecker implements Checker {

    @Override
    public void check(OrderContext orderContext) {
        // The template is read without a null check, so the context must already hold one.
        Template template = orderContext.getTemplate();
        if (template.isAdaptationType()) {
            FormFieldType.checkIfNecessary(orderContext);
        }
    }
}

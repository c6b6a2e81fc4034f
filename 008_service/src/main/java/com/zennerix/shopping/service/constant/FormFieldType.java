/*
 * Checks a submitted order form against the fields that a product's placement requires.
 * checkIfNecessary reads the UserOrderDto and ProductAdaptation from the OrderContext. It merges
 * the numeric field codes from the product's three comma-separated form field strings into one
 * set. It then runs the predicate of each matching constant in declaration order. Each predicate
 * returns true when its field is invalid, and the first invalid field raises an
 * IllegalArgumentException.
 */
package com.zennerix.shopping.service.constant;

import com.zennerix.shopping.dal.entity.ProductAdaptation;
import com.zennerix.shopping.model.dto.UserOrderDto;
import com.zennerix.shopping.service.impl.OrderContext;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.function.Predicate;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * 表单数据项类型
 *
 */
public enum FormFieldType {

    /*  数据项枚举
     *  name (数据项类型值，名称，验证规则)
     *  2 姓名
     *  3 手机号
     *  4 身份证
     *  5 短信验证码
     *  6 省市区地址
     *  13 规格
     * */
    NAME(2, "姓名", userOrderDto -> {
        // Invalid only when the name is null, empty or whitespace; its content and length are not
        // checked.
        return StringUtils.isBlank(userOrderDto.getUserName());
    }), MOBILE(3, "手机号", userOrderDto -> {
        // Needs exactly 11 digits; for example, 10 digits or "138-1234-5678" both count as
        // invalid.
        return StringUtils.isBlank(userOrderDto.getUserMobile()) ||
                !NumberUtils.isDigits(userOrderDto.getUserMobile()) ||
                StringUtils.length(userOrderDto.getUserMobile()) != 11;
    }), IDCARD(4, "身份证", userOrderDto -> {
        // Only blankness and a minimum length of 14 characters are checked; letters and digits are
        // both accepted.
        return StringUtils.isBlank(userOrderDto.getIdCard()) ||
                StringUtils.length(userOrderDto.getIdCard()) < 14;
    }), CAPTCHA(5, "短信验证码", userOrderDto -> {
        // Any non-empty run of digits passes, whatever its length.
        return StringUtils.isBlank(userOrderDto.getSmsCaptcha()) ||
                !NumberUtils.isDigits(userOrderDto.getSmsCaptcha());
    }), ADDRESS(6, "省市区地址", userOrderDto -> {
        // 这些广告主不要求填写详细地址
        return StringUtils.isBlank(userOrderDto.getProvince()) ||
                StringUtils.isBlank(userOrderDto.getCity()) ||
                StringUtils.isBlank(userOrderDto.getRegion()) ||
                (!Arrays.asList(
                        5269,
                        1,
                        880
                ).contains(userOrderDto.getAdvertiserId())
                        &&
                        StringUtils.isBlank(userOrderDto.getAddress()));
    }), OPTIONSELECTED(13, "规格", userOrderDto -> {
        // Only checks that some selection string is present.
        return StringUtils.isBlank(userOrderDto.getOptionSelected());
    });

    /**
     * Numeric code that is matched against the codes parsed from the product's form field strings.
     */
    private Integer type;
    private String name;
    /**
     * Returns true when the order's value for this field is invalid, not when it is valid.
     */
    private Predicate<UserOrderDto> checkPredicate;

    /***
     * 是否校验所需数据项
     * @param orderContext
     */
    public static void checkIfNecessary(OrderContext orderContext) {
        UserOrderDto userOrderDto = orderContext.getOrderDto();
        ProductAdaptation productAdaptation = orderContext.getProductAdaptation();

        // A missing order or product configuration skips validation entirely rather than failing.
        if(Objects.isNull(userOrderDto) || Objects.isNull(productAdaptation)){
            return;
        }
        HashSet configureFormFieldSet = getConfigureFormFieldSet(productAdaptation);

        // A product that configures no form fields accepts any order.
        if (CollectionUtils.isEmpty(configureFormFieldSet)) {
            return;
        }

        // Codes with no matching constant are ignored, and only configured fields are tested.
        for (FormFieldType fieldType : FormFieldType.values()) {
            if (configureFormFieldSet.contains(fieldType.getType()) &&
                    fieldType.getCheckPredicate().test(userOrderDto)) {
                // The message is the field's display name followed by "有误", so for example a bad
                // mobile number reports "手机号有误".
                throw new IllegalArgumentException(fieldType.getName() + "有误");
            }
        }
    }

    /***
     * 获取某商品在投放时要求填的数据项目录
     * @param productAdaptation
     * @return
     */
    private static HashSet getConfigureFormFieldSet(ProductAdaptation productAdaptation) {
        // Codes from all three strings go into one set, so a code listed in more than one of them
        // is checked once.
        HashSet<Integer> formSet = new HashSet<Integer>(16);
        String formFields = productAdaptation.getFormFields();
        String formSecondFoldFields = productAdaptation.getFormSecondFoldFields();
        String formThirdFoldFields = productAdaptation.getFormThirdFoldFields();
        if (StringUtils.isNotBlank(formFields)) {
            // StringUtils.split drops empty tokens, so "2,,3" yields 2 and 3. A token with
            // surrounding spaces, such as " 3" in "2, 3", makes parseInt throw
            // NumberFormatException.
            String[] formFieldArray = StringUtils.split(formFields.trim(), ",");
            Arrays.stream(formFieldArray).forEach(field -> formSet.add(Integer.parseInt(field)));
        }

        if (StringUtils.isNotBlank(formSecondFoldFields)) {
            String[] formSecondFoldFieldsArray = StringUtils.split(formSecondFoldFields.trim(), ",");
            Arrays.stream(formSecondFoldFieldsArray).forEach(field -> formSet.add(Integer.parseInt(field)));
        }

        if (StringUtils.isNotBlank(formThirdFoldFields)) {
            String[] formThirdFoldFieldsArray = StringUtils.split(formThirdFoldFields.trim(), ",");
            Arrays.stream(formThirdFoldFieldsArray).forEach(field -> formSet.add(Integer.parseInt(field)));
        }
        return formSet;
    }

    FormFieldType(final Integer type, final String name, final Predicate<UserOrderDto> checkPredicate) {
        this.type = type;
        this.name = name;
        this.checkPredicate = checkPredicate;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Predicate<UserOrderDto> getCheckPredicate() {
        return checkPredicate;
    }
}

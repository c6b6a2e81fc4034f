/*
 * Merchant login form holding username and password.
 */
package com.zennerix.shopping.model.dto;

import lombok.Data;

@Data
public class MerchantLoginDto {

    private String username;

    private String password;
}

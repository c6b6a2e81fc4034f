/*
 * Create or update input for an address library: id, name, url and its content.
 */
package com.zennerix.shopping.model.dto;

import lombok.Data;

/**
 * 地址库新增/更新
 */
@Data
public class AddressLibraryDto {

    private Integer id;

    private String name;

    private String url;

    /**
     * 地址库内容
     */
    private String data;
}

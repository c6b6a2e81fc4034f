/*
 * Address library search by id-or-name keyword, with paging inherited from PageSupport.
 */
package com.zennerix.shopping.model.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddressLibraryQueryDto extends PageSupport {

    /**
     * id 或名称
     */
    private String keyword;
}

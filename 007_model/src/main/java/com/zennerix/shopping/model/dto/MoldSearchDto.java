/*
 * Filters for a mold search; more fields are inherited from PageSupport, and Lombok @Data
 * generates the accessors.
 */
package com.zennerix.shopping.model.dto;

import lombok.Data;

@Data
public class MoldSearchDto extends PageSupport {

    private String moldKeyword;

    private String op;

    private String designer;

    private String moldType;

    private Integer status;

    private String componentId;
}

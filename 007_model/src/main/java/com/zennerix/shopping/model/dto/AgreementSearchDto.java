/*
 * Holds agreement search criteria; Lombok @Data generates accessors, and paging defaults to page 1
 * with 20 rows.
 */
package com.zennerix.shopping.model.dto;

import lombok.Data;

@Data
public class AgreementSearchDto {

    private String agreementKeyword;

    private String advertiserKeyword;

    private String ids;

    private Integer advertiserId;

    private Integer pageNum = 1;

    private Integer pageSize = 20;
}

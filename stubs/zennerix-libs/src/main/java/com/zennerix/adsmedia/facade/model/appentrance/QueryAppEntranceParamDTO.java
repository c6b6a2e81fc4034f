// Stand-in for the maker's ad media facade model com.zennerix.adsmedia (not available): an ad position page query.
package com.zennerix.adsmedia.facade.model.appentrance;

import lombok.Data;

@Data
public class QueryAppEntranceParamDTO {

    private String positionId;

    private Integer pageNum;

    private Integer pageSize;
}

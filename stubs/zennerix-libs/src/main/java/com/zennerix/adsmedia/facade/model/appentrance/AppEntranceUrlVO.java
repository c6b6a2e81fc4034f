// Stand-in for the maker's ad media facade model com.zennerix.adsmedia (not available): the links of an ad position.
package com.zennerix.adsmedia.facade.model.appentrance;

import lombok.Data;

@Data
public class AppEntranceUrlVO {

    /** The position's plain link. */
    private String normal;
}

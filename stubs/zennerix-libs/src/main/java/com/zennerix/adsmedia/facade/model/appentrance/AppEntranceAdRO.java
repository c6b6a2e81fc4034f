// Stand-in for the maker's ad media facade model com.zennerix.adsmedia (not available): an ad position.
package com.zennerix.adsmedia.facade.model.appentrance;

import lombok.Data;

@Data
public class AppEntranceAdRO {

    private String positionId;

    private String name;
}

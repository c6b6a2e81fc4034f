// Stand-in for the maker's library com.zennerix.warcar (not available): the answer of a remote service.
// JSON: {"success": true | false, "code": ..., "message": ..., "data": ...}
package com.zennerix.warcar.utils.response;

import lombok.Data;

@Data
public class ResultModel<T> {

    private boolean success;

    private String code;

    private String message;

    private T data;
}

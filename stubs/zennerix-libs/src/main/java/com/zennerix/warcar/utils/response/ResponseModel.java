// Stand-in for the maker's library com.zennerix.warcar (not available): the body of an HTTP answer.
// JSON: {"code": 200 | 500, "message": ..., "data": ...}
package com.zennerix.warcar.utils.response;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.AllArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ResponseModel<T> {

    private int code;

    private String message;

    private T data;
}

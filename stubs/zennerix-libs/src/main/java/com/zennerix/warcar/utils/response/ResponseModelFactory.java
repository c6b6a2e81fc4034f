// Stand-in for the maker's library com.zennerix.warcar (not available): builds ResponseModel answers.
package com.zennerix.warcar.utils.response;

public final class ResponseModelFactory {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_FAILED = 500;

    private ResponseModelFactory() {
    }

    public static <T> ResponseModel<T> SUCCESS() {
        return SUCCESS(null);
    }

    public static <T> ResponseModel<T> SUCCESS(T data) {
        return new ResponseModel<>(CODE_SUCCESS, "success", data);
    }

    public static <T> ResponseModel<T> FAILED500() {
        return FAILED500("系统错误");
    }

    public static <T> ResponseModel<T> FAILED500(String message) {
        return new ResponseModel<>(CODE_FAILED, message, null);
    }
}

// Stand-in for the maker's library com.zennerix.util (not available): a failed parameter check.
package com.zennerix.util.dto;

public class ValidateException extends RuntimeException {

    public ValidateException(String message) {
        super(message);
    }
}

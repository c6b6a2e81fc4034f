/*
 * Serializable address library list row with its creator and last modification time.
 */
package com.zennerix.shopping.model.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class AddressLibraryVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;

    private String name;

    private String url;

    private String createUser;

    private Date modifyTime;
}

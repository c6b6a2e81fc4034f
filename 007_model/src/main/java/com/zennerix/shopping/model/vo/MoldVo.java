/*
 * Layout view returned by MoldServiceImpl.page, filled by copying same-named properties from the
 * entity, plus creation and modification times.
 */
package com.zennerix.shopping.model.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class MoldVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;

    private String name;

    private String moldType;

    private String url;

    private String designer;

    private String op;

    private String componentId;

    private Integer status;

    private Date createTime;

    private Date modifyTime;
}

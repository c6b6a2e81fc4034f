/*
 * Layout create or update input; the service copies these fields by name onto the entity.
 */
package com.zennerix.shopping.model.dto;

import lombok.Data;

/**
 * 版式新增/更新
 */
@Data
public class MoldDto {

    private Integer id;

    private String name;

    private String moldType;

    private String url;

    private String designer;

    private String op;

    private String componentId;

    private Integer status;
}

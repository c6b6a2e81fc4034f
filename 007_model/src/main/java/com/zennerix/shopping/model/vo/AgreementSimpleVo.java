/*
 * Agreement reduced to its id and name.
 */
package com.zennerix.shopping.model.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class AgreementSimpleVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;

    private String name;
}

/*
 * Full agreement view with content, owning advertiser id and name, and creation and modification
 * times.
 */
package com.zennerix.shopping.model.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class AgreementVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;

    private String name;

    private String content;

    private Integer advertiserId;

    private String advertiserName;

    private Date createTime;

    private Date modifyTime;
}

// Stand-in for the maker's access-control facade model com.zennerix.acl (not available): a signed-in back-office user.
package com.zennerix.acl.facade.model;

import lombok.Data;

@Data
public class UserVo {

    private Integer id;

    private String username;
}

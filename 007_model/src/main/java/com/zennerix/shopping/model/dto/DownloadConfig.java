/*
 * Serializable Lombok bean that pairs a product id with Android and iOS download links, an
 * uploaded APK link and a package name.
 */
package com.zennerix.shopping.model.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class DownloadConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer productId;

    private String androidUrl;

    private String iosUrl;

    private String uploadApkUrl;

    private String packageName;
}

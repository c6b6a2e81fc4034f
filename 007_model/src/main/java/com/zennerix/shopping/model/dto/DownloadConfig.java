package com.zennerix.shopping.model.dto;

import lombok.Data;

@Data
public class DownloadConfig {

    private Integer productId;

    private String androidUrl;

    private String iosUrl;

    private String uploadApkUrl;

    private String packageName;
}

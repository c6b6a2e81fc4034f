-- Schema of the shopping service (MariaDB). Columns follow MyBatis-Plus's default underscore naming of the entity fields.
-- The database itself is created by the project's scripts.

-- 商品
CREATE TABLE IF NOT EXISTS `product` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `advertiser_id` INT,
    `product_title` VARCHAR(255),
    `product_name` VARCHAR(255),
    `template_id` INT,
    `head_imgs` TEXT,
    `middle_imgs` TEXT,
    `bottom_imgs` TEXT,
    `fourth_content_imgs` TEXT,
    `head_imgs_button` TEXT,
    `bottom_navigation_imgs` TEXT,
    `page_title` VARCHAR(255),
    `intercept_switch` INT,
    `intercept_product_id` INT,
    `intercept_popup_content` TEXT,
    `success_product_id` INT,
    `price` DECIMAL(10,2),
    `market_price` DECIMAL(10,2),
    `mobile` VARCHAR(255),
    `status` INT,
    `platform_type` INT,
    `trans_id` VARCHAR(255),
    `is_multi_price` INT,
    `button_content` VARCHAR(255),
    `show_remark` INT,
    `show_price` INT,
    `is_countdown` INT,
    `suct_button_content` VARCHAR(255),
    `middle_page_back_img` TEXT,
    `middle_page_popups_img` TEXT,
    `middle_page_popups_time` DOUBLE,
    `middle_page_jump_url` TEXT,
    `middle_page_back_color` VARCHAR(255),
    `multi_product_config` TEXT,
    `middle_page_auto_jump` INT,
    `middle_page_auto_jump_time` DOUBLE,
    `product_external_code` VARCHAR(255),
    `lottery_config` TEXT,
    `popups_close_button` INT,
    `popups_delay_times` DOUBLE,
    `order_limit` INT,
    `question_config` TEXT,
    `order_limit_time_range` INT,
    `visit_type` INT,
    `limit_order_advertiser_type` INT,
    `limit_order_advertiser_id` TEXT,
    `order_sms_status` INT DEFAULT 0,
    `order_sms_content` TEXT,
    `other_result_url` TEXT,
    `video_config` TEXT,
    `product_type` INT,
    `ad_tag` INT,
    `mold_id` INT,
    `product_mold_config` TEXT,
    `ae` VARCHAR(255),
    `kylin_group_id` VARCHAR(255),
    `landing_page_url` TEXT,
    `lp_kylin_group_id` VARCHAR(255),
    `create_user` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `modify_user` VARCHAR(255),
    `modify_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (`id`),
    KEY `idx_advertiser_id` (`advertiser_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='商品';

-- 商品适配信息
CREATE TABLE IF NOT EXISTS `product_adaptation` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `product_id` INT,
    `form_amount` INT,
    `form_fields` TEXT,
    `form_second_fold_fields` TEXT,
    `form_third_fold_fields` TEXT,
    `form_other_fold_fields` TEXT,
    `form_fold_status` INT,
    `protocol_title` VARCHAR(255),
    `protocol_content` TEXT,
    `show_carousel` INT,
    `carousel_content` TEXT,
    `form_frame_color` VARCHAR(255),
    `success_page_title` VARCHAR(255),
    `success_page_subtitle` VARCHAR(255),
    `success_page_url` TEXT,
    `age_limit_start` INT,
    `age_limit_end` INT,
    `popup_type` INT,
    `first_popup_img` TEXT,
    `second_popup_img` TEXT,
    `popup_show_time` DOUBLE,
    `popup_jump_time` DOUBLE,
    `popup_jump_position` INT,
    `captcha_title` VARCHAR(255),
    `head_content_type` INT,
    `head_videos` TEXT,
    `intercept_popup_img` TEXT,
    `intercept_position_id` VARCHAR(255),
    `intercept_position_link` TEXT,
    `intercept_button_txt1` VARCHAR(255),
    `intercept_button_txt2` VARCHAR(255),
    `intercept_jump_status` INT,
    `success_page_type` INT,
    `success_click_type` INT,
    `success_banner_url` TEXT,
    `success_position_id` VARCHAR(255),
    `success_position_link` TEXT,
    `success_img_url` TEXT,
    `success_jump_status` INT,
    `submit_button_type` INT,
    `submit_button_img` TEXT,
    `auto_address` INT,
    `form_title` VARCHAR(255),
    `show_countdown` INT,
    `fold_status` INT,
    `filter_keyword_hint` TEXT,
    `address_library` TEXT,
    `address_library_id` INT,
    `dynamic_popup_template_id` INT,
    `dynamic_popup_config` TEXT,
    `user_auth_check_status` INT,
    `form_popup_config` TEXT,
    `multi_option_config` TEXT,
    `activity_rule_status` INT,
    `activity_rule_icon` TEXT,
    `activity_rule_title` VARCHAR(255),
    `activity_rule_content` TEXT,
    `activity_rule_button_content` VARCHAR(255),
    `popup_show_time_first` DOUBLE,
    `submit_button_countdown_status` INT,
    `form_title_countdown_status` INT,
    `marquee_status` INT,
    `marquee_content` TEXT,
    `landing_page_form_type` INT,
    `agreements` TEXT,
    `show_customer_service` INT,
    `customer_service_img` TEXT,
    `customer_service_link` TEXT,
    `bottom_content` TEXT,
    `mini_program_path` TEXT,
    `mini_program_id` VARCHAR(255),
    `best_award_img` TEXT,
    `auto_turntable` INT,
    `statement_position_type` INT,
    `logo_img` TEXT,
    `exist_middle_page` INT,
    `qr_code_page_back_color` VARCHAR(255),
    `qr_code_page_img` TEXT,
    `form_page_back_color` VARCHAR(255),
    `form_page_img` TEXT,
    `middle_page_close_time` DOUBLE,
    `show_form` INT,
    `download_float_img` TEXT,
    `download_button_float_img` TEXT,
    PRIMARY KEY (`id`),
    KEY `idx_product_id` (`product_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='商品适配信息';

-- 用户订单
CREATE TABLE IF NOT EXISTS `user_order` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `order_num` VARCHAR(64) NOT NULL,
    `advertiser_id` INT,
    `product_id` INT,
    `product_name` VARCHAR(255),
    `product_title` VARCHAR(255),
    `product_unit` VARCHAR(255),
    `product_style` VARCHAR(512),
    `unit_price` DECIMAL(10,2),
    `count` INT,
    `total_price` DECIMAL(10,2),
    `user_name` VARCHAR(64),
    `user_mobile` VARCHAR(32),
    `id_card` VARCHAR(32),
    `province` VARCHAR(64),
    `city` VARCHAR(64),
    `region` VARCHAR(64),
    `address` VARCHAR(512),
    `remark` VARCHAR(512),
    `status` INT COMMENT '1待支付 2待发货 3已发货 4已签收 5已拒签 6已取消',
    `tracking_num` VARCHAR(64),
    `express_company` VARCHAR(64),
    `send_time` DATETIME,
    `channel_order_id` VARCHAR(128),
    `ticket_id` VARCHAR(128),
    `position_id` VARCHAR(128),
    `hit_marks` VARCHAR(255),
    `hit_risk_words` VARCHAR(512),
    `behavior_type` INT,
    `ip` VARCHAR(64),
    `ua` VARCHAR(1024),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `modify_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (`id`),
    UNIQUE KEY `uk_order_num` (`order_num`),
    KEY `idx_advertiser_create_time` (`advertiser_id`, `create_time`),
    KEY `idx_product_id` (`product_id`),
    KEY `idx_user_mobile` (`user_mobile`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='用户订单';

-- 支付信息
CREATE TABLE IF NOT EXISTS `payment` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `order_num` VARCHAR(64) NOT NULL,
    `pay_type` INT COMMENT '1支付宝 2微信',
    `pay_status` INT NOT NULL DEFAULT 0 COMMENT '0未支付 1已支付',
    `pay_amount` DECIMAL(10,2),
    `alipay_return_url` TEXT,
    `wechat_jsapi_url` TEXT,
    `wechat_h5_url` TEXT,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `modify_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (`id`),
    KEY `idx_order_num` (`order_num`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='支付信息';

-- 商品规则
CREATE TABLE IF NOT EXISTS `product_rules` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `product_id` INT NOT NULL,
    `rule_type` INT,
    `select_type` INT COMMENT '-1不限 0黑名单 1白名单',
    `rule_value` TEXT,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `modify_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (`id`),
    KEY `idx_product_rule_type` (`product_id`, `rule_type`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='商品规则';

-- 商品规格
CREATE TABLE IF NOT EXISTS `product_unit` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `product_id` BIGINT NOT NULL,
    `name` VARCHAR(255),
    `price` DECIMAL(10,2),
    `orig_price` DECIMAL(10,2),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `modify_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (`id`),
    KEY `idx_product_id` (`product_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='商品规格';

-- 商品下载配置
CREATE TABLE IF NOT EXISTS `product_download` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `product_id` INT NOT NULL,
    `android_url` VARCHAR(1024),
    `ios_url` VARCHAR(1024),
    `upload_apk_url` VARCHAR(1024),
    `package_name` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `modify_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (`id`),
    KEY `idx_product_id` (`product_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='商品下载配置';

-- 模板
CREATE TABLE IF NOT EXISTS `template` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `template_name` VARCHAR(255),
    `template_type` INT,
    `template_url` VARCHAR(1024) NOT NULL,
    `is_sms_captcha` INT NOT NULL DEFAULT 0,
    `is_pay` INT NOT NULL DEFAULT 0,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `modify_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='模板';

-- 模具
CREATE TABLE IF NOT EXISTS `mold` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `name` VARCHAR(255),
    `mold_type` VARCHAR(64),
    `url` VARCHAR(1024),
    `component_id` VARCHAR(1024) COMMENT '组件id,多个以逗号分隔',
    `op` VARCHAR(64),
    `designer` VARCHAR(64),
    `status` INT NOT NULL DEFAULT 1 COMMENT '0停用 1启用',
    `deleted` INT NOT NULL DEFAULT 0,
    `create_user` VARCHAR(64),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `modify_user` VARCHAR(64),
    `modify_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='模具';

-- 商品组件
CREATE TABLE IF NOT EXISTS `product_component` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `name` VARCHAR(255),
    `component_type` VARCHAR(64),
    `content` TEXT,
    `op` VARCHAR(64),
    `status` INT NOT NULL DEFAULT 1 COMMENT '0停用 1启用',
    `deleted` INT NOT NULL DEFAULT 0,
    `create_user` VARCHAR(64),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `modify_user` VARCHAR(64),
    `modify_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='商品组件';

-- 平台配置
CREATE TABLE IF NOT EXISTS `platform_config` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `advertiser_id` INT NOT NULL,
    `tracking_id` VARCHAR(255),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `modify_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (`id`),
    UNIQUE KEY `uk_advertiser_id` (`advertiser_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='平台配置';

-- 协议
CREATE TABLE IF NOT EXISTS `agreement` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `advertiser_id` INT,
    `name` VARCHAR(255),
    `content` MEDIUMTEXT,
    `create_user` VARCHAR(64),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `modify_user` VARCHAR(64),
    `modify_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (`id`),
    KEY `idx_advertiser_id` (`advertiser_id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='协议';

-- 地址库
CREATE TABLE IF NOT EXISTS `address_library` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `name` VARCHAR(255) NOT NULL,
    `url` VARCHAR(1024),
    `data` MEDIUMTEXT,
    `create_user` VARCHAR(64),
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    `modify_user` VARCHAR(64),
    `modify_time` DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='地址库';

-- 短信验证码发送记录
CREATE TABLE IF NOT EXISTS `sms_captcha` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `mobile` VARCHAR(32),
    `captcha` VARCHAR(16),
    `content` VARCHAR(512),
    `ip` VARCHAR(64),
    `product_id` INT,
    `create_time` DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (`id`),
    KEY `idx_mobile` (`mobile`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='短信验证码发送记录';

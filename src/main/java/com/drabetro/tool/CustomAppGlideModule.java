package com.drabetro.tool;

import com.bumptech.glide.module.AppGlideModule;

/**
 * 自定义 Glide 模块
 */
public class CustomAppGlideModule extends AppGlideModule {
}

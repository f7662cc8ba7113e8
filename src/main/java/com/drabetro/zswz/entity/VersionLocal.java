package com.drabetro.zswz.entity;

/**
 * Three separate version counters, each zero until assigned.
 */
public class VersionLocal {

    public int vers1; //加载新网页
    public int vers2; //热更新数据 app版本号
    public int vers3; //刷新页面
}

package com.drabetro.zswz.entity;

import java.io.File;

public class AppDownloadEntity {
    public File file;
    public int status;
    public long currSize;
    public long fileAllSize;

    /**
     * Adds i to currSize; for example, 1024 then 512 gives 1536.
     */
    public void addCurrSize(int i) {
        this.currSize += i;
    }
}

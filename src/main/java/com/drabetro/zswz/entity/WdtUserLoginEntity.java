package com.drabetro.zswz.entity;

/**
 * The wallet login (Gson): vid identifies the account on the newspaper pages.
 */
public class WdtUserLoginEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String vid;

        public String getVid() {
            return vid;
        }
    }
}

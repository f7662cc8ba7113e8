package com.drabetro.wdt.entity;

/**
 * The member's data (Member/index): the bounty ("gold") that can be exchanged.
 */
public class PersonalDataBean {
    private String ret;
    private String code;
    private DataBean data;

    public String getRet() {
        return ret;
    }

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String gold;

        public String getGold() {
            return gold;
        }
    }
}

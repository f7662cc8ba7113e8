/*
 * Gson maps the wallet profile reply, whose fields sit in a nested data object. Every profile
 * value stays a String, credit and gold included.
 */
package com.drabetro.zswz.entity;

/**
 * The wallet account's profile (Gson).
 */
public class WdtUserEntity {
    /**
     * Stays null when the reply carries no data object, so callers of getData must check it before
     * reading.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String logo;
        private String nickname;
        private String credit;
        private String gold;
        /** "1" when the account is certified. */
        private String is_certified;

        public String getLogo() {
            return logo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCredit() {
            return credit;
        }

        public String getGold() {
            return gold;
        }

        public String getIs_certified() {
            return is_certified;
        }
    }
}

/*
 * Holds one page of an account's senior members as delivered: ret and code, a page marker and the
 * member rows, with getters only. Every value, counts included, is a String.
 */
package com.drabetro.wdt.entity;

import java.util.List;

/**
 * One page of an account's senior members (SeniorMember/enterprise_member_list).
 */
public class SeniormemberPeopleBean {
    private String ret;
    private String code;
    private String page;
    private List<DataBean> data;

    public String getRet() {
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One member row: its ids and nickname, and credit, recruit_count and house_count as text that
     * needs parsing before any sum.
     */
    public static class DataBean {
        private String member_id;
        private String agent_vid;
        private String nickname;
        private String credit;
        private String recruit_count;
        private String house_count;

        public String getMember_id() {
            return member_id;
        }

        public String getAgent_vid() {
            return agent_vid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCredit() {
            return credit;
        }

        public String getRecruit_count() {
            return recruit_count;
        }

        public String getHouse_count() {
            return house_count;
        }
    }
}

/*
 * Holds one page of publish records as delivered: the reply's ret and code, a page marker and the
 * list of records, with getters and no setters. Apart from the lists, every value is a String, so
 * page numbers, ids and statuses need parsing before any comparison or arithmetic.
 */
package com.drabetro.wdt.entity;

import java.util.List;

/**
 * One page of the member's publish records (publish/publishlist).
 */
public class PublishInfoBean {
    private String ret;
    private String code;
    /**
     * The page marker is kept as text, so a caller that pages forward must parse it first.
     */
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
     * One publish record: ids, type, title, status, creation time, categories and content, all as
     * the server's strings. The only list is times, which is a list of strings.
     */
    public static class DataBean {
        private String publish_id;
        private String product_type;
        private String product_id;
        private String title;
        private String status;
        private List<String> times;
        private String create_time;
        private String categories;
        private String content;

        public String getPublish_id() {
            return publish_id;
        }

        public String getProduct_type() {
            return product_type;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public List<String> getTimes() {
            return times;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCategories() {
            return categories;
        }

        public String getContent() {
            return content;
        }
    }
}

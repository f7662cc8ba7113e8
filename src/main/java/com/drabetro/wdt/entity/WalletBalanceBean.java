/*
 * WalletBalanceFragment builds this with a plain Gson, whose default matching ties each field to
 * the JSON key of the same name. The snake-case names must therefore stay as they are. Apart from
 * the int full_transfer, the balance and every amount are strings.
 */
package com.drabetro.wdt.entity;

import java.util.List;

/**
 * The wallet (Wallet/my_wallet): the balance ("credit"), whether all of it may be transferred
 * (full_transfer 1) or the discount part may not, and the balance records.
 */
public class WalletBalanceBean {
    private String ret;
    private String code;
    private String credit;
    /**
     * When the key is absent, Gson leaves this int at 0.
     */
    private int full_transfer;
    private List<DiscountBean> discount;
    private List<DataBean> data;

    public String getRet() {
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getCredit() {
        return credit;
    }

    public int getFull_transfer() {
        return full_transfer;
    }

    public List<DiscountBean> getDiscount() {
        return discount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DiscountBean {
        private String balance;

        public String getBalance() {
            return balance;
        }
    }

    /**
     * One balance record: title, creation time and c_credit, each as text, as handed to
     * WalletBalanceAdapter.
     */
    public static class DataBean {
        private String title;
        private String create_time;
        private String c_credit;

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getC_credit() {
            return c_credit;
        }
    }
}

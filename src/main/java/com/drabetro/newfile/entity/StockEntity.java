/*
 * Plain holder for four strings, filled only through its setters: with no explicit constructor,
 * each field stays null until it is set, and nothing here parses or checks the values.
 */
package com.drabetro.newfile.entity;

public class StockEntity {
    private String title;
    private String allIndex;
    private String changeIndex;
    private String changePercentage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAllIndex() {
        return allIndex;
    }

    public void setAllIndex(String allIndex) {
        this.allIndex = allIndex;
    }

    public String getChangeIndex() {
        return changeIndex;
    }

    public void setChangeIndex(String changeIndex) {
        this.changeIndex = changeIndex;
    }

    public String getChangePercentage() {
        return changePercentage;
    }

    public void setChangePercentage(String changePercentage) {
        this.changePercentage = changePercentage;
    }
}

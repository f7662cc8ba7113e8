package com.drabetro.newfile.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of convenience services, as convenie/index answers it: {father:[{title, pic, isbig}], son:[service]}.
 * A big group shows each service as a banner (bigpic, else pic) instead of a grid cell.
 */
public class BianMinEntity {
    private String title;
    private boolean isbig;
    private final List<Son> sons = new ArrayList<>();

    public BianMinEntity(JSONObject group) {
        JSONArray father = group.optJSONArray("father");
        JSONObject f = father != null && father.length() > 0 ? father.optJSONObject(0) : new JSONObject();
        title = f.optString("title");
        isbig = "1".equals(f.optString("isbig"));
        JSONArray son = group.optJSONArray("son");
        for (int i = 0; son != null && i < son.length(); i++) {
            sons.add(new Son(son.optJSONObject(i)));
        }
    }

    public String getTitle() {
        return title;
    }

    public boolean isbig() {
        return isbig;
    }

    public List<Son> getSons() {
        return sons;
    }

    /** One service: its title, picture, banner picture and page. */
    public static class Son {
        private final String title, pic, bigpic, url;

        Son(JSONObject o) {
            title = o.optString("title");
            pic = o.optString("pic");
            bigpic = o.optString("bigpic", pic);
            url = o.optString("url");
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getBigpic() {
            return bigpic;
        }

        public String getUrl() {
            return url;
        }
    }
}

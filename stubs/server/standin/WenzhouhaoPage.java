/*
 * Stand-in for the 温州号 page (not part of the app; compiled as test code): the web page that the 温州号 tab
 * (HomePresenter's app:wenzhouhao, WenzhouTrainFragment) opens, .../weixin/web/index.php?r=weixingzh/content.
 * It lists the accounts of seed.json's "wenzhouhao", each with the stand-in's news from that source, newest first.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.List;

final class WenzhouhaoPage {
    private WenzhouhaoPage() {
    }

    static String html(JsonObject seed, List<JsonObject> news) {
        JsonObject data = seed.getAsJsonObject("wenzhouhao");
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(Backend.s(data, "title"))).append("</title></head><body>");
        for (JsonObject account : Backend.list(data, "accounts")) {
            String name = Backend.s(account, "name");
            h.append("<section><h2>").append(esc(name)).append("</h2><p>").append(esc(Backend.s(account, "intro")))
                    .append("</p><ul>");
            for (JsonObject item : news) {
                if (name.equals(Backend.s(item, "source"))) {
                    h.append("<li><b>").append(esc(Backend.s(item, "title"))).append("</b> ")
                            .append(esc(Backend.s(item, "description"))).append("</li>");
                }
            }
            h.append("</ul></section>");
        }
        return h.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

/*
 * Stand-in endpoints (not part of the app) for the older classes the build keeps: the special topic
 * (special/content) and a column's offline package (content/offline, a zip). See README.md beside this file.
 */
package standin;

import static standin.Backend.list;
import static standin.Backend.n;
import static standin.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.StandInServer.Req;
import standin.StandInServer.Res;

class SpecialApi {
    final Backend b;

    SpecialApi(Backend b) {
        this.b = b;
    }

    /** The topic (seed "specials" by contentid, its list item from "news"), or null. */
    private JsonObject topic(int id) {
        JsonObject n = b.news.item(id);
        JsonObject t = b.seed.getAsJsonObject("specials").getAsJsonObject(String.valueOf(id));
        if (n == null || t == null) return null;
        JsonObject o = b.news.listItem(n);
        o.addProperty("shareurl", b.news.shareUrl(id));
        o.add("image", t.get("image"));
        o.add("descriptionhtml", t.get("descriptionhtml"));
        JsonArray sections = new JsonArray();
        for (JsonObject sec : list(t, "sections")) {
            JsonArray news = new JsonArray();
            for (JsonElement c : sec.getAsJsonArray("contentids")) {
                JsonObject item = b.news.item(c.getAsInt());
                if (item != null) news.add(b.news.listItem(item));
            }
            JsonObject section = new JsonObject();
            section.addProperty("catname", s(sec, "catname"));
            section.add("data", news);
            sections.add(section);
        }
        o.add("data", sections);
        return o;
    }

    /** special/content contentid: the header (title, image, descriptionhtml, shareurl) and data: [{catname, data: [news]}]. */
    Res content(Req r) {
        JsonObject o = topic(r.i("contentid", 0));
        return o == null ? Res.fail("专题不存在") : Res.ok(o);
    }

    /**
     * content/offline catid: the column's first page packed for offline reading: list.json (the content/index answer),
     * content/<contentid>.json (each one's answer: the topic for a special, else its list item with its content) and
     * each thumbnail under <host:port>/<path>, the part of its address after "//".
     */
    byte[] offline(Req r) throws IOException {
        Res list = b.news.newsList(r, r.s("catid"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            put(zip, "list.json", list.toJson().toString().getBytes(StandardCharsets.UTF_8));
            for (JsonElement e : list.data.getAsJsonArray()) {
                int id = (int) n(e.getAsJsonObject(), "contentid");
                JsonObject data = topic(id);
                if (data == null) {
                    data = b.news.listItem(b.news.item(id));
                    data.addProperty("content", s(b.news.item(id), "content"));
                }
                put(zip, "content/" + id + ".json", Res.ok(data).toJson().toString().getBytes(StandardCharsets.UTF_8));
                String thumb = s(e.getAsJsonObject(), "thumb");
                if (thumb.contains("//")) {
                    String path = thumb.split("//", 2)[1];
                    put(zip, path, StandInServer.png(path, 240, 160));
                }
            }
        }
        return bytes.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, byte[] data) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
        zip.closeEntry();
    }
}

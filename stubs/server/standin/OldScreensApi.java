/*
 * Stand-in for the app's backend (not part of the app): what the older screens of the app ask for beyond the
 * current API, the photo groups of the waterfall screen (picture/index).
 */
package standin;

import static standin.Backend.list;
import static standin.Backend.n;

import com.google.gson.JsonObject;
import standin.StandInServer.Req;
import standin.StandInServer.Res;

import java.util.List;

class OldScreensApi {
    final List<JsonObject> groupPics;

    OldScreensApi(Backend b) {
        groupPics = list(b.seed, "groupPics");
        // answered as the CMS answers list items: with the layout keys of NewsApi.LIST_DEFAULTS
        for (JsonObject g : groupPics)
            for (String k : NewsApi.LIST_DEFAULTS.keySet()) if (!g.has(k)) g.add(k, NewsApi.LIST_DEFAULTS.get(k));
        groupPics.sort((x, y) -> Long.compare(n(y, "published"), n(x, "published")));
    }

    Res handle(String route, Req r) {
        switch (route) {
            case "picture/index": {
                int page = Math.max(1, r.i("page", 1));
                return Res.ok(Backend.page(groupPics, page, 10)).more(page * 10 < groupPics.size());
            }
            default: return null;
        }
    }
}

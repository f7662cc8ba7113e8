/*
 * Each test starts a StandInServer before it and stops it after. The test sends form-encoded POSTs
 * to /mobile/index.php, naming the controller and action in the query, and reads each answer as a
 * JSON object. The checks cover news paging from page 1, history paging from page 0, a new moment
 * read back, one-time SMS login codes and the like toggle.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The stand-in backend's rules the app's jobs rest on: paging, posts read back, SMS codes, toggles. */
public class StandInServerTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server take any free port; baseUrl() then gives the address to call.
        server = StandInServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * controllerAction is "controller/action", for example "content/index", split at the slash
     * into the two query parameters. The caller must pass form already URL-encoded. No status is
     * checked: for an HTTP error status getInputStream throws, and the test fails.
     */
    private JsonObject post(String controllerAction, String form) throws Exception {
        String[] ca = controllerAction.split("/");
        URL url = new URL(server.baseUrl() + "/mobile/index.php?app=mobile&controller=" + ca[0] + "&action=" + ca[1]);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            // Copies until read returns -1 at end of stream; 4096 is only the chunk size.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        // The whole body must be a single JSON object, or parsing fails.
        return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void newsListsPageByTenAndSetMore() throws Exception {
        // With ten per page, a full first page and a short second one mean catid 10 holds between
        // 10 and 19 items. "more" must be true only while a page is full.
        JsonObject first = post("content/index", "catid=10&page=1&time=&keyword=");
        JsonObject second = post("content/index", "catid=10&page=2&time=&keyword=");
        assertEquals(10, first.getAsJsonArray("data").size());
        assertTrue(first.get("more").getAsBoolean());
        assertTrue(second.getAsJsonArray("data").size() < 10);
        assertFalse(second.get("more").getAsBoolean());
    }

    @Test
    public void readingHistoryPagesFromZero() throws Exception {
        // Adds 11 entries, ids 101 to 111. Page 0 takes 10 of them; page 1 must start with 101,
        // the first one added, so the list runs newest first (111 down to 102, then 101).
        for (int id = 101; id <= 111; id++) post("history/add", "userid=1&contentid=" + id + "&type=1&title=t&icon=i");
        assertEquals(10, post("history/getlist", "userid=1&page=0&pagesize=10").getAsJsonArray("data").size());
        JsonObject last = post("history/getlist", "userid=1&page=1&pagesize=10");
        assertEquals(101, last.getAsJsonArray("data").get(0).getAsJsonObject().get("contentid").getAsInt());
    }

    @Test
    public void aPublishedPostComesBackInTheAuthorsList() throws Exception {
        assertTrue(post("newcontent/addMoment", "url=&thumb_img=&content=hello+stand-in&file_type=1&c_id=&t_id=&userid=3")
                .get("state").getAsBoolean());
        JsonObject newest = post("newcontent/getMomentList", "page=1&type=2&userid=3").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("hello stand-in", newest.get("content").getAsString());
    }

    @Test
    public void smsLoginAcceptsOnlyTheIssuedCodeOnce() throws Exception {
        // lastSmsCode reads the code the server issued for this number straight from the server,
        // as no SMS is sent.
        post("member/sendmessage", "mobileuserkey=000000000000000&mobilenumber=13911112222");
        String code = StandInServer.lastSmsCode("13911112222");
        // Picks a six-digit code that surely differs from the issued one, so the first login must
        // be refused.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertFalse(post("member/mobilelogin", "mobile=13911112222&reg_mobile_code=" + wrong).get("state").getAsBoolean());
        JsonObject ok = post("member/mobilelogin", "mobile=13911112222&reg_mobile_code=" + code);
        assertTrue(ok.get("state").getAsBoolean());
        assertEquals("13911112222", ok.getAsJsonObject("data").get("userphone").getAsString());
        // Reusing the same code after a successful login must fail, so each code works once.
        assertFalse(post("member/mobilelogin", "mobile=13911112222&reg_mobile_code=" + code).get("state").getAsBoolean());
    }

    @Test
    public void likingTwiceTakesTheLikeBack() throws Exception {
        // Moment 4 is expected to start with no like from user 1. The first call makes like_count
        // 1, and the second takes it back to 0 and clears is_like.
        post("newcontent/userLikeMoment", "id=4&userid=1");
        assertEquals(1, post("newcontent/getMomentDetail", "id=4&userid=1").getAsJsonObject("data").get("like_count").getAsInt());
        post("newcontent/userLikeMoment", "id=4&userid=1");
        JsonObject after = post("newcontent/getMomentDetail", "id=4&userid=1").getAsJsonObject("data");
        assertEquals(0, after.get("like_count").getAsInt());
        assertEquals(0, after.get("is_like").getAsInt());
    }
}

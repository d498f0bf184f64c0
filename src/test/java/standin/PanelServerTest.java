package standin;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class PanelServerTest {
    private static String call(String url, String multipartBody) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (multipartBody != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b1");
            try (OutputStream out = c.getOutputStream()) {
                out.write(multipartBody.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String part(String name, String value) {
        return "--b1\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\nContent-Length: " + value.length() + "\r\n\r\n" + value + "\r\n";
    }

    @Test
    public void logsInAndListsACategorysStreams() throws Exception {
        PanelServer server = PanelServer.start(0);
        try {
            String api = server.baseUrl() + "/player_api.php";
            assertEquals("Active", JsonParser.parseString(call(api + "?username=demo&password=demo123", null))
                    .getAsJsonObject().getAsJsonObject("user_info").get("status").getAsString());
            assertEquals(0, JsonParser.parseString(call(api + "?username=demo&password=nope", null))
                    .getAsJsonObject().getAsJsonObject("user_info").get("auth").getAsInt());
            String form = part("username", "demo") + part("password", "demo123") + part("action", "get_live_streams") + part("category_id", "2") + "--b1--\r\n";
            JsonArray streams = JsonParser.parseString(call(api, form)).getAsJsonArray();
            assertEquals(2, streams.size());
            assertEquals("Goal TV", streams.get(0).getAsJsonObject().get("name").getAsString());
        } finally {
            server.stop();
        }
    }
}

// Stands in for Firebase Remote Config's realtime HTTP client (not served) as the bundled code names it. There is
// no realtime backend here: the stream handling is left to a subclass, and none exists.
package app.storage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Date;

public abstract class ConfigFetcher {
    public static final int[] RETRY_CODES = {408, 429, 502, 503, 504};
    public int state;
    public ConfigStore realtimeStatus;
    public Object clock;

    public interface ResponseHandler {
        void handle();
    }

    public abstract void setInProgress(boolean inProgress);

    public abstract ResponseHandler createResponseHandler(HttpURLConnection connection);

    public abstract void setLastFetchTime(Date time);

    public abstract void handleFailure();

    public abstract void handleSuccess();

    public static boolean isRetryableStatus(int status) {
        for (int code : RETRY_CODES) if (code == status) return true;
        return false;
    }

    public static void closeConnection(HttpURLConnection connection) {
        if (connection != null) connection.disconnect();
    }

    public static String readErrorStream(InputStream stream) {
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) out.append(line);
        } catch (IOException e) {
            return "";
        }
        return out.toString();
    }
}

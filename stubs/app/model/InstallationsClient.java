// Stand-in for ML Kit's Firebase Installations REST client: the service base URL, project options, current token and a plain POST.
package app.model;

import http.HeaderSet;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class InstallationsClient {
    public final String baseUrl;
    public final Options options;
    public final EventLogger eventLogger;
    public InstallationToken token;

    public InstallationsClient(String baseUrl, Options options, EventLogger eventLogger, InstallationToken token) {
        this.baseUrl = baseUrl;
        this.options = options;
        this.eventLogger = eventLogger;
        this.token = token;
    }

    /** The response body of a 2xx answer, else null. */
    public String post(HeaderSet headers, String url, String body, RequestLog tracker, RequestLog networkLog) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : headers.values.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** The expiry time: start plus the duration the service gives in seconds, such as "3600s". */
    public static long expiryFrom(long start, String expiresIn) {
        String seconds = expiresIn.endsWith("s") ? expiresIn.substring(0, expiresIn.length() - 1) : expiresIn;
        return start + TimeUnit.SECONDS.toMillis(Long.parseLong(seconds));
    }

    public static final class Options {
        public final String projectId;
        public final Object apiKey;

        public Options(String projectId, String apiKey) {
            this.projectId = projectId;
            this.apiKey = apiKey;
        }

        public String getProjectId() {
            return projectId;
        }
    }

    public interface EventLogger {
        void log(LoggedEvent event, RequestLog log);
    }
}

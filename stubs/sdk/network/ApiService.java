// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package network;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP transport of the SDK to its activation server: JSON bodies through Gson, calls on a worker
 * thread, the answer (or an ApiException with the HTTP status) handed to an ApiCallback.
 */
public final class ApiService {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "esim-sdk");
        thread.setDaemon(true);
        return thread;
    });

    /** Headers sent with every call, such as the session token's Authorization. */
    public final Map<String, String> headers = new ConcurrentHashMap<>();
    public final Gson gson = new Gson();
    private final String baseUrl;

    public ApiService(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public void post(String path, Object body, Type responseType, ApiCallback callback) {
        EXECUTOR.execute(() -> {
            Object result;
            try {
                result = gson.fromJson(call(path, gson.toJson(body)), responseType);
            } catch (ApiException e) {
                callback.onFailure(e, e.code);
                return;
            } catch (Exception e) {
                callback.onFailure(new ApiException(String.valueOf(e), 0, null), 0);
                return;
            }
            callback.onSuccess(result);
        });
    }

    private String call(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code >= 200 && code < 300) {
                return read(connection.getInputStream());
            }
            throw new ApiException(connection.getResponseMessage(), code, read(connection.getErrorStream()));
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) return null;
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            input.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }
}

/*
 * Builds a GET URL from name/value pairs, fetches it with HttpURLConnection and parses the body
 * with Gson into the given type. execute blocks the calling thread; enqueue runs it on a shared
 * cached pool and posts at most one callback to the main thread. cancel sets a flag and
 * disconnects the open connection, and the flag is checked again on the main thread just before
 * delivery.
 */
package http;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One GET request to the content service; the JSON answer is read into the call's type.
 */
public class HttpCall<T> {
    /**
     * A cached pool gives each queued call an idle or new thread, so calls do not wait behind one
     * another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Every callback is posted through this main-looper handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final Type type;
    /**
     * Volatile because cancel may run on a different thread from the worker and the main-thread
     * delivery that read these fields.
     */
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    /**
     * Params are read as name/value pairs: a trailing unpaired name is dropped and a null value is
     * sent empty, so ("q", null, "page") gives only ?q=.
     */
    public HttpCall(String baseUrl, String path, Type type, String... params) {
        // The base URL and path are joined as plain strings, so the slash between them must be in
        // one of them.
        Uri.Builder builder = Uri.parse(baseUrl + path).buildUpon();
        for (int i = 0; i + 1 < params.length; i += 2) {
            builder.appendQueryParameter(params[i], params[i + 1] == null ? "" : params[i + 1]);
        }
        this.url = builder.build().toString();
        this.type = type;
    }

    /** Runs the call on this thread and reads its answer. */
    public HttpResponse<T> execute() throws IOException {
        // Kept in the field so cancel can disconnect a request that is still running.
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        // Sends the request and blocks until the status arrives, within the 10 s connect and 20 s
        // read limits.
        int code = connection.getResponseCode();
        // For 400 and above the error body is read instead, so a JSON error from the service still
        // gets parsed; it may be null.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        String text = in == null ? "" : read(in);
        // An empty body parses to null; malformed JSON throws a runtime exception, which enqueue
        // reports as a parse error.
        T body = new Gson().fromJson(text, type);
        return new HttpResponse<>(code, body);
    }

    public void enqueue(RequestManager.Callback callback) {
        EXECUTOR.execute(() -> {
            HttpResponse<T> response;
            try {
                response = execute();
            } catch (IOException e) {
                deliver(() -> callback.onNetworkFailure(e));
                return;
            } catch (RuntimeException e) {
                // The message goes out as "null" when the exception has none.
                deliver(() -> callback.onError(RequestManager.Error.PARSE, String.valueOf(e.getMessage())));
                return;
            }
            // A nonzero errorCode counts as a server error even on HTTP 200, and it is checked
            // before the status, so an error body on a 4xx reports its own message.
            ResultData result = response.body instanceof ResultData ? (ResultData) response.body : null;
            if (result != null && result.errorCode != 0) {
                deliver(() -> callback.onServerError(response, result.errorMsg));
            } else if (response.code >= 400) {
                deliver(() -> callback.onError(RequestManager.Error.HTTP, "HTTP " + response.code));
            } else {
                deliver(() -> callback.onSuccess(response, response.body));
            }
        });
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    private void deliver(Runnable runnable) {
        MAIN.post(() -> {
            if (!canceled) {
                runnable.run();
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}

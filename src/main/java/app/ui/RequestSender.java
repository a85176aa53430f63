/*
 * The class has no fields, so one instance serves any number of calls and concurrent calls share
 * nothing. Each call opens, uses and disconnects its own connection.
 */
package app.ui;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Posts a screen's request map to the backend and hands back the reply text. Every screen keeps
 * one of these and calls it from a task's background thread, since the call blocks until the
 * reply has been read. A failed call of any kind answers "-1", the backend's own failure marker,
 * so the reply handlers never see null.
 */
public final class RequestSender {

    public RequestSender(int kind) {
    }

    /**
     * url as written, or, when the system property backend.url is set (for example
     * http://127.0.0.1:8086), url with its scheme, host and port replaced by it and its path kept.
     * Requests and the image loader both go through it.
     */
    public static String backendUrl(String url) {
        // Read on every call, so setting the property takes effect from the next request.
        String backend = System.getProperty("backend.url");
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        // The path starts at the first '/' after "://"; a url without such a slash has no path,
        // and only the backend is returned.
        int path = url.indexOf('/', url.indexOf("://") + 3);
        // Trailing slashes on the backend are stripped, so a backend ending in "/" joined with the
        // path "/img/a.jpg" gives one slash, not two.
        return backend.replaceAll("/+$", "") + (path < 0 ? "" : url.substring(path));
    }

    /**
     * Sends params as an application/x-www-form-urlencoded POST body (callers put a single
     * "f_name" entry) to backendUrl(url) and returns the body of the reply exactly as received,
     * decoded as UTF-8. A non-200 status or any exception gives "-1".
     */
    public final String sendPostRequest(HashMap params, String url) {
        HttpURLConnection connection = null;
        try {
            URL target = new URL(backendUrl(url));
            StringBuilder body = new StringBuilder();
            Iterator entries = params.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                if (body.length() > 0) {
                    body.append("&");
                }
                // URLEncoder uses form encoding, so a space becomes "+", and an "&" or "=" inside
                // a value cannot split the body.
                body.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"));
                body.append("=");
                body.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
            byte[] form = body.toString().getBytes("UTF-8");

            connection = (HttpURLConnection) target.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The length must be known before connecting: fixed-length mode sends it as
            // Content-Length and streams the body without buffering it.
            connection.setFixedLengthStreamingMode(form.length);
            OutputStream out = connection.getOutputStream();
            out.write(form);
            // The body must be fully written before getResponseCode, which completes the request
            // and waits for the reply.
            out.close();

            // Any other status, other 2xx codes included, counts as failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "-1";
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                reply.write(buffer, 0, read);
            }
            in.close();
            // Decoding all collected bytes at once keeps a multi-byte character that was split
            // across two reads intact.
            return reply.toString("UTF-8");
        } catch (Exception e) {
            return "-1";
        } finally {
            if (connection != null) {
                // Runs on every path, including the early "-1" returns.
                connection.disconnect();
            }
        }
    }
}

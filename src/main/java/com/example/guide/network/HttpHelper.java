package com.example.guide.network;

import com.example.guide.MyApplication;
import com.example.guide.model.view.ProgressDialog;
import com.example.guide.util.PreferenceUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends every request of the app through one shared OkHttpClient. POST bodies are JSON, and each
 * request carries the stored session id in the "sessionid" header.
 */
public final class HttpHelper {

    private static final String SESSION_HEADER = "sessionid";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client for the whole app, so connections and worker threads are shared by all calls.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private HttpHelper() {
    }

    /**
     * Posts the map as a JSON object; list values become JSON arrays.
     */
    public static void postMap(String url, Map<String, Object> params, Callback callback) {
        postJson(url, new Gson().toJson(params), callback);
    }

    /**
     * Posts the JSON text as it is.
     */
    public static void postJson(String url, String json, Callback callback) {
        Request request = newRequest(url).post(RequestBody.create(JSON, json)).build();
        // The callback runs on an OkHttp worker thread, not the main thread.
        client.newCall(request).enqueue(callback);
    }

    public static void get(String url, Callback callback) {
        client.newCall(newRequest(url).build()).enqueue(callback);
    }

    /**
     * Downloads the url into the app's files dir under the given name, in the calling thread, and
     * reports the bytes read to the progress dialog. Returns null when the download fails; a
     * partly written file is removed.
     */
    public static File downloadFile(String url, String name, ProgressDialog progressDialog) {
        File file = new File(MyApplication.getInstance().getFilesDir(), name);
        try {
            // execute() blocks, so this must run off the main thread.
            Response response = client.newCall(newRequest(url).build()).execute();
            if (!response.isSuccessful()) {
                // Closing the body hands the connection back to the client.
                response.body().close();
                return null;
            }
            // contentLength() is -1 when the response states no length, and the max then becomes
            // -1.
            progressDialog.setMax((int) response.body().contentLength());
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int total = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    total += read;
                    progressDialog.setProgress(total);
                }
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            // This also runs when the request itself fails, so an earlier file with the same name
            // is removed then too.
            file.delete();
            return null;
        }
    }

    /**
     * Headers for a WebView page load, so pages of the service see the same session.
     */
    public static Map<String, String> createHeaderMap() {
        Map<String, String> headers = new HashMap<>();
        headers.put(SESSION_HEADER, sessionId());
        return headers;
    }

    private static Request.Builder newRequest(String url) {
        // The session id is read again for each request, so a new login applies to the next call.
        return new Request.Builder().url(url).header(SESSION_HEADER, sessionId());
    }

    private static String sessionId() {
        return PreferenceUtils.getString("myguide", "sessionid", "");
    }
}

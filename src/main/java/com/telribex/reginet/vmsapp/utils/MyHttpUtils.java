/*
 * Asynchronous form POST helper: the shared client enqueues the request, and its callback forwards
 * the outcome to the caller's Handler as a message, so the reply is handled on that Handler's
 * thread.
 */
package com.telribex.reginet.vmsapp.utils;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyHttpUtils {
    /**
     * One client serves every call, so all calls share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * POSTs map as a form to url. The reply's body reaches handler as msg.obj under what; a
     * failure to reach the server sends failWhat.
     */
    public static void okHttpUtilsHead(Context context, Map<String, String> map, final Handler handler,
                                       final int what, final int failWhat, String url) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Sent as an empty message, so msg.obj stays null.
                handler.sendEmptyMessage(failWhat);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // HTTP error statuses also land here rather than in onFailure, so an error page's
                // body arrives under what. string() reads the whole body and closes it.
                handler.obtainMessage(what, response.body().string()).sendToTarget();
            }
        });
    }
}

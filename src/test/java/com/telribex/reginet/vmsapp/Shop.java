package com.telribex.reginet.vmsapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.telribex.reginet.vmsapp.program.base.constant.MyUrl;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** What the tests share: the stub shop server at MyUrl's base address, and waiting on the app. */
public class Shop {
    private static final OkHttpClient client = new OkHttpClient();

    /** The stub shop server at MyUrl's base address, for the length of one test. */
    public static class Server extends ExternalResource {
        private ShopServer server;

        @Override
        protected void before() throws IOException {
            server = new ShopServer(URI.create(MyUrl.BASE).getPort());
        }

        @Override
        protected void after() {
            server.stop();
        }

        public void stop() {
            server.stop();
        }
    }

    /** Runs the main looper, its clock keeping pace, until done holds, for five seconds at most. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The server's order_state of an order, or null when it has none; the app does not run. */
    public static String state(String number) {
        try {
            JSONArray data = new JSONObject(post(MyUrl.ShopOrderList, number)).getJSONArray("data");
            return data.length() == 0 ? null : data.getJSONObject(0).getString("order_state");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits, without running the app, until the server's order_state of number is state. */
    public static void awaitState(String number, String state) {
        for (int i = 0; i < 250 && !state.equals(state(number)); i++) {
            sleep();
        }
    }

    public static String post(String url, String number) throws IOException {
        return client.newCall(new Request.Builder().url(url)
                .post(new FormBody.Builder().add("order_number", number).build()).build()).execute().body().string();
    }

    /**
     * Taps view, then runs the main looper: ButterKnife's taps are ignored until it has run once
     * since the last tap.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the positive button of the dialog on top. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}

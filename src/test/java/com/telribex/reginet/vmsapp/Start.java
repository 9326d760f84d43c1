/*
 * Builds a launch intent from system properties and takes the activity through its start-up
 * lifecycle. It then advances the main looper by two seconds of clock time while letting about the
 * same wall time pass. Finally it walks the window's view tree to print each shown, non-empty text
 * and renders the decor view into a PNG named after the screen's simple class name.
 */
package com.telribex.reginet.vmsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test: Robolectric stands in for the device and starts one screen as the host
 * would (-Dactivity, the launcher by default, with the string extras of -Dextras=key=value,...),
 * lets it settle, prints the texts it shows and saves a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // An unknown class name makes Class.forName throw, ending the run before anything starts.
        // The unchecked cast itself checks nothing.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(
                System.getProperty("activity", "com.telribex.reginet.vmsapp.program.home.MainActivity"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // With no extras property, the split yields one empty string, which has no '=' and is
        // skipped. Each pair splits only at its first '=', so "k=a=b" gives key k and value "a=b".
        // A pair without '=' is dropped.
        for (String pair : System.getProperty("extras", "").split(",")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                intent.putExtra(keyValue[0], keyValue[1]);
            }
        }
        // setup() runs create, start, post-create, resume and visible, so the screen is attached
        // and laid out before the settling loop.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Each of the 100 rounds advances the looper clock by 20 ms and also sleeps 20 ms. This
        // lets work on other threads, such as network replies, finish and post back within about
        // two seconds.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // createBitmap throws when the decor view's width or height is zero, so this relies on the
        // layout that setup performed.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream throws when the parent
        // directory is missing.
        File file = new File("target/" + screen.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped with its whole subtree, including children whose
        // own visibility is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Every TextView subclass counts here, buttons included, and texts come out in
        // depth-first, child-index order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

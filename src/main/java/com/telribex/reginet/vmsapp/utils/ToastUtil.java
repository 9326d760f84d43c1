/*
 * Shows a short toast, either through the given context or, when none is passed, through the
 * application instance that MyApp returns.
 */
package com.telribex.reginet.vmsapp.utils;

import android.content.Context;
import android.widget.Toast;

import com.telribex.reginet.vmsapp.myapp.MyApp;

public class ToastUtil {
    public static void showShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String text) {
        showShort(MyApp.getInstance(), text);
    }
}

/*
 * Contact dialog: shows a phone number with cancel and call buttons, and the call button opens the
 * dialer.
 */
package com.telribex.reginet.vmsapp.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

public class DialogUtil {
    /** Shows the number; confirming hands it to the phone's dialer. */
    public static void showCallDialog(final Context context, final String phone) {
        new AlertDialog.Builder(context).setTitle("联系商家").setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // ACTION_DIAL only fills the number into the dialer for the user to place
                        // the call, so no call permission is needed.
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    }
                }).show();
    }
}

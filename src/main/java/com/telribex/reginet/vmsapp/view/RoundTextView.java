/*
 * Gives each text view of this kind, when it is built, a solid light-grey background with rounded
 * corners.
 */
package com.telribex.reginet.vmsapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView on a light, fully rounded background. */
public class RoundTextView extends AppCompatTextView {
    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F0F0F0"));
        // The radius is in pixels. GradientDrawable caps it at half the view's shorter side, so
        // any view up to 200 pixels tall gets semicircular ends.
        background.setCornerRadius(100);
        setBackground(background);
    }
}

/*
 * What a goods row reports: a tap on the row or on its evaluate button.
 */
package com.telribex.reginet.vmsapp.program.shop.interfaces;

import android.view.View;

public interface ShopItemClickListener {
    void itemClick(View v, int postion);

    void evaluateClick(View v, int postion);
}

/*
 * Checks how TongAdapter binds VipNewIconJson entries. Both tiles show the same title, and only
 * the entry with a non-empty URL gets a Glide request on its icon. Rebinding the empty entry must
 * clear an image and a request that are already on the view.
 */
package com.telribex.reginet.vmsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telribex.reginet.vmsapp.program.base.adapter.TongAdapter;
import com.telribex.reginet.vmsapp.program.mine.vip.entity.VipNewIconJson;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipNewIconJsonTest {
    @Test
    public void tileShowsItsTitleAndLoadsItsIconOnlyWhenItHasOne() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Without an item animator, notifyItemChanged rebinds the same holder in place instead of
        // creating a copy for a change animation. The test later reads views from the holder it
        // already has.
        list.setItemAnimator(null);
        activity.setContentView(list);
        TongAdapter adapter = new TongAdapter();
        list.setAdapter(adapter);
        // Nothing listens on port 1 of loopback, so the load itself fails without any network.
        // Only the request that Glide records on the view is checked.
        String url = "http://127.0.0.1:1/vip.png";
        adapter.setData(Arrays.asList(new VipNewIconJson.DataBean(url), new VipNewIconJson.DataBean("")));
        // Measuring and laying out by hand makes the list create and bind both rows at once,
        // without waiting for a frame.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);

        RecyclerView.ViewHolder withUrl = list.findViewHolderForAdapterPosition(0);
        assertEquals("服务8.5折", ((TextView) withUrl.itemView.findViewById(R.id.daohang_tittle)).getText().toString());
        // Glide keeps its request on the view under this tag id. The assertion relies on the
        // request's string form naming the URL it loads.
        Object request = withUrl.itemView.findViewById(R.id.daohang_icon).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(request), String.valueOf(request).contains(url));

        RecyclerView.ViewHolder empty = list.findViewHolderForAdapterPosition(1);
        ImageView icon = empty.itemView.findViewById(R.id.daohang_icon);
        // A drawable planted before the rebind shows that binding an empty URL actively clears the
        // image rather than leaving it alone.
        Drawable old = new ColorDrawable(0xFF00FF00);
        icon.setImageDrawable(old);
        adapter.notifyItemChanged(1);
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        assertEquals("服务8.5折", ((TextView) empty.itemView.findViewById(R.id.daohang_tittle)).getText().toString());
        // A null drawable and a null Glide tag together mean the empty entry cleared the view and
        // started no request.
        assertNull(icon.getDrawable());
        assertNull(icon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }
}

/*
 * Starts the launcher activity and takes the home fragment from fl_main. Through reflection it
 * checks that all the fragment's View fields are bound, and that each listed control answers one
 * tap with exactly one toast of the same text. It then removes the fragment and expects the fields
 * to be nulled, the listeners gone and the unbinder already used.
 */
package com.telribex.reginet.vmsapp.program.home.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.View;

import butterknife.Unbinder;

import com.telribex.reginet.vmsapp.R;
import com.telribex.reginet.vmsapp.Shop;
import com.telribex.reginet.vmsapp.program.home.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstPageFragmentTest {
    /**
     * Each tap must add exactly one toast, so after the i-th tap (counting from zero) the count is
     * i + 1.
     */
    private static final int[] CLICKABLE = {R.id.rl_fuli, R.id.rl_tuijian, R.id.rl_enterprise, R.id.iv_scan,
            R.id.firstpage_place_tv, R.id.tv_first_page_search, R.id.iv_first_search, R.id.first_activity_bt,
            R.id.ri_bianmin, R.id.iv_pcf_car1, R.id.iv_pcf_car2, R.id.iv_pcf_car3, R.id.iv_pcf_family1, R.id.iv_pcf_family2};

    /**
     * Only fields declared on FirstPageFragment itself are read, not inherited ones. get works
     * without setAccessible only for fields reachable from this package; a private View field
     * would throw IllegalAccessException.
     */
    private static List<Object> views(FirstPageFragment fragment) throws IllegalAccessException {
        List<Object> values = new ArrayList<>();
        for (Field field : FirstPageFragment.class.getDeclaredFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
                values.add(field.get(fragment));
            }
        }
        return values;
    }

    @Test
    public void launcherShowsTheHomePageBoundAndClickable() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        FirstPageFragment fragment = (FirstPageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        List<Object> bound = views(fragment);
        // The count 42 pins the number of View fields, so adding or removing one fails here until
        // the number is changed.
        assertEquals(42, bound.size());
        for (Object view : bound) {
            assertNotNull(view);
        }
        for (int i = 0; i < CLICKABLE.length; i++) {
            Shop.click(fragment.getView().findViewById(CLICKABLE[i]));
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        }

        Field field = FirstPageFragment.class.getDeclaredField("unbinder");
        field.setAccessible(true);
        Unbinder unbinder = (Unbinder) field.get(fragment);
        View root = fragment.getView();
        // commitNow removes the fragment synchronously, so its view teardown has already run by
        // the next line.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        for (Object view : views(fragment)) {
            assertNull(view);
        }
        // The detached root still exists. Tapping a former control must add no toast, which shows
        // its listener went with the bindings.
        root.findViewById(R.id.rl_fuli).performClick();
        assertEquals(CLICKABLE.length, ShadowToast.shownToastCount());
        // A ButterKnife unbinder throws IllegalStateException when unbind is called a second time,
        // so this shows teardown already called it.
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}

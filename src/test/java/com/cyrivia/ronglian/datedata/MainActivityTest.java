/*
 * Runs the main screen under Robolectric against a fresh stub backend for each test. The first
 * test starts the screen with no help and checks that, without an answer to its remote check, no
 * tab is wired. The other tests sign in first through the login screen, then either open the main
 * screen through openMain, which calls initView, or post the "refreshUser" event and wait for the
 * stored user to be replaced.
 */
package com.cyrivia.ronglian.datedata;

import static com.cyrivia.ronglian.datedata.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.me.MarketFragment;
import com.cyrivia.ronglian.datedata.me.MeFragment;
import com.cyrivia.ronglian.datedata.me.XiaokongFragment;
import com.cyrivia.ronglian.datedata.util.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen: its licence-style check, the three tabs behind it, the user reload event. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Columns per tab: clickable tab, icon view, label view, icon when off, icon when on.
     */
    private static final int[][] TABS = {
        {R.id.tab_market, R.id.img_market, R.id.tv_market, R.drawable.market, R.drawable.market_on},
        {R.id.tab_xiaokong, R.id.img_xiaokong, R.id.tv_xiaokong, R.drawable.xiaokong, R.drawable.xiaokong_on},
        {R.id.tab_me, R.id.img_me, R.id.tv_me, R.drawable.me, R.drawable.me_on}};
    /**
     * Gives each test its own backend and its own default event bus.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void offlineTheLicenceCheckSetsUpNoTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.content));
        for (int[] tab : TABS) {
            // performClick returns false when the view has no click listener, which proves the
            // tabs were never wired.
            assertFalse(main.findViewById(tab[0]).performClick());
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The content container stays empty even after the looper drains.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.content)).getChildCount());
    }

    /** Clicks a tab; then its fragment shows, and only its icon and label are highlighted. */
    private static void show(MainActivity main, int index, Class<?> fragment) {
        main.findViewById(TABS[index][0]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.content)));
        for (int[] tab : TABS) {
            // Compares array references, so exactly one row counts as the selected tab.
            boolean on = tab == TABS[index];
            ImageView icon = main.findViewById(tab[1]);
            // getCreatedFromResId shows which drawable resource the icon was loaded from, e.g.
            // R.drawable.market_on for the selected market tab.
            assertEquals(on ? tab[4] : tab[3], shadowOf(icon.getDrawable()).getCreatedFromResId());
            // Unselected labels are expected in the fixed gray #959DA9 and the selected one in
            // colorPrimary.
            assertEquals(on ? main.getResources().getColor(R.color.colorPrimary) : Color.parseColor("#959DA9"),
                    ((TextView) main.findViewById(tab[2])).getCurrentTextColor());
        }
    }

    @Test
    public void marketShowsFirstAndTheTabsSwitchFragmentsIconsAndLabels() throws Exception {
        signIn(MANAGER);
        MainActivity main = openMain().get();
        show(main, 0, MarketFragment.class);
        show(main, 1, XiaokongFragment.class);
        show(main, 2, MeFragment.class);
        // Returning to tab 0 last checks that switching back restores the market fragment and its
        // highlight.
        show(main, 0, MarketFragment.class);
    }

    @Test
    public void refreshUserReloadsTheStoredUserFromTheBackend() {
        signIn(SENIOR);
        Context ctx = RuntimeEnvironment.getApplication();
        // Stale values are planted first so that the checks below can only pass if the reload
        // overwrote them.
        PreferenceUtils.writeString(ctx, "authCode", "0");
        PreferenceUtils.writeInt(ctx, "xkOpened", 0);
        PreferenceUtils.writeString(ctx, "userName", "");
        // The screen is not opened with openMain here; the event subscription does not depend on
        // initView.
        Robolectric.buildActivity(MainActivity.class).setup();
        EventBus.getDefault().post("refreshUser");
        // The signed-in senior's authCode is 150, so the wait ends once the reload has stored the
        // backend's values.
        waitFor("reload", () -> "150".equals(PreferenceUtils.readString(ctx, "authCode")));
        // Default 6 is not a value the reload stores, so a missing key fails the assertion.
        assertEquals(1, PreferenceUtils.readInt(ctx, "xkOpened", 6));
        assertEquals(2, PreferenceUtils.readInt(ctx, "uid", 0));
        assertEquals("李主管", PreferenceUtils.readString(ctx, "userName"));
    }
}

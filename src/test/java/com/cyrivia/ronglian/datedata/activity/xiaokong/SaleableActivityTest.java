/*
 * Exercises the saleable-room screen against the Backend rule's server and supplies the shared
 * board and room helpers that ControlAndSoldTest imports. The tests check the room's figures and
 * discount lists, the local checks before calculating, and the result screen's numbers, which are
 * recomputed here from the inputs. Other tests cover staff opening a room from the flat list,
 * network failures in both the calculation and the detail load, and a scroll test that feeds 30
 * built rows into fresh adapters to check that check states stay with their positions when rows
 * are recycled.
 */
package com.cyrivia.ronglian.datedata.activity.xiaokong;

import static com.cyrivia.ronglian.datedata.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.MainActivity;
import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.adapter.HoldAdapter;
import com.cyrivia.ronglian.datedata.adapter.RateAdapter;
import com.cyrivia.ronglian.datedata.entity.Detail;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A saleable room: its figures, discounts, and the backend's calculation shown in ResultActivity. */
@RunWith(RobolectricTestRunner.class)
public class SaleableActivityTest {
    /**
     * Each test gets its own server, which two tests stop partway through.
     */
    @Rule
    public final Backend backend = new Backend();

    /** Opens the sales-control tab and waits until {@code recycler} (by id) has laid out rows. */
    static MainActivity board(String phone, int recycler) throws Exception {
        // Signs in, opens the main screen and switches to the sales-control tab, whose layout
        // depends on the user.
        signIn(phone);
        MainActivity main = openMain().get();
        main.findViewById(R.id.tab_xiaokong).performClick();
        // Each poll advances the looper 20 ms. The flat list (recyclerview_room) is ready once it
        // has rows, while the nested board also needs the first floor's inner list to have rooms.
        waitFor("board", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView rows = main.findViewById(recycler);
            return rows.getChildCount() > 0 && (recycler == R.id.recyclerview_room
                    || ((RecyclerView) rows.getChildAt(0).findViewById(R.id.recyclerview_floor)).getChildCount() > 0);
        });
        return main;
    }

    /** The room at {@code index} on the board's floor row {@code floor}. */
    static View room(MainActivity main, int floor, int index) {
        // Positions are laid-out child views, not adapter positions, so they count only rows
        // currently on screen.
        RecyclerView floors = main.findViewById(R.id.recyclerview_room2);
        return ((RecyclerView) floors.getChildAt(floor).findViewById(R.id.recyclerview_floor)).getChildAt(index);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Locale.ROOT fixes the decimal point to "." with two places, matching the result screen
     * whatever the default locale; for example, 1523956.876 becomes 1523956.88.
     */
    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    @Test
    public void roomFiguresAndDiscountsAreCalculatedIntoResult() throws Exception {
        MainActivity main = board(MANAGER, R.id.recyclerview_room2);
        room(main, 0, 1).performClick(); // 1-1-0302, saleable
        SaleableActivity saleable = next(main, SaleableActivity.class);
        RecyclerView holds = saleable.findViewById(R.id.recyclerview_hold);
        RecyclerView rates = saleable.findViewById(R.id.recyclerview_rate);
        // The rate list gets its adapter only when the detail has arrived; the extra 100 ms lets
        // both lists lay out their rows.
        waitFor("room", () -> rates.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("1-1-0302", text(saleable, R.id.no));
        assertEquals("126.3", text(saleable, R.id.area));
        assertEquals("12600", text(saleable, R.id.price));
        // The total is area times price: 126.3 × 12600 = 1591380.
        assertEquals("1591380.0", text(saleable, R.id.total));
        assertEquals(View.VISIBLE, saleable.findViewById(R.id.note_btn).getVisibility());
        assertEquals(3, holds.getChildCount());
        assertEquals(2, rates.getChildCount());
        assertEquals("98折", ((TextView) rates.getChildAt(0).findViewById(R.id.rate)).getText().toString());
        assertEquals("按时签约", ((TextView) rates.getChildAt(1).findViewById(R.id.name)).getText().toString());

        View calculate = saleable.findViewById(R.id.calculate);
        // Calculate checks its inputs in order, first the down-payment ratio and then the loan
        // years, and shows a toast for the first one missing.
        calculate.performClick();
        waitFor("no down payment", () -> "请输入首付比例".equals(ShadowToast.getTextOfLatestToast()));
        type(saleable.findViewById(R.id.edit1), "30");
        calculate.performClick();
        waitFor("no years", () -> "请输入贷款年限".equals(ShadowToast.getTextOfLatestToast()));
        type(saleable.findViewById(R.id.edit2), "20");

        // Choosing the third hold row unchecks the first, so only one hold discount applies at a
        // time.
        holds.getChildAt(2).findViewById(R.id.radio).performClick(); // 老带新减2万
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(((android.widget.RadioButton) holds.getChildAt(0).findViewById(R.id.radio)).isChecked());
        rates.getChildAt(0).findViewById(R.id.check).performClick(); // 98
        rates.getChildAt(1).findViewById(R.id.check).performClick(); // 99
        // getNextStartedActivity removes each queued start, so the peek below can only see the
        // start made by calculate.
        while (shadowOf(saleable).getNextStartedActivity() != null) { } // drops the main screen the login opened
        calculate.performClick();
        waitFor("result", () -> shadowOf(saleable).peekNextStartedActivity() != null);
        ResultActivity result = next(saleable, ResultActivity.class);

        // The expected figures are recomputed rather than copied: 1591380 × 0.98 × 0.99 =
        // 1543956.876, minus the 20000 hold discount gives 1523956.876. With a 30% down payment
        // the loan is 70% of that, 1066769.81, repaid over 20 × 12 = 240 months at 4.9% a year
        // using the standard annuity formula.
        double discounted = 1591380.0 * 0.98 * 0.99 - 20000;
        double loan = discounted * 0.7;
        double i = 0.049 / 12;
        double monthly = loan * i * Math.pow(1 + i, 240) / (Math.pow(1 + i, 240) - 1);
        assertEquals("1-1-0302", text(result, R.id.no));
        assertEquals("老带新减2万", text(result, R.id.discount_name));
        assertEquals(money(discounted), text(result, R.id.all));
        // The unit price divides the discounted total by the area, 1523956.876 / 126.3.
        assertEquals(money(discounted / 126.3), text(result, R.id.single));
        assertEquals(money(discounted * 0.3), text(result, R.id.first_pay));
        assertEquals(money(loan), text(result, R.id.borrow));
        assertEquals(money(monthly), text(result, R.id.month_pay));
        RecyclerView coupons = result.findViewById(R.id.recyclerview_coupon);
        // Both checked rate discounts reach the result's coupon list.
        assertEquals(2, coupons.getAdapter().getItemCount());
    }

    @Test
    public void staffOpenARoomFromTheListWithoutTheNoteButton() throws Exception {
        // STAFF gets the flat room list instead of the floor board, so rows are reached directly
        // by index.
        MainActivity main = board(STAFF, R.id.recyclerview_room);
        ((RecyclerView) main.findViewById(R.id.recyclerview_room)).getChildAt(1).performClick(); // 1-1-0202
        SaleableActivity saleable = next(main, SaleableActivity.class);
        waitFor("room", () -> text(saleable, R.id.no).equals("1-1-0202"));
        assertEquals("1566120.0", text(saleable, R.id.total));
        // For STAFF the memo button is hidden, so rooms cannot be put under control from this
        // account.
        assertEquals(View.INVISIBLE, saleable.findViewById(R.id.note_btn).getVisibility());
    }

    @Test
    public void networkFailureStopsTheSpinnerAndCalculateWaitsForTheRoom() throws Exception {
        MainActivity main = board(MANAGER, R.id.recyclerview_room2);
        room(main, 0, 1).performClick();
        SaleableActivity loaded = next(main, SaleableActivity.class);
        waitFor("room", () -> text(loaded, R.id.no).equals("1-1-0302"));
        // Stopping the server after the detail has loaded makes only the calculation request fail.
        backend.server.stop();
        loaded.findViewById(R.id.calculate).performClick();
        waitFor("calculation fails", () -> "网络错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("spinner stops", () -> loaded.findViewById(R.id.iv_loading).getVisibility() == View.INVISIBLE);

        // Counting toasts detects the new failure even though its text matches the previous toast.
        int shown = ShadowToast.shownToastCount();
        room(main, 0, 1).performClick();
        SaleableActivity empty = next(main, SaleableActivity.class);
        waitFor("detail fails", () -> ShadowToast.shownToastCount() == shown + 1);
        assertEquals("网络错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.iv_loading).getVisibility());
        // With no room loaded, calculate returns before showing the spinner or sending anything.
        empty.findViewById(R.id.calculate).performClick(); // no room yet: nothing happens
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.iv_loading).getVisibility());
    }

    @Test
    public void reusedRowsKeepTheirChecks() throws Exception {
        MainActivity main = board(MANAGER, R.id.recyclerview_room2);
        room(main, 0, 1).performClick();
        SaleableActivity saleable = next(main, SaleableActivity.class);
        waitFor("room", () -> text(saleable, R.id.no).equals("1-1-0302"));
        // Builds 30 JSON rows: hold i, rate "9" followed by i % 10, and name "d" followed by i;
        // row 3, for example, gets rate "93". The same rows fill both lists.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"discount_hold\":\"").append(i).append("\",\"discount_rate\":\"9").append(i % 10).append("\",\"discount_name\":\"d").append(i).append("\"}");
        }
        Detail.DataBean data = new Gson().fromJson("{\"data\":{\"hold\":[" + rows + "],\"rate\":[" + rows + "]}}", Detail.class).getData();
        RecyclerView holds = saleable.findViewById(R.id.recyclerview_hold);
        RecyclerView rates = saleable.findViewById(R.id.recyclerview_rate);
        // Fresh adapters over the built data replace the loaded ones, so the test controls how
        // many rows exist.
        HoldAdapter holdAdapter = new HoldAdapter(saleable, data.getHold());
        RateAdapter rateAdapter = new RateAdapter(saleable, data.getRate());
        for (RecyclerView r : new RecyclerView[] {holds, rates}) {
            r.getLayoutParams().height = 200; // a few rows on screen, the rest reached by scrolling
            r.setAdapter(r == holds ? holdAdapter : rateAdapter);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Only rate row 0 is checked by hand; no hold row is clicked, so hold position 0 is the
        // adapter's own selection.
        rates.getChildAt(0).findViewById(R.id.check).performClick();
        // Scrolling to the end, back, to the middle and back again forces rows to be recycled and
        // rebound between assertions.
        for (int to : new int[] {29, 0, 15, 0}) {
            holds.scrollToPosition(to);
            rates.scrollToPosition(to);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(0, holdAdapter.getSelectedPosition());
            for (int i = 0; i < rates.getChildCount(); i++) {
                int at = rates.getChildAdapterPosition(rates.getChildAt(i));
                // Every visible row must show checked exactly when its adapter position is 0, so a
                // recycled view must not carry row 0's check to another position.
                assertEquals("rate row " + at, at == 0, ((CompoundButton) rates.getChildAt(i).findViewById(R.id.check)).isChecked());
                at = holds.getChildAdapterPosition(holds.getChildAt(i));
                assertEquals("hold row " + at, at == 0, ((CompoundButton) holds.getChildAt(i).findViewById(R.id.radio)).isChecked());
            }
            // The adapter's state list must also hold exactly one true, at position 0, so
            // scrolling neither loses nor copies the check.
            assertTrue(rateAdapter.getCheckedStates().get(0));
            assertEquals(1, java.util.Collections.frequency(rateAdapter.getCheckedStates(), true));
        }
    }
}

/*
 * Checks the statistics tab for the manager, whose authCode is "100". After sign-in the test waits
 * until the statistics tab becomes clickable, which marks the end of the load, and compares the
 * three pies' counts and shares by room count, area and amount. It switches between the board and
 * statistics tabs to check which layouts and indicators show. It then opens each pie's
 * ChartDetailActivity and checks the first area band, the month list and the width of the first
 * month's bar.
 */
package com.cyrivia.ronglian.datedata.me;

import static com.cyrivia.ronglian.datedata.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.MainActivity;
import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.activity.xiaokong.ChartDetailActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The statistics tab of authCode "100": three pies and their detail screens. */
@RunWith(RobolectricTestRunner.class)
public class XiaokongStatisticsTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Reads a TextView's text under root; a view of another type throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void statisticsShowThePiesAndEachOpensItsDetail() throws Exception {
        signIn(MANAGER);
        MainActivity main = openMain().get();
        main.findViewById(R.id.tab_xiaokong).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        XiaokongFragment f = (XiaokongFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        // The tab gets its click listener only once statistics have loaded, so this is the wait
        // for the data.
        waitFor("statistics", () -> f.binding.tvXktj.hasOnClickListeners());
        View v = f.getView();
        // over the project's 26 live rooms: 4 controlled, 13 saleable, 9 sold
        String[][] shown = {
            {"4", "15.38%", "13", "50.00%", "9", "34.62%"},
            {"466.60", "15.27%", "1536.40", "50.29%", "1052.30", "34.44%"},
            {"583.25", "14.39%", "1905.45", "47.01%", "1564.51", "38.60%"}};
        // Rows of ids line up with rows of shown: count and share for controlled, saleable and
        // sold.
        int[][] ids = {
            {R.id.apart_control_num, R.id.apart_control_percent, R.id.apart_saleable_num, R.id.apart_saleable_percent, R.id.apart_sold_num, R.id.apart_sold_percent},
            {R.id.area_control_num, R.id.area_control_percent, R.id.area_saleable_num, R.id.area_saleable_percent, R.id.area_sold_num, R.id.area_sold_percent},
            {R.id.money_control_num, R.id.money_control_percent, R.id.money_saleable_num, R.id.money_saleable_percent, R.id.money_sold_num, R.id.money_sold_percent}};
        // The shares add to 100: 4, 13 and 9 of 26 rooms give 15.38%, 50.00% and 34.62%. The area
        // shares are taken over 3055.30 in total.
        for (int p = 0; p < 3; p++) {
            for (int i = 0; i < 6; i++) {
                assertEquals("pie " + p + " field " + i, shown[p][i], text(v, ids[p][i]));
            }
        }

        f.binding.tvXktj.performClick();
        assertEquals(View.VISIBLE, f.binding.layoutXktj.getVisibility());
        assertEquals(View.GONE, f.binding.layoutXk.getVisibility());
        assertEquals(View.VISIBLE, f.binding.viewXktj.getVisibility());
        assertEquals(View.INVISIBLE, f.binding.viewXk.getVisibility());
        f.binding.tvXk.performClick();
        assertEquals(View.VISIBLE, f.binding.layoutXk.getVisibility());
        assertEquals(View.GONE, f.binding.layoutXktj.getVisibility());
        assertEquals(View.INVISIBLE, f.binding.viewXktj.getVisibility());
        // Ends on the statistics tab so the pie panels below are visible and clickable.
        f.binding.tvXktj.performClick();

        int[] panels = {R.id.layout_apart, R.id.layout_area, R.id.layout_money};
        String[] names = {"套数", "面积", "金额"};
        // first band (under 90㎡): saleable, sold, controlled; first month 2026-07: one room sold
        String[][] firstBand = {{"2", "3", "2"}, {"179.00", "235.00", "179.00"}, {"220.17", "359.96", "223.75"}};
        // The month's share is of the project total: 1 of 26 rooms is 3.85%, 89.50 of 3055.30 area
        // is 2.93%.
        String[][] firstMonth = {{"1", "(3.85%)"}, {"89.50", "(2.93%)"}, {"107.19", "(2.64%)"}};
        for (int p = 0; p < 3; p++) {
            v.findViewById(panels[p]).performClick();
            ChartDetailActivity detail = next(main, ChartDetailActivity.class);
            assertEquals(names[p], text(detail.getWindow().getDecorView(), R.id.name));
            RecyclerView up = detail.findViewById(R.id.recyclerview_up);
            RecyclerView down = detail.findViewById(R.id.recyclerview_down);
            // Both lists load asynchronously, so the rows are read only once both adapters exist.
            waitFor("detail " + p, () -> up.getAdapter() != null && down.getAdapter() != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(3, up.getChildCount());
            View band = up.getChildAt(0);
            assertEquals("90㎡以下", text(band, R.id.type));
            assertEquals(firstBand[p][0], text(band, R.id.sale));
            assertEquals(firstBand[p][1], text(band, R.id.sold));
            assertEquals(firstBand[p][2], text(band, R.id.control));
            // Counted from the adapter rather than children, since not all six months need to be
            // laid out.
            assertEquals(6, down.getAdapter().getItemCount()); // 2026-07 .. 2026-12
            View month = down.getChildAt(0);
            assertEquals("2026-07", text(month, R.id.month));
            assertEquals(firstMonth[p][0], text(month, R.id.number));
            assertEquals(firstMonth[p][1], text(month, R.id.percent));
            // Strips the parentheses and percent sign, so "(3.85%)" becomes 3.85.
            double share = Double.parseDouble(firstMonth[p][1].replaceAll("[()%]", ""));
            int width = detail.getWindowManager().getDefaultDisplay().getWidth();
            // Bar width is half the display width times the share, truncated: for a 480 px
            // display, 240 × 3.85 / 100 = 9.24 gives 9. width / 2 is integer division first.
            assertEquals((int) (width / 2 * share / 100), month.findViewById(R.id.bar).getLayoutParams().width);
        }
    }
}

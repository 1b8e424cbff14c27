/*
 * Exercises the sales board of the sales-control tab against the stub backend for different users.
 * open signs in and switches to the tab. board polls until the count line and the top floor's
 * rooms match, idling the looper as it goes. tap simulates touches on a WheelView row to pick
 * buildings and units, and floor reads a floor row as room names tagged by background drawable.
 * Other tests edit the backend's records by reflection, call the backend directly, or rebuild the
 * fragment's view. One binds HouseAdapter directly with a deleted house.
 */
package com.cyrivia.ronglian.datedata.me;

import static com.cyrivia.ronglian.datedata.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.MainActivity;
import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.adapter.HouseAdapter;
import com.cyrivia.ronglian.datedata.entity.Xk100;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.pl.wheelview.WheelView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/** The sales board of the sales-control tab: tabs, wheels, floors and counts, the list, refresh. */
@RunWith(RobolectricTestRunner.class)
public class XiaokongBoardTest {
    /**
     * A fresh backend per test, so records changed by reflection or direct calls stay within one
     * test.
     */
    @Rule
    public final Backend backend = new Backend();
    private MainActivity main;

    /**
     * Unlike the application test, leaves xkOpened as the login stored it, so these users land on
     * the board.
     */
    private XiaokongFragment open(String phone) throws Exception {
        signIn(phone);
        main = openMain().get();
        main.findViewById(R.id.tab_xiaokong).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown();
    }

    private XiaokongFragment shown() {
        return (XiaokongFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Waits until the counts and the top floor's rooms read as given. */
    private static void board(XiaokongFragment f, String counts, String top) {
        // Each poll first idles the main looper 20 ms so pending loads and adapter binds can run.
        // The counts string is saleable/sold/controlled then removealRate. In every case here that
        // rate is the sold share, e.g. 3/2/1 gives 2 of 6 = 33.33%.
        waitFor(counts + " " + top, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return (f.binding.saleableCount.getText() + "/" + f.binding.soldCount.getText() + "/"
                    + f.binding.controlCount.getText() + " " + f.binding.removealRate.getText()).equals(counts)
                    && f.binding.room2Recycler.getChildCount() > 0 && floor(f, 0).equals(top);
        });
    }

    /** Taps the row {@code rows} away from the wheel's selected one. */
    private static void tap(WheelView wheel, int rows) {
        // Row height is taken as twice 16sp in pixels; at a scaled density of 1 that is 32 px per
        // row.
        float item = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, wheel.getResources().getDisplayMetrics());
        // Offsets from the wheel's vertical centre, where the selected row sits; negative rows tap
        // above it, e.g. -1 is one row up.
        float y = wheel.getHeight() / 2f + rows * item;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart read as a tap rather than a drag, so the wheel
        // selects that row instead of scrolling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        // Lets the selection callback and the load it starts run before the caller checks the
        // board.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One floor row as "name:background" for each room. */
    private static String floor(XiaokongFragment f, int row) {
        // Each child of room2Recycler is one floor, holding its own recycler of rooms.
        RecyclerView rooms = f.binding.room2Recycler.getChildAt(row).findViewById(R.id.recyclerview_floor);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rooms.getChildCount(); i++) {
            View room = rooms.getChildAt(i);
            // Maps the background back to the drawable resource it was inflated from; any other
            // background is reported as "?".
            int bg = shadowOf(room.getBackground()).getCreatedFromResId();
            s.append(((TextView) room.findViewById(R.id.name)).getText()).append(':').append(
                    bg == R.drawable.back_saleablecount ? "saleable" : bg == R.drawable.back_soldcount ? "sold"
                    : bg == R.drawable.back_controlcount ? "control" : "?").append(' ');
        }
        // trim drops the space appended after the last room.
        return s.toString().trim();
    }

    @Test
    public void managerBrowsesTheBoardByClassBuildingAndUnit() throws Exception {
        XiaokongFragment f = open(MANAGER);
        // Row 0 is the top floor, so the first board shows floor 3 of building 1, unit 1.
        board(f, "3/2/1 33.33%", "0301:sold 0302:saleable");
        assertEquals(View.VISIBLE, f.binding.layoutSenior.getVisibility());
        assertEquals(View.VISIBLE, f.binding.seniorLayout.getVisibility());
        assertEquals(View.GONE, f.binding.juniorLayout.getVisibility());
        assertEquals(3, f.binding.room2Recycler.getChildCount()); // building 1, unit 1: floors 3, 2, 1
        assertEquals("0201:control 0202:saleable", floor(f, 1));

        // Changing the unit works even before any building has been tapped, using the default
        // first building.
        tap(f.binding.unitWheel, 1); // 1号楼 2单元, before any building is picked
        board(f, "3/2/1 33.33%", "0301:control 0302:sold");
        tap(f.binding.houseWheel, 1); // 2号楼 loads its first unit
        board(f, "3/2/1 33.33%", "0301:saleable 0302:saleable");
        assertEquals("0101:sold 0102:sold", floor(f, 2));
        tap(f.binding.unitWheel, 1); // its 2单元
        // 4 saleable, 1 sold, 1 controlled: 1 of 6 sold gives 16.67%.
        board(f, "4/1/1 16.67%", "0301:saleable 0302:control");

        RecyclerView classes = f.binding.classesRecycler;
        TextView shops = classes.getChildAt(1).findViewById(R.id.name);
        assertEquals("商铺", shops.getText().toString());
        classes.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The picked class shows dark text and the others grey, so the colour marks the selection.
        assertEquals(Color.parseColor("#222222"), ((TextView) classes.getChildAt(1).findViewById(R.id.name)).getCurrentTextColor());
        assertEquals(Color.parseColor("#888888"), ((TextView) classes.getChildAt(0).findViewById(R.id.name)).getCurrentTextColor());
        tap(f.binding.houseWheel, -1); // back to 1号楼, now in the shops class
        // The shops class in building 1 has one floor of two sold rooms: 2 of 2 gives 100.00%.
        board(f, "0/2/0 100.00%", "S101:sold S102:sold");
        assertEquals(1, f.binding.room2Recycler.getChildCount());
    }

    @Test
    public void otherCodesSeeTheirOwnBoardAndAProjectWithoutBuildingsShowsNoData() throws Exception {
        XiaokongFragment f = open(SENIOR); // "150": floors and counts, no statistics tab
        board(f, "3/2/1 33.33%", "0301:sold 0302:saleable");
        assertEquals(View.VISIBLE, f.binding.layoutJunior.getVisibility());
        assertEquals(View.VISIBLE, f.binding.seniorLayout.getVisibility());
        assertEquals(3, f.binding.room2Recycler.getChildCount());
        // No click listener on tvXktj means this user has no way into the statistics tab.
        assertFalse(f.binding.tvXktj.hasOnClickListeners());

        // Re-signing in replaces main, so staff is a different fragment on a different activity.
        XiaokongFragment staff = open(STAFF); // "200": the saleable rooms as a list
        // The adapter is set only when the room list has loaded, so its presence marks the end of
        // the load.
        waitFor("room list", () -> staff.binding.roomRecycler.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, staff.binding.juniorLayout.getVisibility());
        assertEquals(View.GONE, staff.binding.seniorLayout.getVisibility());
        RecyclerView list = staff.binding.roomRecycler;
        // Only the three saleable rooms of building 1, unit 1 are listed, top floor first.
        assertEquals(3, list.getChildCount());
        String[] rooms = {"1-1-0302", "1-1-0202", "1-1-0102"};
        for (int i = 0; i < 3; i++) {
            assertEquals(rooms[i], ((TextView) list.getChildAt(i).findViewById(R.id.no)).getText().toString());
        }
        assertEquals("126.3", ((TextView) list.getChildAt(0).findViewById(R.id.area)).getText().toString());
        assertEquals("12600", ((TextView) list.getChildAt(0).findViewById(R.id.price)).getText().toString());
        // Total is area times price as a double: 126.3 × 12600 = 1591380.0.
        assertEquals("1591380.0", ((TextView) list.getChildAt(0).findViewById(R.id.total)).getText().toString());

        XiaokongFragment empty = open("13800000006");
        waitFor("no data", () -> empty.binding.noData2.getVisibility() == View.VISIBLE);
        // With no buildings the content is made invisible, not gone, and the no-data view takes
        // its place.
        assertEquals(View.INVISIBLE, empty.binding.content1Layout.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsTheTab() throws Exception {
        XiaokongFragment f = open(MANAGER);
        board(f, "3/2/1 33.33%", "0301:sold 0302:saleable");
        // someone else puts room 1-1-0102 under control meanwhile
        new OkHttpClient().newCall(new Request.Builder().url(backend.server.baseUrl() + "api/xk/manage.do").post(new FormBody.Builder()
                .add("m", "xk.updateStatus").add("uid", "2").add("sid", "2").add("status", "2").add("memo", "").build())
                .build()).execute().close();
        ((SmartRefreshLayout) f.getView()).autoRefresh();
        // Three seconds covers the refresh animation and the reload that replaces the fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        XiaokongFragment again = shown();
        assertNotSame(f, again);
        // The sale status of room 0102 changed to controlled, moving one room from saleable to
        // controlled: 3/2/1 becomes 2/2/2 and the sold share stays 2 of 6.
        board(again, "2/2/2 33.33%", "0301:sold 0302:saleable");
        assertEquals("0101:sold 0102:control", floor(again, 2));
    }

    /** Takes every unit off the project's first building, in the backend's records. */
    private void firstBuildingWithoutUnits() throws Exception {
        // Walks BackendServer's private store, then its projects list, then the first project's
        // houseUnit array, and empties the first building's unit array in place. It must run
        // before open so the app loads the changed records.
        Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object records = store.get(backend.server);
        Field projects = records.getClass().getDeclaredField("projects");
        projects.setAccessible(true);
        Object project = ((List<?>) projects.get(records)).get(0);
        Field houseUnit = project.getClass().getDeclaredField("houseUnit");
        houseUnit.setAccessible(true);
        ((JsonArray) houseUnit.get(project)).get(0).getAsJsonObject().add("unit", new JsonArray());
    }

    @Test
    public void aBuildingPickedWhenTheFirstHasNoUnitsShowsItsRooms() throws Exception {
        firstBuildingWithoutUnits();
        XiaokongFragment f = open(MANAGER);
        // The first building now has no rooms to wait for, so the class list loading stands in for
        // the end of setup.
        waitFor("buildings", () -> f.binding.classesRecycler.getAdapter() != null);
        tap(f.binding.houseWheel, 1); // 2号楼 loads its first unit
        board(f, "3/2/1 33.33%", "0301:saleable 0302:saleable");

        XiaokongFragment staff = open(STAFF);
        waitFor("buildings", () -> staff.binding.classesRecycler.getAdapter() != null);
        tap(staff.binding.houseWheel, 1);
        waitFor("room list", () -> staff.binding.roomRecycler.getChildCount() > 0);
        // Staff see the list for building 2, unit 1, whose first saleable room is on floor 3.
        assertEquals("2-1-0301", ((TextView) staff.binding.roomRecycler.getChildAt(0).findViewById(R.id.no)).getText().toString());
    }

    @Test
    public void aRebuiltViewRegistersOnceAndStillGetsTheRefresh() throws Exception {
        XiaokongFragment f = open(MANAGER);
        board(f, "3/2/1 33.33%", "0301:sold 0302:saleable");
        // Detach then attach destroys and recreates the fragment's view on the same instance,
        // rerunning its view setup.
        main.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        board(f, "3/2/1 33.33%", "0301:sold 0302:saleable");
        // The "refreshXK" event must reach the fragment exactly once after the rebuild; a new
        // instance being shown proves it arrived.
        EventBus.getDefault().post("refreshXK");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotSame(f, shown());
    }

    @Test
    public void aRecycledRoomRowOfADeletedHouseShowsNothing() {
        // Two houses: the first live and sold-status 1, the second marked is_deleted 1.
        List<Xk100.DataBean.HousesBean> houses = new Gson().fromJson("[{\"sid\":5,\"hou_no\":\"1-1-0101\",\"status\":1,\"is_deleted\":0},"
                + "{\"sid\":6,\"hou_no\":\"1-1-0102\",\"status\":0,\"is_deleted\":1}]", new TypeToken<List<Xk100.DataBean.HousesBean>>() { }.getType());
        RecyclerView.Adapter adapter = new HouseAdapter(RuntimeEnvironment.getApplication(), houses);
        // A bare FrameLayout serves as the parent for inflating the row; view type 0 is the only
        // one used here.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        TextView name = holder.itemView.findViewById(R.id.name);
        // The row shows the room part of hou_no, so 1-1-0101 reads as 0101.
        assertEquals("0101", name.getText().toString());
        // Rebinding the same holder to the deleted house checks that it clears the earlier text,
        // sets the grey #EEEEEE background and removes the click listener rather than keeping the
        // live row's state.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", name.getText().toString());
        assertEquals(Color.parseColor("#EEEEEE"), ((ColorDrawable) holder.itemView.getBackground()).getColor());
        assertFalse(holder.itemView.hasOnClickListeners());
    }
}

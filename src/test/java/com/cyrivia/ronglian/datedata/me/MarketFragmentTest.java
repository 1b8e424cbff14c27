/*
 * Tests the Market tab and the screens it opens, against the Backend rule's server, as MANAGER and
 * as STAFF. The test class registers itself on the default EventBus to record posted strings, so
 * tests can assert that adds, deletes and audits announce a refresh; tearDown unregisters it and
 * destroys any main screen still open. The helpers open the tab, wait for its type list, force a
 * full-screen layout so rows are bound, find rows by their name text, and pull to refresh, waiting
 * for a new fragment view.
 */
package com.cyrivia.ronglian.datedata.me;

import static com.cyrivia.ronglian.datedata.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.cyrivia.ronglian.datedata.MainActivity;
import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.activity.market.AddUserActivity;
import com.cyrivia.ronglian.datedata.activity.market.MonthActivity;
import com.cyrivia.ronglian.datedata.activity.market.UpdateDataActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Market tab through its own screens: figures, members (add, delete, audit), the monthly
 * view, updating a figure; pull to refresh is how the add and delete tests see the members again.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketFragmentTest {
    @Rule
    public final Backend backend = new Backend();
    /**
     * Kept so tearDown can take the main screen through pause, stop and destroy; a test that
     * destroys it itself sets this to null.
     */
    private ActivityController<MainActivity> main;
    /**
     * Strings received from EventBus during the test.
     */
    private final List<String> posted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Registration has to happen before any screen posts, or early events would be missed;
        // tearDown's unregister keeps this instance from receiving events in later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Subscribe
    public void onPosted(String msg) {
        posted.add(msg);
    }

    @Test
    public void managerSeesTypesFiguresAndMembers() throws Exception {
        View market = open(MANAGER);
        // The junior layout is hidden for MANAGER.
        assertEquals(View.GONE, market.findViewById(R.id.junior).getVisibility());
        assertNotNull(find(market, R.id.name, "来电来访"));
        assertNotNull(find(market, R.id.name, "成交"));
        View called = row("来电");
        assertEquals("12", ((TextView) called.findViewById(R.id.number)).getText().toString());
        assertTrue(called.findViewById(R.id.number).isShown());
        assertFalse(called.findViewById(R.id.edit).isShown());
        View signed = row("签约");
        // The 签约 row shows an edit control instead of a number, while 来电 shows its number.
        assertFalse(signed.findViewById(R.id.number).isShown());
        assertTrue(signed.findViewById(R.id.edit).isShown());
        RecyclerView deals = (RecyclerView) signed.getParent();
        // Rebinding the same holder at position 0 must switch number and edit back, so a reused
        // row does not keep the previous row's visibility.
        deals.getAdapter().bindViewHolder(deals.getChildViewHolder(signed), 0); // the row reused for 认购 (2)
        assertTrue(signed.findViewById(R.id.number).isShown());
        assertFalse(signed.findViewById(R.id.edit).isShown());

        RecyclerView users = market.findViewById(R.id.recyclerview_user);
        // Members scroll horizontally; the seeded data gives three.
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) users.getLayoutManager()).getOrientation());
        assertEquals(3, users.getChildCount());
        ImageView avatar = users.getChildAt(0).findViewById(R.id.icon);
        // Waits until Glide has finished loading the first member's avatar, not just its
        // placeholder.
        waitFor("avatar", () -> glided(avatar));
    }

    @Test
    public void staffSeesJuniorLayoutWithAvatarAndTypesOnly() throws Exception {
        View market = open(STAFF);
        assertTrue(market.findViewById(R.id.junior).isShown());
        assertFalse(market.findViewById(R.id.senior).isShown());
        // STAFF gets no member list at all: its adapter is never set.
        assertNull(((RecyclerView) market.findViewById(R.id.recyclerview_user)).getAdapter());
        assertNotNull(row("认购"));
        ImageView avatar = market.findViewById(R.id.img);
        waitFor("avatar", () -> glided(avatar));
    }

    @Test
    public void addUserAddsARegisteredPhoneOnly() throws Exception {
        View market = open(MANAGER);
        market.findViewById(R.id.add).performClick();
        AddUserActivity add = next(main.get(), AddUserActivity.class);
        // An unregistered phone is refused with a toast and the screen stays open, while a
        // registered one finishes it.
        type(add.findViewById(R.id.phone), "13900000000");
        add.findViewById(R.id.ok).performClick();
        waitFor("unknown phone", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        type(add.findViewById(R.id.phone), "13800000004");
        add.findViewById(R.id.ok).performClick();
        waitFor("added", add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Adding announces a refresh, and only a pull to refresh shows the fourth member.
        assertTrue(posted.contains("refresh"));
        assertEquals(4, users(pullToRefresh()).getChildCount());
    }

    @Test
    public void deleteModeTogglesAndRemovesTheMember() throws Exception {
        View market = open(MANAGER);
        RecyclerView users = users(market);
        // The delete toggle is read from the fragment's binding because it has no id lookup here.
        View delete = fragment().binding.deleteImage;
        delete.performClick();
        // A layout after each toggle rebinds the member rows, so the delete icons' visibility can
        // be read.
        layout();
        assertTrue(users.getChildAt(1).findViewById(R.id.delete).isShown());
        delete.performClick();
        layout();
        assertFalse(users.getChildAt(1).findViewById(R.id.delete).isShown());
        delete.performClick();
        layout();
        users.getChildAt(1).findViewById(R.id.delete).performClick();
        waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(posted.contains("refresh"));
        // Three members minus the deleted one leaves two after the refresh.
        assertEquals(2, users(pullToRefresh()).getChildCount());
    }

    @Test
    public void auditAsksAndSendsTheChoice() throws Exception {
        RecyclerView users = users(open(MANAGER));
        // The second member is approved and the third refused; each answer gives its own toast.
        audit(users.getChildAt(1), DialogInterface.BUTTON_POSITIVE);
        waitFor("agreed", () -> "已同意".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(posted.contains("refresh"));
        audit(users.getChildAt(2), DialogInterface.BUTTON_NEGATIVE);
        waitFor("refused", () -> "已拒绝".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so a wrapped date shows
    public void childOpensMonthAndUpdatedFigureShowsEverywhere() throws Exception {
        open(MANAGER);
        // Tapping a row's name opens the monthly view, whose figure for today matches the 12 shown
        // on the tab.
        row("来电").findViewById(R.id.name).performClick();
        MonthActivity month = next(main.get(), MonthActivity.class);
        assertEquals("12", today(month));

        // Tapping the number opens the update screen for that figure, with both extras set to "1".
        row("来电").findViewById(R.id.number).performClick();
        UpdateDataActivity update = next(main.get(), UpdateDataActivity.class);
        assertEquals("1", update.getIntent().getStringExtra("type_id"));
        assertEquals("1", update.getIntent().getStringExtra("sid"));

        row("签约").findViewById(R.id.edit).performClick();
        update = next(main.get(), UpdateDataActivity.class);
        update.findViewById(R.id.ok).performClick();
        // An empty figure is refused and the screen stays open.
        waitFor("empty figure refused", () -> "请输入正确的数量".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(update.isFinishing());
        type(update.findViewById(R.id.number), "7");
        update.findViewById(R.id.ok).performClick();
        waitFor("stored", update::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Each poll lays out the screen again, because the reloaded list binds its rows only on
        // layout.
        waitFor("list reloaded", () -> {
            layout();
            TextView n = row("签约").findViewById(R.id.number);
            return n.isShown() && n.getText().toString().equals("7");
        });
        // Once the row has a figure, the number replaces the edit control, and the monthly view
        // shows the same 7.
        assertFalse(row("签约").findViewById(R.id.edit).isShown());
        row("签约").findViewById(R.id.name).performClick();
        assertEquals("7", today(next(main.get(), MonthActivity.class)));
    }

    @Test
    public void leavingJustAfterAPullDoesNotCrash() throws Exception {
        SmartRefreshLayout market = (SmartRefreshLayout) open(MANAGER);
        market.autoRefresh();
        // Runs main-thread tasks one at a time, at most 1000, until the fragment's handler holds a
        // pending message 0, the reload queued by the pull.
        for (int i = 0; i < 1000 && !fragment().handler.hasMessages(0); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // until the pull has posted its reload
        }
        assertTrue("the reload waits", fragment().handler.hasMessages(0));
        // The screen is destroyed while the reload is still pending; idling 3 s lets the delayed
        // message run after destruction, and the test passes if nothing throws.
        main.pause().stop().destroy();
        main = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void failedFirstLoadStopsTheSpinnerAndSaysSo() throws Exception {
        signIn(MANAGER);
        // The server is stopped before the main screen opens, so the tab's first load is the
        // request that fails.
        backend.server.stop();
        main = openMain();
        waitFor("message", () -> "网络错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        View loading = fragment().binding.loadingImage;
        assertFalse(loading.isShown());
        // The spinner is both hidden and has no animation left running.
        assertNull(loading.getAnimation());
    }

    /** Signs in, opens the main screen and waits for the Market tab's types. */
    private View open(String phone) throws Exception {
        // Keeps the controller in main so tearDown can destroy it.
        signIn(phone);
        main = openMain();
        return loaded(null);
    }

    private View loaded(View before) {
        // Waits for a fragment view that differs from before and whose type list has an adapter;
        // passing the old view makes the wait hold out for the view built after a refresh.
        waitFor("market", () -> {
            View v = fragment().getView();
            RecyclerView types = v == null || v == before ? null : v.findViewById(R.id.recyclerview_type);
            return types != null && types.getAdapter() != null;
        });
        // Lays the screen out so rows are bound before the caller reads them.
        layout();
        return fragment().getView();
    }

    private MarketFragment fragment() {
        return (MarketFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private View pullToRefresh() {
        // The old view is kept so loaded waits for a replacement; idling 3 s lets the refresh and
        // its reload run.
        View market = fragment().getView();
        ((SmartRefreshLayout) market).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return loaded(market);
    }

    /** Glide cross-fades from the placeholder to the image it loaded. */
    private static boolean glided(ImageView image) {
        // Layer 1 of the TransitionDrawable is the loaded image; a bare placeholder is not a
        // TransitionDrawable, so this stays false until the load has finished.
        return image.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) image.getDrawable()).getDrawable(1) instanceof GlideDrawable;
    }

    private RecyclerView users(View market) {
        return market.findViewById(R.id.recyclerview_user);
    }

    private void audit(View user, int button) {
        user.findViewById(R.id.shenhe).performClick();
        // Idling lets the confirm dialog show before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("审核通过?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
    }

    /** The figure the monthly view shows for today. */
    private static String today(MonthActivity month) {
        View screen = month.getWindow().getDecorView();
        waitFor("month", () -> ((RecyclerView) month.findViewById(R.id.recyclerview)).getAdapter() != null);
        // Measures and lays out the monthly screen at 1080 × 1920, so text has real line counts.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        // LocalDate.toString gives today's date in ISO form, which must match the day cell's text
        // exactly.
        TextView day = (TextView) find(screen, R.id.day, LocalDate.now().toString());
        // Under native graphics a date that wraps would have more than one line, so this catches a
        // column too narrow for the date.
        assertEquals("a date stays on one line", 1, day.getLineCount());
        // The figure sits in the same row as its date cell.
        return ((TextView) ((View) day.getParent()).findViewById(R.id.number)).getText().toString();
    }

    private void layout() {
        // Measures and lays out the whole window at a fixed 1080 × 1920, so the RecyclerViews bind
        // and place rows for their current data.
        View screen = main.get().getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    /** The row of the child with this name on the Market tab. */
    private View row(String child) {
        // Searches the whole window, so the row is found wherever the tab has laid it out.
        View name = find(main.get().getWindow().getDecorView(), R.id.name, child);
        assertNotNull(child, name);
        return (View) name.getParent();
    }

    private static View find(View v, int id, String text) {
        // Depth-first, in child order: returns the first TextView with this id and exactly this
        // text, or null if none matches.
        if (v.getId() == id && v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Checks two room states reached from the sales-control board, using the board and room helpers
 * from SaleableActivityTest. The first test writes a memo on a saleable room, which puts it under
 * control: the board's control count and the room's background change, the control screen shows
 * the memo and total, and a second memo replaces the first. The second test reads a sold room's
 * sale figures, and the third expects the network-error toast and a hidden spinner when the server
 * is stopped before the room opens.
 */
package com.cyrivia.ronglian.datedata.activity.xiaokong;

import static com.cyrivia.ronglian.datedata.TestSupport.*;
import static com.cyrivia.ronglian.datedata.activity.xiaokong.SaleableActivityTest.board;
import static com.cyrivia.ronglian.datedata.activity.xiaokong.SaleableActivityTest.room;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.MainActivity;
import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.me.XiaokongFragment;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Putting a room under control with a memo, and a sold room's sale. */
@RunWith(RobolectricTestRunner.class)
public class ControlAndSoldTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Reads the text shown by a TextView on the given screen.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the note dialog, types the memo and presses OK. */
    private static void note(Activity a, String memo) {
        a.findViewById(R.id.note_btn).performClick();
        // The dialog's view tree is walked by position: the first child of its content holds the
        // EditText at 0 and a button row at 1 whose second button is OK; checking the label makes
        // a changed layout fail here instead of pressing the wrong button.
        ViewGroup content = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        type((EditText) content.getChildAt(0), memo);
        Button ok = (Button) ((ViewGroup) content.getChildAt(1)).getChildAt(1);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
    }

    @Test
    public void aMemoPutsTheRoomUnderControlAndTheBoardShowsIt() throws Exception {
        // Signs in as MANAGER and waits for the nested board of floors and rooms.
        MainActivity main = board(MANAGER, R.id.recyclerview_room2);
        room(main, 0, 1).performClick(); // 1-1-0302, saleable
        SaleableActivity saleable = next(main, SaleableActivity.class);
        // The room number appears only once the detail has loaded, so the wait guards every later
        // read.
        waitFor("room", () -> text(saleable, R.id.no).equals("1-1-0302"));
        note(saleable, "客户预留三天");
        waitFor("back to the board", saleable::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // Each poll advances the looper 20 ms; the board must have rebuilt its view, show a
        // control count of 2 and still lay out the room before its background can be read.
        waitFor("board refreshed", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            XiaokongFragment f = (XiaokongFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
            return f.getView() != null && ((TextView) f.getView().findViewById(R.id.controlCount)).getText().toString().equals("2")
                    && room(main, 0, 1) != null;
        });
        // The room's background comes from the control drawable, which is how the board marks a
        // room under control.
        assertEquals(R.drawable.back_controlcount, shadowOf(room(main, 0, 1).getBackground()).getCreatedFromResId());
        room(main, 0, 1).performClick();
        ControlActivity control = next(main, ControlActivity.class);
        waitFor("memo", () -> text(control, R.id.note).equals("客户预留三天"));
        // The control screen shows the same total as the saleable screen for this room: 126.3 ×
        // 12600 = 1591380.
        assertEquals("1591380.0", text(control, R.id.total));

        note(control, "改为下周");
        // Two success toasts have now been shown, one per memo, so the count tells the second save
        // from the first.
        waitFor("saved", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == 2);
        room(main, 0, 1).performClick();
        ControlActivity again = next(main, ControlActivity.class);
        waitFor("new memo", () -> text(again, R.id.note).equals("改为下周"));
    }

    @Test
    public void aSoldRoomShowsItsSale() throws Exception {
        MainActivity main = board(MANAGER, R.id.recyclerview_room2);
        room(main, 2, 0).performClick(); // 1-1-0101, sold with 20000 off
        SoldActivity sold = next(main, SoldActivity.class);
        waitFor("sale", () -> text(sold, R.id.no).equals("1-1-0101"));
        assertEquals("89.5", text(sold, R.id.area));
        // Total 1091900 minus the 20000 coupon gives 1071900, and 1071900 / 89.5 = 11976.536,
        // shown as 11976.54.
        assertEquals("1091900.0", text(sold, R.id.total));
        assertEquals("1071900.0", text(sold, R.id.all));
        assertEquals("11976.54", text(sold, R.id.single));
        assertEquals("20000.0", text(sold, R.id.coupon));
        assertEquals("2026-07-18", text(sold, R.id.date));
        assertEquals("张置业", text(sold, R.id.person));
    }

    @Test
    public void aSoldRoomSaysSoWhenTheNetworkFails() throws Exception {
        MainActivity main = board(MANAGER, R.id.recyclerview_room2);
        // Stopping the server after the board has loaded means only the sold room's own request
        // fails.
        backend.server.stop();
        room(main, 2, 0).performClick();
        SoldActivity sold = next(main, SoldActivity.class);
        waitFor("failure", () -> "网络错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The spinner is hidden again after the failure, not left running.
        assertEquals(android.view.View.INVISIBLE, sold.findViewById(R.id.iv_loading).getVisibility());
    }
}

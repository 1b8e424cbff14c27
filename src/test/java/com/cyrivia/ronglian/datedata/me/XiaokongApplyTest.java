/*
 * Covers the sales-control tab for users whose stored xkOpened is 0, where the tab offers an
 * application instead of the board. Each test signs in as a backend user in a given application
 * state, then opens the tab. It checks which layout shows, and the toast that reports the state.
 * Company applications go through CorpActivity, and personal ones take a project code on the tab
 * itself. After submitting, a pull-to-refresh must show the pending state on a freshly created
 * fragment.
 */
package com.cyrivia.ronglian.datedata.me;

import static com.cyrivia.ronglian.datedata.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.cyrivia.ronglian.datedata.MainActivity;
import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.activity.xiaokong.CorpActivity;
import com.cyrivia.ronglian.datedata.util.PreferenceUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Applying for sales control from the sales-control tab (xkOpened 0). */
@RunWith(RobolectricTestRunner.class)
public class XiaokongApplyTest {
    /**
     * Same preferences store the app reads, so values written here are what the fragment sees.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend backend = new Backend();
    /**
     * Set by open and read by shown; each open replaces it with a new activity.
     */
    private MainActivity main;

    /** Signs in, sets the stored xkOpened as an earlier login left it, opens the tab. */
    private XiaokongFragment open(String phone) throws Exception {
        signIn(phone);
        // Written after signIn so it overrides whatever the login stored, forcing the application
        // view even for a user the server reports as opened.
        PreferenceUtils.writeInt(ctx, "xkOpened", 0);
        main = openMain().get();
        main.findViewById(R.id.tab_xiaokong).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown();
    }

    private XiaokongFragment shown() {
        // Looked up again on every call, because a refresh replaces the fragment instance and an
        // earlier reference would point at the detached one.
        return (XiaokongFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private XiaokongFragment refresh(XiaokongFragment f) {
        ((SmartRefreshLayout) f.getView()).autoRefresh();
        // Advances the main looper's clock by three seconds so the refresh animation, the reload
        // and the fragment swap all run before shown is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shown();
    }

    private static void toast(String text) {
        // Polls until the latest toast equals the text; a toast that is already gone or replaced
        // by a later one fails the wait.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusedCompanyAppliesAgainThroughCorpActivity() throws Exception {
        XiaokongFragment f = open("13800000008"); // "100" whose company application was refused
        toast("审核拒绝，请重新申请");
        assertEquals(View.VISIBLE, f.binding.corpApplyLayout.getVisibility());
        assertEquals(View.GONE, f.binding.personalApply.getVisibility());
        assertEquals(View.GONE, f.binding.contentLayout.getVisibility());
        assertTrue(f.binding.corpBtn.isEnabled());

        f.binding.corpBtn.performClick();
        CorpActivity corp = next(main, CorpActivity.class);
        // ids and values pair by index; the contact phone repeats the signed-in user's number.
        int[] ids = {R.id.co_name, R.id.building, R.id.b_address, R.id.contact, R.id.contact_tel, R.id.b_code};
        String[] values = {"吴越置业", "吴越里", "吴越路2号", "吴总", "13800000008", "100007"};
        View confirm = corp.findViewById(R.id.confirm);
        // Asserting before each field is typed shows the confirm button enables only once all six
        // fields are filled, not after any prefix of them.
        for (int i = 0; i < ids.length; i++) {
            assertFalse("enabled before field " + i, confirm.isEnabled());
            type(corp.findViewById(ids[i]), values[i]);
        }
        assertTrue(confirm.isEnabled());
        // Emptying a single field disables confirm again, so the check runs on every edit, not
        // once.
        type(corp.findViewById(R.id.building), "");
        assertFalse(confirm.isEnabled());
        type(corp.findViewById(R.id.building), "吴越里");
        confirm.performClick();
        waitFor("corp closes", corp::isFinishing);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());

        // The refresh returns a new fragment, so the pending state is read from it and not from f.
        XiaokongFragment again = refresh(f); // now pending
        waitFor("pending", () -> "审核处理中".equals(again.binding.corpBtn.getText().toString()));
        assertFalse(again.binding.corpBtn.isEnabled());
    }

    @Test
    public void personalApplicationTakesAProjectCodeAndThenShowsPending() throws Exception {
        XiaokongFragment f = open("13800000005"); // "200" without an application
        assertEquals(View.VISIBLE, f.binding.personalApply.getVisibility());
        assertEquals(View.GONE, f.binding.corpApplyLayout.getVisibility());
        assertEquals(View.VISIBLE, f.binding.juniorLayout.getVisibility());
        // With the code field empty, the click only raises a toast and sends nothing.
        f.binding.personalBtn.performClick();
        toast("请输入楼盘编码");
        // The personalPhone field is where the project code goes here, despite its name.
        type(f.binding.personalPhone, "999999");
        f.binding.personalBtn.performClick();
        toast("楼盘编码不存在: 999999");
        type(f.binding.personalPhone, "100004");
        f.binding.personalBtn.performClick();
        toast("申请已提交，请等待审核");

        XiaokongFragment again = refresh(f);
        waitFor("pending", () -> "审核处理中".equals(again.binding.personalBtn.getText().toString()));
        assertFalse(again.binding.personalBtn.isEnabled());
        // In the pending state the code entry row is hidden, so no second code can be sent.
        assertEquals(View.GONE, again.binding.layoutPhone.getVisibility());
    }

    @Test
    public void approvedRefreshesTheUserAndRefusedPersonalSaysSo() throws Exception {
        open("13800000007"); // "100" approved: the server has it opened, the app still has 0
        // Default 6 keeps a missing key from passing; only the value written back after the user
        // refresh reaches 1.
        waitFor("user refreshed", () -> PreferenceUtils.readInt(ctx, "xkOpened", 6) == 1);

        // A second open in the same test signs in as another user and replaces main.
        XiaokongFragment f = open("13800000009"); // "200" whose personal application was refused
        toast("审核拒绝，请重新申请");
        assertEquals(View.VISIBLE, f.binding.personalApply.getVisibility());
        assertTrue(f.binding.personalBtn.isEnabled());
    }
}

/*
 * Drives the Me tab end to end under Robolectric against a stub backend. It signs in, checks the
 * stored user on the tab, changes the password through the password screen, exits to the login
 * screen and signs in again with the new password. That last sign-in proves the change reached the
 * backend. A second test stops the backend before confirming, to check that a failed send leaves
 * the screen open and the button usable.
 */
package com.cyrivia.ronglian.datedata.me;

import static com.cyrivia.ronglian.datedata.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.MainActivity;
import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.activity.LoginActivity;
import com.cyrivia.ronglian.datedata.activity.me.PwdActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Me tab: the stored user, changing the password, and exit back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    /**
     * Each test gets its own backend, so the password changed here does not leak into other tests.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void meTabShowsTheUserChangesThePasswordAndExitsToTheLoginScreen() throws Exception {
        signIn(MANAGER);
        MainActivity main = openMain().get();
        main.findViewById(R.id.tab_me).performClick();
        // Runs the posted tab switch and view binding so the name, phone and avatar are filled
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("王经理", ((TextView) main.findViewById(R.id.name)).getText().toString());
        assertEquals(MANAGER, ((TextView) main.findViewById(R.id.phone)).getText().toString());
        assertNotNull(((ImageView) main.findViewById(R.id.img)).getDrawable());

        main.findViewById(R.id.update).performClick();
        PwdActivity pwd = next(main, PwdActivity.class);
        EditText pwd1 = pwd.findViewById(R.id.pwd1);
        EditText pwd2 = pwd.findViewById(R.id.pwd2);
        Button confirm = pwd.findViewById(R.id.confirm);
        // The confirm button stays disabled for two matching five-character entries and for two
        // different six-character ones. It turns on only when both fields hold the same six
        // characters.
        type(pwd1, "65432");
        type(pwd2, "65432");
        assertFalse(confirm.isEnabled());
        type(pwd1, "654321");
        type(pwd2, "654320");
        assertFalse(confirm.isEnabled());
        type(pwd2, "654321");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // The screen finishes only after the backend answers, so waiting for it orders the toast
        // check after the reply.
        waitFor("password changed", pwd::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.exit).performClick();
        assertTrue(main.isFinishing());
        LoginActivity login = next(main, LoginActivity.class);
        assertFalse(login.isFinishing());
        type(login.findViewById(R.id.phone), MANAGER);
        type(login.findViewById(R.id.pwd), "654321");
        login.findViewById(R.id.login).performClick();
        // Logging in with the new password only succeeds if the backend stored it.
        waitFor("login with the new password", login::isFinishing);
        next(login, MainActivity.class);
    }

    @Test
    public void aPasswordChangeWithoutTheNetworkShowsTheMessageAndCanBeSentAgain() {
        PwdActivity pwd = Robolectric.buildActivity(PwdActivity.class).setup().get();
        Button confirm = pwd.findViewById(R.id.confirm);
        type(pwd.findViewById(R.id.pwd1), "654321");
        type(pwd.findViewById(R.id.pwd2), "654321");
        // Stopping the server after typing but before the click makes the request itself fail, not
        // the screen setup.
        backend.server.stop();
        confirm.performClick();
        waitFor("network error", () -> "网络错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // Still clickable after the error means the user can send the same entries again without
        // retyping.
        assertTrue(confirm.isClickable());
        assertFalse(pwd.isFinishing());
    }
}

/*
 * Covers the launcher's login screen with Robolectric and the Backend rule's server. One test
 * signs in a seeded account, checks every value stored in preferences, then starts a fresh login
 * screen, which must finish at once and open the main screen because a user is stored. The other
 * checks when the login button is enabled, then that a wrong password and a stopped server each
 * leave the screen open with a toast and no new activity.
 */
package com.cyrivia.ronglian.datedata.activity;

import static com.cyrivia.ronglian.datedata.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.cyrivia.ronglian.datedata.MainActivity;
import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.util.PreferenceUtils;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The launcher's login screen: the enable rule, a good and a wrong password, no network, the skip once in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Gives each test its own server, so the one test can stop it without affecting the other.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void seededAccountLogsInStoresTheUserAndIsRememberedAtTheNextStart() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.phone), STAFF);
        type(login.findViewById(R.id.pwd), PASSWORD);
        login.findViewById(R.id.login).performClick();
        // The login screen finishes only on success, so the wait polls isFinishing rather than a
        // toast.
        waitFor("login", login::isFinishing);
        next(login, MainActivity.class);

        Context ctx = RuntimeEnvironment.getApplication();
        // Each default differs from the expected value, so a key that was never written fails the
        // assertion instead of passing by accident; for example, xkOpened defaults to 6 but must
        // read 1.
        assertEquals(3, PreferenceUtils.readInt(ctx, "uid", 0));
        assertEquals(1, PreferenceUtils.readInt(ctx, "xkOpened", 6));
        assertEquals("200", PreferenceUtils.readString(ctx, "authCode"));
        assertEquals(STAFF, PreferenceUtils.readString(ctx, "loginName"));
        // Only the scheme is checked, so the avatar URL's host may vary.
        assertTrue(PreferenceUtils.readString(ctx, "userImg").startsWith("http"));
        assertEquals("张置业", PreferenceUtils.readString(ctx, "userName"));

        // A second launch with the stored user finishes straight away and forwards to the main
        // screen, so nothing needs to be typed.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        next(again, MainActivity.class);
    }

    @Test
    public void loginNeedsAPhoneAndSixCharactersAndAWrongPasswordStays() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.phone);
        EditText pwd = login.findViewById(R.id.pwd);
        Button button = login.findViewById(R.id.login);
        // The button needs both a phone and a password of at least six characters: password alone
        // stays disabled, adding MANAGER enables it, and cutting the password to five disables it
        // again.
        assertFalse(button.isEnabled());
        type(pwd, "654321");
        assertFalse(button.isEnabled());
        type(phone, MANAGER);
        assertTrue(button.isEnabled());
        type(pwd, "65432");
        assertFalse(button.isEnabled());
        type(pwd, "654321");

        button.performClick();
        waitFor("wrong password", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A wrong password starts no activity at all.
        assertNull(shadowOf(login).getNextStartedActivity());

        backend.server.stop();
        // The stopped server makes the next request fail at the network level; idling one second
        // lets queued main-thread work run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
        waitFor("network error", () -> "网络错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the button accepts clicks again, so the user can retry.
        assertTrue(button.isClickable());
        assertFalse(login.isFinishing());
    }
}

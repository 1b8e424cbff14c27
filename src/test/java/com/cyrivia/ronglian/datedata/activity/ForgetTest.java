/*
 * Drives the forgotten-password screen end to end in Robolectric against the Backend rule's
 * server. setUp opens the login screen, follows its forget link and keeps the phone field and code
 * button for both tests. The first test asks for a code, reads the code the server last sent to
 * that phone, resets the password and proves the new password signs in. The second walks the code
 * button's enable rule and countdown, then a wrong code and a stopped server, each of which must
 * leave the screen open with its toast.
 */
package com.cyrivia.ronglian.datedata.activity;

import static com.cyrivia.ronglian.datedata.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.cyrivia.ronglian.datedata.MainActivity;
import com.cyrivia.ronglian.datedata.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The forgotten password screen: the code button and its countdown, a wrong code, the reset, no network. */
@RunWith(RobolectricTestRunner.class)
public class ForgetTest {
    /**
     * Each test gets its own server through this rule; the tests read sent codes from it and stop
     * it to simulate a lost network.
     */
    @Rule
    public final Backend backend = new Backend();
    private ForgetActivity forget;
    private EditText phone;
    private Button getyzm;

    @Before
    public void setUp() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the forget link is clicked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forget).performClick();
        // The forget screen is reached through the login screen's link rather than built directly,
        // so the link itself is covered too.
        forget = next(login, ForgetActivity.class);
        phone = forget.findViewById(R.id.phone);
        getyzm = forget.findViewById(R.id.getyzm);
    }

    /**
     * Fills only the new password and the code; the phone is typed separately because the code
     * button depends on it.
     */
    private void fill(String pwd, String code) {
        type(forget.findViewById(R.id.pwd), pwd);
        type(forget.findViewById(R.id.yzm), code);
    }

    @Test
    public void codeAndNewPasswordResetThePasswordAndTheNewOneLogsIn() {
        type(phone, SENIOR);
        getyzm.performClick();
        // A disabled phone field is the visible sign that the code request succeeded, so the wait
        // polls for it.
        waitFor("code sent", () -> !phone.isEnabled());
        // The code comes from the server's record for this phone, so the reset can only pass if
        // the app requested the code for exactly that number.
        fill("654321", backend.server.lastSmsCode(SENIOR));
        forget.findViewById(R.id.confirm).performClick();
        waitFor("reset", forget::isFinishing);
        assertEquals("密码已重置，请重新登录", ShadowToast.getTextOfLatestToast());

        // A successful reset finishes this screen and returns to login; signing in there with the
        // new password proves the server stored it.
        LoginActivity login = next(forget, LoginActivity.class);
        type(login.findViewById(R.id.phone), SENIOR);
        type(login.findViewById(R.id.pwd), "654321");
        login.findViewById(R.id.login).performClick();
        waitFor("login", login::isFinishing);
        next(login, MainActivity.class);
    }

    @Test
    public void codeButtonNeedsElevenDigitsCountsDownAndAWrongCodeShowsTheMessage() {
        // Ten digits leave the code button disabled, while the eleven-digit MANAGER enables it.
        type(phone, "1380000000");
        assertFalse(getyzm.isEnabled());
        type(phone, MANAGER);
        assertTrue(getyzm.isEnabled());

        getyzm.performClick();
        waitFor("code sent", () -> !phone.isEnabled());
        assertFalse(getyzm.isEnabled());
        // Right after sending, the button shows 60 seconds left and stays disabled even once a
        // password is typed.
        assertEquals("倒计时60s", getyzm.getText().toString());
        fill("654321", "");
        assertFalse(getyzm.isEnabled());
        // Advancing the main looper's clock 60 s brings the count to 0 with the phone still
        // locked; one more second ends the countdown, restores the button text and re-enables both
        // button and phone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("倒计时0s", getyzm.getText().toString());
        assertFalse(phone.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("发送验证码", getyzm.getText().toString());
        assertTrue(getyzm.isEnabled());
        assertTrue(phone.isEnabled());

        Button confirm = forget.findViewById(R.id.confirm);
        // A five-character code keeps confirm disabled, while a wrong code of full length enables
        // it, so length is checked on the screen and correctness only by the server.
        fill("654321", "00000");
        assertFalse(confirm.isEnabled());
        fill("654321", wrongCode(backend.server.lastSmsCode(MANAGER)));
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        waitFor("wrong code", () -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());

        // After the server stops, the next request fails at the network level; idling one second
        // lets queued main-thread work run before the click.
        backend.server.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        confirm.performClick();
        waitFor("network error", () -> "网络错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the button is clickable again and the screen stays, so the user can
        // retry.
        assertTrue(confirm.isClickable());
        assertFalse(forget.isFinishing());
    }
}

/*
 * Registers a new phone starting from the login screen's register link, with Robolectric and the
 * Backend rule's server. The test requests a code and reads it back from the server, checks that
 * the register button depends on the agreement box, submits a wrong code and then the right one,
 * and finally signs in with the new account. The stored login name proves that the account the
 * server created is the one now logged in.
 */
package com.cyrivia.ronglian.datedata.activity;

import static com.cyrivia.ronglian.datedata.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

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

/** Registering from the login screen's link: code, agreement box, wrong code, then logging in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * The test registers this number, and it is later used to sign in.
     */
    private static final String PHONE = "13900000009";
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void newPhoneRegistersWithTheSentCodeAndThenLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        EditText phone = register.findViewById(R.id.phone);
        EditText yzm = register.findViewById(R.id.yzm);
        CheckBox agree = register.findViewById(R.id.check);
        Button button = register.findViewById(R.id.register);

        type(phone, PHONE);
        register.findViewById(R.id.getyzm).performClick();
        // The phone field locks once the code has been sent, which is the signal that the server
        // now holds a code for PHONE.
        waitFor("code sent", () -> !phone.isEnabled());
        type(register.findViewById(R.id.pwd), PASSWORD);
        type(yzm, wrongCode(backend.server.lastSmsCode(PHONE)));
        // With phone, password and code filled, the agreement box alone decides the button:
        // checked enables it, unchecked disables it, and the third click leaves it checked for the
        // submit.
        assertFalse(button.isEnabled());
        agree.performClick();
        assertTrue(button.isEnabled());
        agree.performClick();
        assertFalse(button.isEnabled());
        agree.performClick();

        button.performClick();
        waitFor("wrong code", () -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());

        // Lets queued main-thread work from the failed attempt run before the second try.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The server's own code is typed over the wrong one, so this submit must succeed.
        type(yzm, backend.server.lastSmsCode(PHONE));
        button.performClick();
        waitFor("registered", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Registration returns to the login screen rather than logging in itself.
        next(register, LoginActivity.class);

        // Signing in through the shared helper proves the server stored the new account and its
        // password.
        signIn(PHONE);
        assertEquals(PHONE, PreferenceUtils.readString(RuntimeEnvironment.getApplication(), "loginName"));
    }
}

/*
 * Gathers what the tests share: the phone numbers the stub backend is seeded with, a JUnit rule
 * that starts and stops that backend around each test, a loop that waits for replies coming from
 * other threads, and helpers that type, follow started activities, sign in and open the main
 * screen. startBackend must run before any screen sends a request, because the screens read the
 * base address from the system property it sets.
 */
package com.cyrivia.ronglian.datedata;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cyrivia.ronglian.datedata.activity.LoginActivity;
import com.cyrivia.ronglian.datedata.util.ServerConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.BackendServer;

/** What the tests share: their own backend replacement, waiting for replies, signing in. */
public final class TestSupport {
    /**
     * The password every seeded account is expected to accept.
     */
    public static final String PASSWORD = "123456";
    public static final String MANAGER = "13800000001";   // authCode 100, sales control opened
    public static final String SENIOR = "13800000002";    // authCode 150
    public static final String STAFF = "13800000003";     // authCode 200

    private TestSupport() {
    }

    /**
     * Starts a backend with a fresh seed on a free port and points the app at it. The screens of
     * earlier tests are never destroyed, so they stay subscribed to the default event bus; each
     * test gets a new default bus, so only its own screens answer its events.
     */
    public static BackendServer startBackend() throws Exception {
        // Clears EventBus's private default instance by reflection, so the next getDefault() call
        // builds a new bus.
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
        // Port 0 lets the system pick a free port, and baseUrl() reports the one chosen.
        BackendServer server = BackendServer.start(0);
        // ServerConfig reads this property on every call, so requests made after this point go to
        // the new server.
        System.setProperty(ServerConfig.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** The backend of one test: started with a fresh seed before it, stopped after it. */
    public static class Backend extends ExternalResource {
        public BackendServer server;

        @Override
        protected void before() throws Exception {
            server = startBackend();
        }

        @Override
        protected void after() {
            // Stops the server even when the test failed, since ExternalResource calls after() in
            // both cases.
            server.stop();
        }
    }

    /** Runs the main looper until the condition holds (replies come on OkHttp's threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Ten-second limit; the assertion below fails with the waited-for name once it passes.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first lets callbacks posted from the network threads run before the condition
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            try {
                // A short sleep gives those threads time to deliver between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A six-digit code that is surely not the one given. */
    public static String wrongCode(String code) {
        // Changes only the first digit, wrapping 9 to 0: "482913" becomes "582913" and "982913"
        // becomes "082913", so the result never equals the input; the first character must be a
        // digit.
        return (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1);
    }

    public static void type(EditText edit, String text) {
        edit.setText(text);
        // Drains the looper so listeners reacting to the new text have run before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that {@code from} started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next one
        // or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started from " + from, intent != null);
        assertTrue("started " + intent.getComponent(),
                intent.getComponent().getClassName().equals(expected.getName()));
        // Builds the activity from the very intent that was sent, so its extras reach it.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Logs in through the login screen, which stores the user and opens the main screen. */
    public static void signIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.phone), phone);
        type(login.findViewById(R.id.pwd), PASSWORD);
        login.findViewById(R.id.login).performClick();
        // Fails after the waitFor timeout if the backend refuses the login, because the screen
        // then does not finish.
        waitFor("login", login::isFinishing);
    }

    /**
     * Opens the main screen. Its tabs are set up only when the remote licence-style check answers,
     * which it never does here, so the test goes on behind it by calling initView itself.
     */
    public static ActivityController<MainActivity> openMain() throws Exception {
        // setup() alone leaves the tabs unwired, as the offline test shows.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // initView is private, so it is reached by reflection; renaming it breaks this helper at
        // runtime, not at compile time.
        Method initView = MainActivity.class.getDeclaredMethod("initView");
        initView.setAccessible(true);
        initView.invoke(main.get());
        // Lets the fragment transaction started by initView commit before the caller inspects
        // R.id.content.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}

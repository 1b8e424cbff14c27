package com.cyrivia.ronglian.datedata.activity;

import static com.cyrivia.ronglian.datedata.TestSupport.*;
import static org.junit.Assert.*;

import com.cyrivia.ronglian.datedata.MainActivity;
import com.cyrivia.ronglian.datedata.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void seededAccountLogsInAndStoresTheUser() throws Exception {
        signIn(MANAGER);
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        assertEquals("100", PreferenceUtils.readString(ctx, "authCode"));
        assertEquals(1, PreferenceUtils.readInt(ctx, "xkOpened", 6));
        assertFalse(PreferenceUtils.readBoolean(ctx, "firstIn", true));
        openMain();
    }
}

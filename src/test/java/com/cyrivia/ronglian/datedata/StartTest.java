/*
 * Starts the app the way the launcher would: it resolves the manifest's single launcher activity,
 * runs it through create, start and resume, then checks that the login button is shown. Native
 * graphics mode makes the drawn bitmap carry real pixels for the PNG. The login part runs only
 * when the login property is set, and it waits for the login screen to finish, which happens after
 * a successful reply.
 */
package com.cyrivia.ronglian.datedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.cyrivia.ronglian.datedata.util.PreferenceUtils;
import com.cyrivia.ronglian.datedata.util.ServerConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start of the app: launches the manifest's launcher activity under Robolectric, as a
 * user's tap on the icon would, and writes a PNG of what the screen shows to target/screen.png.
 * With -Dlogin=PHONE (and -Dpassword, default 123456) it then logs in there against the backend
 * that ServerConfig names and prints the user it got back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherShowsTheLoginScreen() throws Exception {
        // Restricting the query to the app's own package keeps other launchers out of the result.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Exactly one launcher entry is required, so a manifest with none or with two fails here.
        assertEquals(1, launchers.size());
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name)
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        // Drains posted work so the first layout has finished before the views are measured and
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        assertTrue(screen.findViewById(R.id.login).isShown());
        // Uses the decor view's laid-out size; a zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The screen.png property overrides the output path; the folder must already exist.
        File png = new File(System.getProperty("screen.png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Quality 100 is ignored by PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());

        String phone = System.getProperty("login");
        if (phone != null) {
            // type() also drains the looper after each field so that text watchers have run before
            // the click.
            TestSupport.type(activity.findViewById(R.id.phone), phone);
            TestSupport.type(activity.findViewById(R.id.pwd), System.getProperty("password", TestSupport.PASSWORD));
            activity.findViewById(R.id.login).performClick();
            // The login screen finishes itself after a successful login, so isFinishing marks
            // success; the message names the backend in use.
            TestSupport.waitFor("login at " + ServerConfig.getBaseUrl(), activity::isFinishing);
            // readInt defaults to 0, so "uid 0" means the login stored no uid.
            System.out.println("Logged in as " + PreferenceUtils.readString(activity, "userName")
                    + " (uid " + PreferenceUtils.readInt(activity, "uid", 0) + ", authCode "
                    + PreferenceUtils.readString(activity, "authCode") + ")");
        }
    }
}

package com.brivono;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivono.android.OldHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/**
 * The start command (README): the app under Robolectric, its host here, against the stand-in server.
 * Starts the launcher activity (or -Dscreen=<activity class>; -Dsignup=<phone> registers a user first), follows the screens it opens, prints each
 * screen's visible texts and saves it as target/screen-N-Name.png. Left out of `mvn test` (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        OldHost host = new OldHost();
        StubServer server = host.server;
        // -Dsignup=<phone>: a user registered through the app's own services, as after the registration screens
        if (System.getProperty("signup") != null) host.signUp(System.getProperty("signup"), "Start User");
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, Class.forName(
                System.getProperty("screen", "com.brivono.android.ui.splash.SplashActivity")));
        for (int n = 1; intent != null && n <= 4; n++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            for (int i = 0; i < 30 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            show(n, activity);
            // the intro waits for its start button: press it, as a user would, to reach registration
            View start = activity.findViewById(com.brivono.android.R.id.intro_start_button);
            if (start != null && shadowOf(activity).peekNextStartedActivity() == null) {
                start.performClick();
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        server.stop();
    }

    private static void show(int n, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + n + ": " + activity.getClass().getName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen-" + n + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

/*
 * Base for Robolectric tests that drive the real activities against a DealServer started on a free
 * port before each test and stopped after it. Activities start through start, which records each
 * controller in a shared list so stopServer, destroy and recreate can find it. Server answers
 * arrive on OkHttp threads, so waitFor and settle run the main looper against real time. idleFor
 * only moves the looper's clock for delayed messages. startApp and startAppLoggedIn chain these
 * into the usual path to the main screen.
 */
package com.talbenor.deal;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talbenor.deal.activity.MainActivity;
import com.talbenor.deal.activity.personage.LoginActivity;
import com.talbenor.deal.http.HttpManager;

import dealserver.DealServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Runs the app under Robolectric against the stand-in server started for each test. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    /**
     * Login values that startAppLoggedIn types into the form.
     */
    public static final String USER = "13800000001";
    public static final String PASSWORD = "abc123";
    protected DealServer server;
    /**
     * Static, so it outlives a test instance; stopServer clears it once its activities are torn
     * down.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() {
        // Port 0 lets the server take any free port, so tests never clash on a fixed one; url()
        // then gives the real address.
        server = DealServer.start(0);
        // Sets the deal.server system property to this server's address before any activity
        // starts.
        System.setProperty("deal.server", server.url());
        // the loading dialog is dropped when its activity is destroyed; no activity outlives a test
        HttpManager.getInstance().loadingDialog = null;
    }

    @After
    public void stopServer() {
        // activities a test left open would go on polling into the next test
        for (ActivityController<?> controller : started) {
            // Only activities not yet destroyed are paused, stopped and destroyed, in lifecycle
            // order.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        started.clear();
        // Stopped last, after the activities are gone.
        server.stop();
    }

    /** The address of a stand-in server started and stopped again: nothing answers there. */
    public static String offline() {
        // Starting and then stopping yields the address of a real port where nothing listens, so
        // requests to it fail to connect.
        DealServer stopped = DealServer.start(0);
        String url = stopped.url();
        stopped.stop();
        return url;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, its clock moving with real time, until the condition holds: answers come from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Fifteen seconds of real time at most, then the test fails with an AssertionError.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // The looper runs before each check, so callbacks posted from network threads are
            // handled before the condition is read.
            idleFor(10);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                // A short real sleep gives the network threads time to post their answers.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a moment of real time, so that answers already on their way arrive. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        // Reuses waitFor with a condition that turns true only after 300 ms, so the looper keeps
        // running throughout.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Lets the main looper's clock run on, for animations and delayed messages. */
    public static void idleFor(long millis) {
        // Moves the paused looper's clock on and runs everything that comes due; no real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void grantPermissions() {
        // Granted on the shadow application, so the app's permission checks report them as held.
        shadowOf(app()).grantPermissions(Manifest.permission.CHANGE_NETWORK_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the launcher activity from the manifest, as Android would, and returns it. */
    public static Activity launch() {
        // The launch intent names the activity the manifest marks as launcher.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Creates, starts and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // The class comes from the intent's component, so the intent must name its activity
            // explicitly.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
            // Recorded before setup, so stopServer tears the activity down even if setup throws.
            started.add(controller);
            // setup runs create, start, postCreate and resume, and makes the window visible.
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys a finishing activity, as Android does. */
    public static void destroy(Activity activity) {
        // Only activities started through start are found; any other activity is left as it is.
        for (ActivityController<?> controller : started) if (controller.get() == activity) controller.pause().stop().destroy();
    }

    /** Turns the screen: the activity is made again from its saved state; returns the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        // Runs a configuration change on the controller: the old instance is destroyed and a new
        // one, restored from saved state, is returned.
        for (ActivityController<?> controller : started) if (controller.get() == activity) return (T) controller.recreate().get();
        throw new AssertionError("not started here");
    }

    /** The next activity the app asked to start, started. */
    public static <T extends Activity> T next() {
        // getNextStartedActivity removes the intent it returns, so each started intent is taken
        // only once.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity was started");
        return start(intent);
    }

    /** The app from its start: welcome screen, permissions granted, then the main screen. */
    public static MainActivity startApp() {
        grantPermissions();
        launch();
        // 1.5 s of looper time lets the welcome screen's delayed move to the main screen fire.
        idleFor(1500);
        return next();
    }

    /** Logs in through the login screen the app opens for the personal tab. */
    public static MainActivity startAppLoggedIn() {
        return startAppLoggedIn(USER);
    }

    public static MainActivity startAppLoggedIn(String phone) {
        MainActivity main = startApp();
        // Tapping the personal tab while logged out starts the login screen, which next picks up.
        main.findViewById(R.id.ll_personage).performClick();
        LoginActivity login = next();
        ((TextView) login.findViewById(R.id.et_user_name)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(PASSWORD);
        // Runs the work posted by the text changes before the login tap.
        idleFor(1);
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> { // the clock runs on faster through the login screen's delayed user fetch
            idleFor(100);
            return login.isFinishing();
        });
        // Robolectric does not move window focus by itself, so the return to the main screen is
        // signalled by hand.
        main.onWindowFocusChanged(true);
        idleFor(100);
        return main;
    }

    public static String text(View root, int id) {
        // The id must name a TextView under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

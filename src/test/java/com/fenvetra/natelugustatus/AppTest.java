/*
 * Every subclass runs under Robolectric. Before each test, the base pauses frame callbacks, aligns
 * the storage folders and FileProvider's cache, starts the stub server once, and writes a remote
 * config that points at it. The static helpers then drive the main looper (waitFor, settle), host
 * fragments, collect shown texts, and put relay servers in front of the stub so that tests can
 * make the API fail or redirect. LoadedAd is an interstitial whose outcome on show the test
 * chooses.
 */
package com.fenvetra.natelugustatus;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvetra.natelugustatus.pojo.RemoteConfig;
import com.fenvetra.natelugustatus.utils.UserStatus;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import stubserver.StatusApiServer;

/** Base of the app's tests: one stub API server for the run, with server_link pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so one server serves every test in the JVM. It is started lazily in pointAtServer
     * and never stopped here.
     */
    protected static StatusApiServer server;

    static {
        // Robolectric's JVM does not call itself Dalvik, and Retrofit takes the VM name to decide
        // that it runs on Android and answers on the main thread, as it does on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void pointAtServer() {
        // Frames wait for the clock, which waitFor moves on, so the home screen's endless fab pulse
        // runs frame by frame instead of filling the main looper for ever.
        ShadowChoreographer.setPaused(true);
        // Robolectric gives every test new storage folders, while FileProvider keeps the roots
        // it read first; Pictures sits inside external storage, as on a phone.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Started only on the first test; later tests reuse it.
        if (server == null) {
            server = StatusApiServer.start();
        }
        // Written before every test, which also undoes any relay that an earlier test pointed the
        // config at.
        UserStatus.setRemoteConfig(new RemoteConfig(true, server.baseUrl(), "test"), RuntimeEnvironment.getApplication());
    }

    /**
     * Points server_link at a server in front of the stub server: while refuse holds it answers
     * 500 with no body, otherwise it redirects to the stub server. Stop it when done.
     */
    public static HttpServer relay(AtomicBoolean refuse) throws IOException {
        return relay(ex -> {
            if (!refuse.get()) {
                forward(ex);
                return;
            }
            // A length of -1 sends no body, which gives the bare 500 that the relay promises.
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
    }

    /** Runs the main looper, letting network and background work answer, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition) {
        // Gives up after 30 seconds of wall time and returns false.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Each round moves the main looper's clock on by 20 ms and runs the tasks that are due
            // by then.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // A real pause lets the network and worker threads make progress between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure.
                return false;
            }
        }
        return false;
    }

    /** Lets pending work run for the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition only looks at the wall clock, so settle(500) idles the looper in 20 ms
        // steps until half a second of real time has passed.
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** Hosts a fragment of the app, with its arguments, in a plain activity of the app's theme. */
    public static AppCompatActivity host(Fragment page, Bundle args) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The AppCompat theme must be set before setup runs onCreate.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        page.setArguments(args);
        // commitNow adds the fragment synchronously, so its view exists when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return activity;
    }

    /** Hosts a feed fragment with the "cat" argument, as the app's screens pass it. */
    public static AppCompatActivity host(Fragment page, int cat) {
        Bundle args = new Bundle();
        args.putInt("cat", cat);
        return host(page, args);
    }

    /** The texts of the shown TextViews below the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden or gone view also hides the texts of all its descendants.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Points server_link at a loopback server that answers with the handler; stop it when done. */
    public static HttpServer relay(HttpHandler handler) throws IOException {
        // Port 0 lets the system pick a free loopback port.
        HttpServer relay = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        relay.createContext("/", handler);
        relay.start();
        UserStatus.setRemoteConfig(new RemoteConfig(true,
                server.baseUrl().replaceFirst(":\\d+/$", ":" + relay.getAddress().getPort() + "/"), "test"),
                RuntimeEnvironment.getApplication());
        return relay;
    }

    /** Sends a request that reached a relay on to the stub server. */
    public static void forward(HttpExchange ex) throws IOException {
        // substring(1) drops the path's leading slash, because the base URL already ends in one.
        // For example, /allcat.php redirects to baseUrl plus allcat.php.
        ex.getResponseHeaders().set("Location", server.baseUrl() + ex.getRequestURI().toString().substring(1));
        // A 302 with no body, so a client that follows redirects reaches the stub server.
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    /** An interstitial that a screen has loaded: showing it reports a dismissal, or a failure to show. */
    public static class LoadedAd extends InterstitialAd {
        private final boolean shows;
        /**
         * The screen sets this before calling show. show calls it directly, so it must not be null
         * by then.
         */
        private FullScreenContentCallback callback;

        public LoadedAd(boolean shows) {
            this.shows = shows;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            if (shows) {
                // Both outcomes are reported synchronously, inside the show call.
                callback.onAdDismissedFullScreenContent();
            } else {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown", "test"));
            }
        }
    }
}

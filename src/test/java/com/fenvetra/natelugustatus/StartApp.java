/*
 * Builds the requested activity, or hosts a fragment through host(), then runs pending work with
 * settle(). It then draws the window's decor view into a bitmap and saves it as a PNG, and prints
 * the texts on screen. NATIVE graphics mode makes drawing produce real pixels. The qualifiers fix
 * a 360 by 640 dp xhdpi screen, so every run gives an image of the same size.
 */
package com.fenvetra.natelugustatus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command, not part of the test run. Starts the stub API server, points the app
 * at it, launches an activity (-Dactivity=NAME, default MainActivity; -Daction=ACTION;
 * -Dextra.KEY=VALUE) or hosts a fragment (-Dfragment=NAME; -Darg.KEY=VALUE), lets the network
 * answer (-Dwait=MILLIS), writes target/screen.png and prints the texts on screen. Values written
 * int:N or bool:B are typed; class names are relative to the app package or fully qualified.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity activity;
        String fragment = System.getProperty("fragment");
        if (fragment == null) {
            // asSubclass throws ClassCastException when the named class is not an Activity, before
            // anything is built.
            Class<? extends Activity> type = appClass(System.getProperty("activity", "MainActivity")).asSubclass(Activity.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(bundle("extra."));
            // With no -Daction, setAction(null) leaves the intent without an action.
            intent.setAction(System.getProperty("action"));
            activity = Robolectric.buildActivity(type, intent).setup().get();
        } else {
            // The fragment class must have a no-argument constructor that this code can call. Its
            // arguments come from the arg. properties.
            activity = host((Fragment) appClass(fragment).getDeclaredConstructor().newInstance(), bundle("arg."));
        }
        settle(Long.getLong("wait", 3000));
        View root = activity.getWindow().getDecorView();
        // Size comes from the laid-out decor view. For example, 360 by 640 dp at xhdpi, twice
        // mdpi, gives at most 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
        for (String text : texts(root)) {
            System.out.println(text);
        }
    }

    private static Class<?> appClass(String name) throws ClassNotFoundException {
        try {
            // Names are tried inside the app package first, so "downloader.VideoFragmentNew"
            // works. A fully qualified name fails here and resolves in the second lookup.
            return Class.forName("com.fenvetra.natelugustatus." + name);
        } catch (ClassNotFoundException e) {
            return Class.forName(name);
        }
    }

    private static Bundle bundle(String prefix) {
        Bundle bundle = new Bundle();
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                // For example, -Dextra.from=int:10 gives the int extra "from" = 10, and
                // -Darg.url=x gives the string argument "url" = "x".
                String name = key.substring(prefix.length());
                String value = System.getProperty(key);
                if (value.startsWith("int:")) {
                    // A malformed int: value throws NumberFormatException. bool: takes any text,
                    // and anything other than true, in any case, gives false.
                    bundle.putInt(name, Integer.parseInt(value.substring(4)));
                } else if (value.startsWith("bool:")) {
                    bundle.putBoolean(name, Boolean.parseBoolean(value.substring(5)));
                } else {
                    bundle.putString(name, value);
                }
            }
        }
        return bundle;
    }
}

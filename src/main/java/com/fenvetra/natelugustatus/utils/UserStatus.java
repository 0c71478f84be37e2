/*
 * Persists small settings and flags in SharedPreferences, mostly as static getter and setter
 * pairs. Each method reopens its named preferences file on every call, and each getter returns a
 * fixed default when nothing is stored. Setters write with commit, which finishes the disk write
 * before returning; the returned success flag is ignored. The config and remote-config methods
 * open their files through MyApplication.getInstance() and never use the Context passed in.
 */
package com.fenvetra.natelugustatus.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.fenvetra.natelugustatus.MyApplication;
import com.fenvetra.natelugustatus.pojo.AppConfig;
import com.fenvetra.natelugustatus.pojo.RemoteConfig;

public class UserStatus {
    /**
     * Every method overwrites this handle with the file it just opened before using it, so no
     * value carries over between calls.
     */
    static SharedPreferences sp;
    public static boolean getUserStatus(Context context) {
        sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Defaults to false until setUserStatus stores a flag.
        return sp.getBoolean("skip", false);
    }
    public static void setUserStatus(boolean flag, Context context) {
        sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("skip", flag);
        editor.commit();
    }
    public static void setFCMID(String fcmId, Context context) {
        // Kept in its own "FCM" file. getFCMID returns an empty string until this has run.
        sp = context.getSharedPreferences("FCM", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("fcmid", fcmId);
        editor.commit();
    }
    public static String getFCMID(Context context) {
        sp = context.getSharedPreferences("FCM", Context.MODE_PRIVATE);
        return sp.getString("fcmid", "");
    }
    public static boolean getRateStatus(Context context) {
        // Defaults to false until setRateStatus stores true.
        sp = context.getSharedPreferences("rate", Context.MODE_PRIVATE);
        return sp.getBoolean("done", false);
    }
    public static void setRateStatus(boolean flag, Context context) {
        sp = context.getSharedPreferences("rate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("done", flag);
        editor.commit();
    }
    public static int getDay(Context context) {
        sp = context.getSharedPreferences("date", Context.MODE_PRIVATE);
        // Defaults to 0 when no day has been saved.
        return sp.getInt("day", 0);
    }
    public static void setDay(int day, Context context) {
        sp = context.getSharedPreferences("date", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("day", day);
        editor.commit();
    }
    /**
     * Stores each AppConfig field under its own key in "config". getConfig rebuilds an AppConfig
     * from the same keys, so a field added here must also be read there, at the matching position
     * in the constructor.
     */
    public static void setConfig(AppConfig appConfig, Context context) {
        sp = MyApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("update", appConfig.getUpdate());
        editor.putString("image", appConfig.getImage());
        editor.putString("poststring", appConfig.getPoststring());
        editor.putString("sharestring", appConfig.getSharestring());
        editor.putString("updatestring", appConfig.getUpdatestring());
        editor.putString("adimage", appConfig.getAdimage());
        editor.putString("adurl", appConfig.getAdurl());
        editor.commit();
    }
    public static AppConfig getConfig(Context context) {
        sp = MyApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
        // Without a saved config, update is 1 and the share string is "Telugu Status". ShareUtil's
        // messages therefore always have a share string, even before setConfig runs.
        return new AppConfig(sp.getInt("update",1),sp.getString("image","http://media.example/thirdmarathi/web/web.jpg"),sp.getString("poststring","Share your Mind"),sp.getString("sharestring","Telugu Status"),sp.getString("updatestring","Update available for this Application"),sp.getString("adimage","http://media.example/web/adfont.png"),sp.getString("adurl","https://play.google.com/store/apps/details?id=com.fenvetra.natelugustatus"));
    }
    /**
     * Reads the "splash" file, separate from "config", so the config image and this image are
     * stored independently.
     */
    public static String getMainImage(Context context) {
        sp = context.getSharedPreferences("splash", Context.MODE_PRIVATE);
        return sp.getString("image", "http://splash.example/tachan/wish.png");
    }
    public static void setMainImage(String image, Context context) {
        sp = context.getSharedPreferences("splash", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("image", image);
        editor.commit();
    }
    /**
     * Writes 0 to mark the first run done. getFirst defaults to 1, so 1 means setFirst has not
     * run. The tutorial and fab flags below work the other way: they default to 0 and are set to
     * 1.
     */
    public static void setFirst(Context context) {
        sp = context.getSharedPreferences("First", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("first", 0);
        editor.commit();
    }
    public static int getFirst(Context context) {
        sp = context.getSharedPreferences("First", Context.MODE_PRIVATE);
        return sp.getInt("first", 1);
    }
    public static void setFirstCatTuto(Context context) {
        sp = context.getSharedPreferences("First", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("firstcat", 1);
        editor.commit();
    }
    public static int getFirstCatTuto(Context context) {
        sp = context.getSharedPreferences("First", Context.MODE_PRIVATE);
        return sp.getInt("firstcat", 0);
    }
    public static void setFirstMainTuto(Context context) {
        sp = context.getSharedPreferences("First", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("firstmain", 1);
        editor.commit();
    }
    public static int getFirstMainTuto(Context context) {
        sp = context.getSharedPreferences("First", Context.MODE_PRIVATE);
        return sp.getInt("firstmain", 0);
    }
    /**
     * This flag lives in its own "FirstMute" file, unlike the other tutorial flags in "First".
     */
    public static void setFirstMute(Context context) {
        sp = context.getSharedPreferences("FirstMute", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("firstmainmute", 1);
        editor.commit();
    }
    public static int getFirstMute(Context context) {
        sp = context.getSharedPreferences("FirstMute", Context.MODE_PRIVATE);
        return sp.getInt("firstmainmute", 0);
    }
    public static void setFirstVFITuto(Context context) {
        sp = context.getSharedPreferences("First", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("firstvfi", 1);
        editor.commit();
    }
    public static int getFirstVFITuto(Context context) {
        sp = context.getSharedPreferences("First", Context.MODE_PRIVATE);
        return sp.getInt("firstvfi", 0);
    }
    public static void setFirstVFTuto(Context context) {
        sp = context.getSharedPreferences("First", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("firstvf", 1);
        editor.commit();
    }
    public static int getFirstVFTuto(Context context) {
        sp = context.getSharedPreferences("First", Context.MODE_PRIVATE);
        return sp.getInt("firstvf", 0);
    }
    /**
     * Also stored in "First" under a separate key, so it does not disturb the tutorial flags.
     */
    public static void setCustomFab(Context context) {
        sp = context.getSharedPreferences("First", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("customfab", 1);
        editor.commit();
    }
    public static int getCustomFab(Context context) {
        sp = context.getSharedPreferences("First", Context.MODE_PRIVATE);
        return sp.getInt("customfab", 0);
    }
    /**
     * Three independent line-count settings, in the "lines", "statuslines" and "videolines" files,
     * each defaulting to 2.
     */
    public static int getLine(Context context) {
        sp = context.getSharedPreferences("lines",Context.MODE_PRIVATE);
        return sp.getInt("line", 2 );
    }
    public static void setLine(int lines,Context context) {
        sp =context.getSharedPreferences("lines",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("line", lines);
        editor.commit();
    }
    /**
     * Kept in the "notimute" file and defaults to false.
     */
    public static boolean getMute(Context context) {
        sp =context.getSharedPreferences("notimute", Context.MODE_PRIVATE);
        return sp.getBoolean("mute", false);
    }
    public static void setMute(boolean flag,Context context) {
        sp =context.getSharedPreferences("notimute", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("mute", flag);
        editor.commit();
    }
    public static int getLineStatus(Context context) {
        sp = context.getSharedPreferences("statuslines",Context.MODE_PRIVATE);
        return sp.getInt("statusline", 2);
    }
    public static void setLineStatus(int lines,Context context) {
        sp =context.getSharedPreferences("statuslines",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("statusline", lines);
        editor.commit();
    }
    public static int getLineVideo(Context context) {
        sp = context.getSharedPreferences("videolines",Context.MODE_PRIVATE);
        return sp.getInt("videoline",  2);
    }
    public static void setLineVideo(int lines,Context context) {
        sp =context.getSharedPreferences("videolines",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("videoline", lines);
        editor.commit();
    }
    /**
     * Any non-null active NetworkInfo counts as connected; its connection state is not queried.
     */
    public static boolean isNetworkConnected( Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null; // an active network exists
    }
    public static RemoteConfig getRemoteConfig(Context context) {
        sp = MyApplication.getInstance().getSharedPreferences("remoteconfig", Context.MODE_PRIVATE);
        // server_status defaults to true, so the server counts as available until a saved remote
        // config says otherwise.
        return new RemoteConfig(sp.getBoolean("server_status", true),sp.getString("server_link", "http://api.example/telugu/thirdtelugu/"),sp.getString("api_key", "YOUR_API_KEY"));
    }
    /**
     * Writes the same three keys that getRemoteConfig reads. Keep the names in step when either
     * method changes.
     */
    public static void setRemoteConfig(RemoteConfig remoteConfig, Context context) {
        sp = MyApplication.getInstance().getSharedPreferences("remoteconfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("server_status", remoteConfig.isServer_status());
        editor.putString("server_link", remoteConfig.getServer_link());
        editor.putString("api_key", remoteConfig.getApi_key());
        editor.commit();
    }
    /**
     * Reads "apikey" from the "key" file, which no method in this class writes. It is separate
     * from the api_key stored with the remote config.
     */
    public static String getKey(Context context) {
        sp = context.getSharedPreferences("key", Context.MODE_PRIVATE);
        return sp.getString("apikey", "YOUR_API_KEY");
    }
}

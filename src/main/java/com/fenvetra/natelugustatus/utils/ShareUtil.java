/*
 * Builds and hands off share payloads. Text goes to the clipboard or to an ACTION_SEND intent.
 * Bitmaps are first written as quality-100 JPEGs into Pictures/TeluguStatusNew, then offered to
 * other apps through a FileProvider content URI. Most messages end with the share string from
 * UserStatus.getConfig plus " :- " and the caller's appName, so the stored config shapes each
 * payload. Each image method follows the same order: create the folder, compress to the file,
 * build the URI, then start the intent. Methods aimed at one package first check it with
 * isWhatsappInstalled.
 */
package com.fenvetra.natelugustatus.utils;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.ClipboardManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fenvetra.natelugustatus.R;

import toast.Toaster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Date;

public class ShareUtil {
    /**
     * Read once when the class loads. copyText compares it with HONEYCOMB to choose between the
     * two clipboard APIs.
     */
    static int sdk = Build.VERSION.SDK_INT;

    /**
     * Puts text, a blank line, the configured share string, " :- " and appName on the clipboard,
     * but the toast shows only the raw text. Example: text "Hi", share string "Telugu Status" and
     * appName "App" give "Hi\n\nTelugu Status :- App". Below HONEYCOMB it uses the older
     * android.text.ClipboardManager.setText; from HONEYCOMB on it wraps the same string in a
     * plain-text ClipData labelled "Clip".
     */
    public static void copyText(String text, Context context, String appName) {
        if (sdk < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text+"\n\n"+UserStatus.getConfig(context).getSharestring()+ " :- "+appName);
            Toaster.normal(context, "" + text, Toast.LENGTH_SHORT).show();
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Clip", text+"\n\n"+UserStatus.getConfig(context).getSharestring()+" :- "+appName);
            Toaster.normal(context, "" + text, Toast.LENGTH_SHORT).show();
            clipboard.setPrimaryClip(clip);
        }
    }


    public static void galleryAddPic(String currentpath, Context context) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(currentpath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Returns true only when the package named by packageName resolves; NameNotFoundException is
     * the not-installed case.
     */
    public static boolean isWhatsappInstalled(String packageName, Context context) {
        PackageManager packageManager = context.getPackageManager();
        boolean whatsappInstalled;
        try {
            // The returned PackageInfo is discarded; the call only matters for whether it throws
            // NameNotFoundException.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            whatsappInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            whatsappInstalled = false;
        }
        return whatsappInstalled;
    }

    /**
     * Returns a new bitmap the size of bitmap1. It draws bitmap1 first, then bitmap2 scaled to a
     * square at the bottom-left, the app name in white 24-size text there, and the play_get
     * drawable at the bottom-right. Example, for a 1000x800 bitmap1: bitmap2 becomes 150x150 at
     * left 20, top 800-174=626; the text baseline is at y 776; play_get becomes 150x45 at left
     * 846, top 731.
     */
    public static Bitmap overlayBitmapToCenter(Bitmap bitmap1, Bitmap bitmap2, Context context) {
        String appName = context.getResources().getString(R.string.app_name);
        Bitmap small = BitmapFactory.decodeResource(context.getResources(), R.drawable.play_get);
        int bitmap1Width = bitmap1.getWidth();
        int bitmap1Height = bitmap1.getHeight();
        int bitmap2Width = (int) (bitmap1Width * 0.15);
        // The height is also taken from bitmap1's width, so bitmap2 is forced square whatever its
        // own aspect ratio.
        int bitmap2Height = (int) (bitmap1Width * 0.15);
        bitmap2 = Bitmap.createScaledBitmap(bitmap2, bitmap2Width, bitmap2Height, false);

        int bitmap3Width = bitmap2.getWidth();
        // The badge keeps bitmap2's width and takes 30% of its height, truncated. With a square
        // bitmap2 that makes a strip of about 10:3, e.g. 150 wide gives 45 high.
        int bitmap3Height = (int) (bitmap2.getHeight() * 0.3);
        Bitmap small2 = Bitmap.createScaledBitmap(small, bitmap3Width, bitmap3Height, false);

        int smallWidth2 = small2.getWidth();
        int smallHeight2 = small2.getHeight();

        Paint paint = new Paint();
        paint.setColor(Color.WHITE); // Text Color
        paint.setTextSize(24);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        // bitmap2's top sits its own height plus 24 above the bottom. Its bottom edge therefore
        // meets the text baseline, and the app name, drawn afterwards, covers its lower part.
        int x = bitmap2Height + 24;
        float left = (float) (bitmap1.getWidth() * 0.02);

        // The badge sits 4 px from the right edge and 24 px above the bottom, the same 24 px gap
        // the text baseline keeps.
        float left2 = bitmap1.getWidth() - smallWidth2 - 4;
        float top2 = bitmap1.getHeight() - smallHeight2 - 24;

        // Drawing into a fresh bitmap leaves the caller's bitmap1 unchanged. Each later draw
        // paints over the earlier ones.
        Bitmap bmOverlay = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), bitmap1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bitmap1, new Matrix(), null);
        canvas.drawBitmap(bitmap2, left, bitmap1Height - x, null);
        canvas.drawText(appName, left, bitmap1Height - 24, paint); // paint defines the text color, stroke and size
        canvas.drawBitmap(small2, left2, top2, null);

        return bmOverlay;
    }

    /**
     * Writes img as a quality-100 JPEG into Pictures/TeluguStatusNew and returns its absolute
     * path. Returns null when the folder is missing and cannot be created, or the write fails.
     */
    public static String saveImage(Bitmap img, Context context) {
        // The name comes from the current millisecond time, so saves made in different
        // milliseconds get different files.
        String imageFileName = "KS21_" + System.currentTimeMillis() + ".jpg";
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/TeluguStatusNew";
        OutputStream output;
        // dirmk starts true so an existing folder counts as ready. Only a failed mkdirs skips the
        // write, and the method then returns null.
        boolean dirmk = true;
        File path = new File(dir);
        if (!path.exists()) {
            dirmk = path.mkdirs();
        }
        String filpath = null;
        if (dirmk) {
            File file = new File(path, imageFileName); // the File to save to
            filpath = file.getAbsolutePath();
            try {
                output = new FileOutputStream(file); // Compress into JPEG format image at quality 100
                img.compress(Bitmap.CompressFormat.JPEG, 100, output);
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // Runs only after the write succeeded.
            galleryAddPic(filpath, context);
            Toaster.normal(context, "IMAGE SAVED At: " + filpath, Toast.LENGTH_LONG).show();
        }
        return filpath;
    }

    /**
     * Shares the configured share string and, on the next line, the appUrl string resource as
     * text/plain. Unlike the other text shares it adds no appName. The intent is started directly,
     * without createChooser.
     */
    public static void shareApp(Context context) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, UserStatus.getConfig(context).getSharestring() + "\n" + context.getResources().getString(R.string.appUrl));
        shareIntent.setType("text/plain");
        context.startActivity(shareIntent);
    }

    /**
     * Saves img as saveImage does and offers it to any app that accepts images. Nothing is sent
     * when the folder cannot be created or the image cannot be written.
     */
    public static String shareImage(Bitmap img, Context context, String appName) {
        // Same folder and naming as saveImage, but this path neither runs the media scanner nor
        // shows a toast.
        String imageFileName = "KS21_" + new Date().getTime() + ".jpg";
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/TeluguStatusNew";
        OutputStream output;
        boolean dirmk = true;
        File path = new File(dir);
        if (!path.exists()) {
            dirmk = path.mkdirs();
        }
        String filpath = null;
        Uri photoURI = null;

        if (dirmk) {

            File file = new File(path, imageFileName); // the File to save to
            filpath = file.getAbsolutePath();
            try {
                output = new FileOutputStream(file); // Compress into JPEG format image at quality 100
                img.compress(Bitmap.CompressFormat.JPEG, 100, output);
                output.close();
                // getUriForFile throws IllegalArgumentException if the file lies outside the
                // provider's configured paths. That lands in the catch and returns null even
                // though the JPEG has already been written.
                photoURI = FileProvider.getUriForFile(context,
                        "com.fenvetra.natelugustatus",
                        file);


            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            // The intent is built only after the try completes, so both the file write and the URI
            // lookup succeeded before anything is sent.
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + appName);
            share.putExtra(Intent.EXTRA_STREAM, photoURI);
            share.setType("image/*");
            // Lets the receiving app read the content URI, which it gets only through this grant.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.app_name)));
        }
        return filpath;
    }

    /**
     * Tries com.whatsapp first, then com.whatsapp.w4b, and saves and sends the image to the first
     * one found. If neither is installed it toasts and returns the text "WhatsApp not Installed"
     * instead of a path, so a non-null return is not always a file path. Each found branch returns
     * null on a failed folder, write or URI step, and the file path otherwise.
     */
    public static String shareImageWhatsapp(Bitmap img, Context context, String appName) {
        if (isWhatsappInstalled("com.whatsapp", context)) {
            String imageFileName = "KS21_" + new Date().getTime() + ".jpg";
            String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/TeluguStatusNew";
            OutputStream output;
            boolean dirmk = true;
            File path = new File(dir);
            if (!path.exists()) {
                dirmk = path.mkdirs();
            }
            String filpath = null;
            Uri photoURI = null;

            if (dirmk) {

                File file = new File(path, imageFileName); // the File to save to
                filpath = file.getAbsolutePath();
                try {
                    output = new FileOutputStream(file); // Compress into JPEG format image at quality 100
                    img.compress(Bitmap.CompressFormat.JPEG, 100, output);
                    output.close();
                    photoURI = FileProvider.getUriForFile(context,
                            "com.fenvetra.natelugustatus",
                            file);
                    Log.e("URI", photoURI.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + appName);
                // setPackage pins the intent to that package, so the chooser offers only that
                // app's matching activities.
                share.setPackage("com.whatsapp");
                share.putExtra(Intent.EXTRA_STREAM, photoURI);
                share.setType("image/*");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // This branch titles the chooser with a fixed string; the w4b branch uses the
                // app_name resource.
                context.startActivity(Intent.createChooser(share, "Telugu Status"));
            }
            return filpath;
        } else if (isWhatsappInstalled("com.whatsapp.w4b", context)) {
            String imageFileName = "KS21_" + new Date().getTime() + ".jpg";
            String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/TeluguStatusNew";
            OutputStream output;
            boolean dirmk = true;
            File path = new File(dir);
            if (!path.exists()) {
                dirmk = path.mkdirs();
            }
            String filpath = null;
            Uri photoURI = null;

            if (dirmk) {

                File file = new File(path, imageFileName); // the File to save to
                filpath = file.getAbsolutePath();
                try {
                    output = new FileOutputStream(file); // Compress into JPEG format image at quality 100
                    img.compress(Bitmap.CompressFormat.JPEG, 100, output);
                    output.close();
                    photoURI = FileProvider.getUriForFile(context,
                            "com.fenvetra.natelugustatus",
                            file);
                    Log.e("URI", photoURI.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + appName);
                share.setPackage("com.whatsapp.w4b");
                share.putExtra(Intent.EXTRA_STREAM, photoURI);
                share.setType("image/*");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.app_name)));
            }
            return filpath;
        } else {
            Toaster.normal(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
            return "WhatsApp not Installed";
        }
    }

    /**
     * Decorates img with overlayBitmapToCenter, using the launcher icon as the square mark, then
     * saves and shares the decorated copy the same way shareImage does.
     */
    public static String shareImageWithOverlay(Bitmap img, Context context, String appName) {
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher);
        Bitmap bitmap = overlayBitmapToCenter(img, icon, context);
        String imageFileName = "KS21_" + new Date().getTime() + ".jpg";
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/TeluguStatusNew";
        OutputStream output;
        boolean dirmk = true;
        File path = new File(dir);
        if (!path.exists()) {
            dirmk = path.mkdirs();
        }
        String filpath = null;
        Uri photoURI = null;
        if (dirmk) {

            File file = new File(path, imageFileName); // the File to save to
            filpath = file.getAbsolutePath();
            try {
                output = new FileOutputStream(file); // Compress into JPEG format image at quality 100
                // Compresses the overlaid bitmap, not img, so the saved file carries the icon, the
                // app name and the badge.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                output.close();
                photoURI = FileProvider.getUriForFile(context,
                        "com.fenvetra.natelugustatus",
                        file);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }


            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + appName);
            share.putExtra(Intent.EXTRA_STREAM, photoURI);
            share.setType("image/*");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.app_name)));
        }
        return filpath;
    }

    /**
     * Shares text, a blank line, the share string and " :- appName" as text/plain, started
     * directly without a chooser.
     */
    public static void shareText(String text, Context context, String appName) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + appName);
        shareIntent.setType("text/plain");
        context.startActivity(shareIntent);
    }

    /**
     * Sends the same message as shareText, pinned to com.whatsapp when installed and otherwise to
     * com.whatsapp.w4b. If neither is found it shows a warning toast and sends nothing.
     */
    public static void shareTextWhatsapp(String text, Context context, String appName) {
        if (isWhatsappInstalled("com.whatsapp", context)) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + appName);
            shareIntent.setType("text/plain");
            context.startActivity(shareIntent);
        } else if (isWhatsappInstalled("com.whatsapp.w4b", context)) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp.w4b");
            shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\n\n" + UserStatus.getConfig(context).getSharestring() + " :- " + appName);
            shareIntent.setType("text/plain");
            context.startActivity(shareIntent);
        }else {
            Toaster.warning(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

}

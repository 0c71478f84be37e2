/*
 * Downloads a remote file into a folder under the shared Pictures directory, shows its progress,
 * then shares it, sends it to WhatsApp or just confirms the download. executeDownloadTask starts
 * the inner AsyncTask. Its onPreExecute shows the progress layout through setDownloading(true).
 * doInBackground reuses an already saved file or streams the URL to disk, sets the shared path
 * field and has the file scanned into the media store. onPostExecute hides the progress and picks
 * an action from share_app. The path field, preset by the constructor, carries the result, since
 * doInBackground always returns null.
 */
package com.fenvetra.natelugustatus.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fenvetra.natelugustatus.MyApplication;
import com.fenvetra.natelugustatus.R;

import toast.Toaster;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadFiles {
    RelativeLayout relative_layout_progress_fragement_video;
    Context context;
    /**
     * Appended to the saved file name, so the same name with different ids gives separate files.
     */
    int id;
    /**
     * Preset by the constructor, then overwritten by doInBackground with the saved file's full
     * path, or set to null on failure; onPostExecute reads it to choose what to share.
     */
    String path;
    /**
     * Added after a newline to the configured share text in both share methods.
     */
    String catshare;
    /**
     * Fallback file, shared in onPostExecute only when path is null and this file exists.
     */
    String local;
    /**
     * MIME type given to both share intents.
     */
    private String type;
    /**
     * Null unless the second constructor is used; every use checks for null first.
     */
    Dialog dialog;
    LinearLayout downloadlayout;
    private ProgressBar progress_bar_fragement_video;
    private TextView text_view_progress_fragement_video;
    private Boolean downloading = false;
    /**
     * Values a caller passes as share_app to pick the action taken after the download.
     */
    private final static String SHARE_ID="com.android.all";
    private final static String DOWNLOAD_ID="com.android.download";
    private final static String WHATSAPP_ID="com.whatsapp";
    private final static String BUISNESS_WHATSAPP_ID="com.whatsapp.w4b";



    /**
     * Leaves dialog and downloadlayout null, so setDownloading only toggles the progress layout.
     */
    public DownloadFiles(Context context, int id, String path, final String local, String type, RelativeLayout relative_layout_progress_fragement_video, TextView text_view_progress_fragement_video, ProgressBar progress_bar_fragement_video, String catshare) {
        this.context = context;
        this.id = id;
        this.path = path;
        this.local = local;
        this.type = type;
        this.relative_layout_progress_fragement_video = relative_layout_progress_fragement_video;
        this.text_view_progress_fragement_video = text_view_progress_fragement_video;
        this.progress_bar_fragement_video = progress_bar_fragement_video;
        this.catshare = catshare;
    }

    public DownloadFiles(Context context, int id, String path, final String local, String type, RelativeLayout relative_layout_progress_fragement_video, TextView text_view_progress_fragement_video, ProgressBar progress_bar_fragement_video, String catshare, Dialog dialog, LinearLayout downloadlayout) {
        this.context = context;
        this.id = id;
        this.path = path;
        this.local = local;
        this.type = type;
        this.relative_layout_progress_fragement_video = relative_layout_progress_fragement_video;
        this.text_view_progress_fragement_video = text_view_progress_fragement_video;
        this.progress_bar_fragement_video = progress_bar_fragement_video;
        this.catshare = catshare;
        this.dialog = dialog;
        this.downloadlayout = downloadlayout;
    }

    public void executeDownloadTask(String filePath, String imageName, String ext, String share_app) {
        // onPreExecute sets downloading synchronously inside executeOnExecutor, so a second call
        // made right after the first already sees true and is ignored.
        if (!downloading) {
            // The fourth argument, 0, becomes position in doInBackground; THREAD_POOL_EXECUTOR
            // lets this task run alongside other AsyncTasks instead of queuing behind them on the
            // serial default executor.
            new DownloadFileFromURL().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, filePath, imageName, ext, 0, share_app);
        }
    }

    /**
     * While true, the progress layout is shown, downloadlayout is hidden and an outside touch
     * cannot dismiss the dialog; false reverses all three. It touches views, so it must run on the
     * UI thread, as all the task callbacks that call it do.
     */
    public void setDownloading(Boolean downloading) {
        if (downloading) {
            relative_layout_progress_fragement_video.setVisibility(View.VISIBLE);
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
            }
            if (downloadlayout != null) {
                downloadlayout.setVisibility(View.GONE);
            }
        } else {
            relative_layout_progress_fragement_video.setVisibility(View.GONE);
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(true);
            }
            if (downloadlayout != null) {
                downloadlayout.setVisibility(View.VISIBLE);
            }
        }
        this.downloading = downloading;
    }

    public void setProgressValue(int progress) {
        progress_bar_fragement_video.setProgress(progress);
        // E.g. 42 gives the downloading string followed by " 42 %".
        text_view_progress_fragement_video.setText(context.getResources().getString(R.string.downloading) + " " + progress + " %");
    }

    class DownloadFileFromURL extends AsyncTask<Object, String, String> {

        /**
         * Last progress text shown; "-100" is never published, so the first update always gets
         * through.
         */
        private String old = "-100";
        /**
         * Cleared by onCancelled; the download loop only logs when it is false.
         */
        private boolean runing = true;

        /**
         * Before starting background thread show the progress layout
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            setDownloading(true);
        }

        /**
         * Downloading the file in background thread
         */
        @Override
        protected String doInBackground(Object... params) {
            int count;
            // The file being written, so a download cut short can take its partial file away.
            File image = null;
            try {
                // The params order is fixed by executeDownloadTask: URL, name, extension,
                // position, share_app. A malformed URL throws here and ends in the catch.
                URL url = new URL((String) params[0]);
                String imageNameUnique = (String) params[1];
                String ext = (String) params[2];
                position = (int) params[3];
                share_app = (String) params[4];

                Log.e("v", (String) params[0]);
                String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/TeluguStatusNew/";
                // E.g. name "cat/42", id 7 and ext ".mp4" give "cat_42_7.mp4" in
                // Pictures/TeluguStatusNew; replacing "/" keeps the name from naming a subfolder.
                File file = new File(dir + imageNameUnique.replace("/", "_") + "_" + id + ext);
                // A file saved earlier is reused with no network access; it is only rescanned and
                // its path set.
                if (file.exists()) {
                    MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{dir + imageNameUnique.replace("/", "_") + "_" + id + ext}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
                    // Announces the file to the media scanner by broadcast as well as through
                    // MediaScannerConnection.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(dir + imageNameUnique.replace("/", "_") + "_" + id + ext)));
                    context.sendBroadcast(intent);
                    path = dir + imageNameUnique.replace("/", "_") + "_" + id + ext;
                    Log.e("path", path);
                } else {
                    URLConnection conection = url.openConnection();
                    // Asking for the identity encoding keeps the response uncompressed, so the
                    // Content-Length used for progress counts the same bytes that are read.
                    conection.setRequestProperty("Accept-Encoding", "identity");
                    conection.connect();
                    // getting file length
                    int lenghtOfFile = conection.getContentLength();

                    // getContentLength gives -1 when the server sends no length, which the
                    // progress check below allows for.
                    Log.e("lenghtOfFile", "" + lenghtOfFile);
                    // input stream to read file - with 8k buffer
                    InputStream input = new BufferedInputStream(conection.getInputStream(), 8192);


                    // The directory is made only after the connection succeeds. Failure to create
                    // it is just logged, and the FileOutputStream below then throws into the
                    // catch.
                    boolean success = dir_exists(dir);
                    if (!success) {
                        File imagesDir = new File(dir);
                        if (imagesDir.mkdirs()) {
                            Log.e("dir", "is created 1");
                        } else {
                            Log.e("dir", "not created 1");
                        }

                        if (imagesDir.mkdir()) {
                            Log.e("dir", "is created 2");
                        } else {
                            Log.e("dir", "not created 2");
                        }

                    } else {
                        Log.e("dir", "is exist");
                    }
                    image = new File(dir + imageNameUnique.replace("/", "_") + "_" + id + ext);
                    // Checked again after connecting; if the file appeared meanwhile, nothing is
                    // written and it is only scanned.
                    if (!image.exists()) {
                        Log.e("dir", "file is exist");
                        // Output stream to write file
                        OutputStream output = new FileOutputStream(dir + imageNameUnique.replace("/", "_") + "_" + id + ext);
                        // Reads 1024 bytes at a time from the 8192-byte buffered stream. total is
                        // a long, so total * 100 cannot overflow; e.g. 512 of 2048 bytes publishes
                        // "25".
                        byte data[] = new byte[1024];
                        long total = 0;
                        while ((count = input.read(data)) != -1) {
                            total += count;
                            // publishing the progress....
                            // After this onProgressUpdate will be called
                            // Without a content length (-1) there is no percentage to show.
                            if (lenghtOfFile > 0) publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                            // writing data to file
                            output.write(data, 0, count);
                            if (!runing) {
                                Log.e("v", "not rurning");
                            }
                        }
                        // flushing output
                        output.flush();
                        // closing streams
                        output.close();
                        input.close();
                    }
                    // Runs whether the file was just written or found after connecting, so the
                    // gallery picks it up either way.
                    MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{dir + imageNameUnique.replace("/", "_") + "_" + id + ext}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(dir + imageNameUnique.replace("/", "_") + "_" + id + ext)));
                    context.sendBroadcast(intent);
                    path = dir + imageNameUnique.replace("/", "_") + "_" + id + ext;
                    Log.e("path", path);
                }

            } catch (Exception e) {
                Log.e("ex", "" + e);
                // A failed download leaves no file to share: a partial one would pass for complete
                // on the next call, and path, which the caller may have preset, must not name one.
                if (image != null) image.delete();
                path = null;
            }
            // The result is always null; the outcome travels in the path field instead.
            return null;
        }

        /**
         * True only for an existing directory; a plain file at that path gives false.
         */
        public boolean dir_exists(String dir_path) {
            boolean ret = false;
            File dir = new File(dir_path);
            if (dir.exists() && dir.isDirectory())
                ret = true;
            return ret;
        }

        /**
         * AsyncTask calls this instead of onPostExecute once a cancelled task's background work
         * returns, so the progress layout is not hidden and no share is started then.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            runing = false;
        }

        /**
         * Set by doInBackground from params and read by onPostExecute to choose the action.
         */
        private String share_app;
        private int position;

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            try {

                // Repeated percentages are skipped, so the views change at most once per distinct
                // value from 0 to 100, however many reads there are.
                if (!progress[0].equals(old)) {
                    old = progress[0];
                    Log.e("download", progress[0] + "%");
                    setDownloading(true);
                    setProgressValue(Integer.parseInt(progress[0]));
                }
            }catch (Exception e)
            {

            }



        }

        @Override
        protected void onPostExecute(String fileName) {
            // hide the progress layout after the file was downloaded
            setDownloading(false);
            // A null path means nothing was downloaded or found. The local path, if it names a
            // file, is used instead. A share_app other than the three ids does nothing.
            if (path == null) {
                if (local != null && new File(local).exists()) {
                    Log.e("In Local", "HH");
                    switch (share_app){
                        case SHARE_ID:
                            share(local);
                            break;
                        case DOWNLOAD_ID:
                            download();
                            break;
                        case WHATSAPP_ID:
                            shareWhatsapp(local);
                            break;
                    }

                } else {
                    try {
                        // Reached when the download failed and local is null or names no file.
                        Toaster.error(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT,  true).show();
                    }catch (Exception e){}
                }
            } else {
                Log.e("In Path", "HH");
                switch (share_app){
                    case SHARE_ID:
                        share(path);
                        break;
                    case DOWNLOAD_ID:
                        download();
                        break;
                    case WHATSAPP_ID:
                        shareWhatsapp(path);
                        break;
                }
            }
        }

        /**
         * Only reports success and closes the dialog; no file is touched here.
         */
        private void download() {
            Toaster.success(MyApplication.getInstance(), context.getResources().getString(R.string.images_downloaded), Toast.LENGTH_LONG).show();

            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public void share(String path) {
            // The authority must match a FileProvider declared by the app, and the file must lie
            // under a path it exposes, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, "com.fenvetra.natelugustatus", new File(path));
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);

            // E.g. a configured string "Get the app" and catshare "Love" give the two joined by a
            // newline.
            String share_string = UserStatus.getConfig(context).getSharestring() + "\n" + catshare;
            Log.e("ShareString", share_string);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, share_string);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);

            sharingIntent.setType(type);

            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            try {
                // The chooser lists every app that accepts the type, titled with a space and the
                // app name.
                context.startActivity(Intent.createChooser(sharingIntent, " " + context.getResources().getString(R.string.app_name)));
            } catch (ActivityNotFoundException ex) {
                Toaster.error(MyApplication.getInstance(), context.getResources().getString(R.string.app_not_installed), Toast.LENGTH_LONG).show();
            }

            // The dialog is closed whether or not an app was found.
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public void shareWhatsapp(String path) {
            Uri uri = null;
            try {
                // Same authority as share(); on failure the stack trace is printed.
                uri = FileProvider.getUriForFile(context, "com.fenvetra.natelugustatus", new File(path));

            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("URI", uri.toString());
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            // Targets the WhatsApp package directly, with no chooser; startActivity throws
            // ActivityNotFoundException when it is not installed.
            sharingIntent.setPackage("com.whatsapp");
            String share_string = UserStatus.getConfig(context).getSharestring() + "\n" + catshare;
            sharingIntent.putExtra(Intent.EXTRA_TEXT, share_string);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sharingIntent.setType(type);
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            try {
                context.startActivity(sharingIntent);
            } catch (android.content.ActivityNotFoundException ex) {
                sharingIntent.setPackage("com.whatsapp.w4b"); // fall back to WhatsApp Business
                try {
                    context.startActivity(sharingIntent);
                } catch (android.content.ActivityNotFoundException ex1) {
                    // Reached only when neither WhatsApp package can take the intent.
                    Toaster.error(MyApplication.getInstance(), context.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_LONG).show();
                }
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }


    }
}

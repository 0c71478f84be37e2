/*
 * doInBackground opens the connection, streams the body into the target file while publishing
 * percentages, and returns the file or null. onProgressUpdate and onPostExecute pass those results
 * to the listener on the main thread. status is the only callback made from the background thread,
 * just before the result is returned.
 */
package com.fenvetra.natelugustatus.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into Pictures/TeluguStatusNew under the given file name, reporting progress in
 * percent, the saved file and completion with the caller's id.
 */
public class MyDownloadTask extends AsyncTask<Boolean, Integer, File> {
    private final Context context;
    private final String url;
    private final String fileName;
    private final int id;
    private final DownloadListener listener;

    public interface DownloadListener {
        void downlodedFile(File file);

        void onDownloadComplete(boolean success, int id);

        void downloadProgress(int progress);

        /**
         * Called on the background thread once the transfer has ended.
         */
        void status(boolean status);
    }

    /**
     * id is handed back unchanged in onDownloadComplete.
     */
    public MyDownloadTask(Context context, String url, String fileName, int id, DownloadListener listener) {
        // The application context keeps the task from holding on to an activity while it runs.
        this.context = context.getApplicationContext();
        this.url = url;
        this.fileName = fileName;
        this.id = id;
        this.listener = listener;
    }

    /**
     * The Boolean parameter is not read.
     */
    @Override
    protected File doInBackground(Boolean... params) {
        File file = null;
        HttpURLConnection connection = null;
        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/TeluguStatusNew/");
            // A failure to create the folder is only logged. Opening the output file then fails,
            // and the catch below reports the failure.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                Log.e("MyDownloadTask", "dir not created " + dir);
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Asking for an uncompressed body keeps the content length equal to the bytes read, so
            // the percentages end at 100.
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.connect();
            // Any status outside 200 to 299 fails. For example, 404 / 100 gives 4.
            if (connection.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            long length = connection.getContentLength();
            file = new File(dir, fileName);
            try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
                byte[] data = new byte[8192];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                    total += count;
                    if (length > 0) {
                        // Runs only when the length is known, since getContentLength gives -1
                        // otherwise. The long product avoids overflow: 4096 of 16384 bytes gives
                        // 25.
                        publishProgress((int) (total * 100 / length));
                    }
                }
            }
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        } catch (Exception e) {
            Log.e("MyDownloadTask", "" + e.getMessage());
            if (file != null) {
                // A partly written file is removed, so a failed download leaves nothing behind.
                file.delete();
            }
            file = null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        listener.status(file != null);
        return file;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        listener.downloadProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File file) {
        // onDownloadComplete always follows, with the same success flag and the caller's id.
        if (file != null) {
            listener.downlodedFile(file);
        }
        listener.onDownloadComplete(file != null, id);
    }
}

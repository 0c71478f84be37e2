/*
 * Runs an in-app browser that opens a profile or tag page and offers download links for the media
 * it shows. Each finished page load starts a background Jsoup fetch of the same URL, which reads
 * its meta tags into downloarUrl; the floating button then opens a share sheet for that link. A
 * Handler loop also checks the WebView's URL every four seconds. When the URL changes to a post
 * page, it asks FindData for links, keeps a single link for the button or offers to download
 * several. Batch downloads run one at a time through MyDownloadTask, and each completion callback
 * advances the shared batchIndex.
 */
package com.fenvetra.natelugustatus.instagram;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenvetra.natelugustatus.FragmentActivity;
import com.fenvetra.natelugustatus.Fragments.FragmentShareInsta;
import com.fenvetra.natelugustatus.R;
import com.fenvetra.natelugustatus.utils.UserStatus;
import com.fenvetra.natelugustatus.downloader.utils.insta.FindData;
import com.fenvetra.natelugustatus.downloader.utils.insta.GetData;
import com.fenvetra.natelugustatus.utils.MyDownloadTask;
import com.fenvetra.natelugustatus.utils.ShareUtil;

import toast.Toaster;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class InstaWeb extends AppCompatActivity {
    EditText urlED;
    Button go;
    TextView follow;
    FloatingActionButton fab;
    boolean loadingFinished = true;
    boolean redirect = false;
    /**
     * Link the floating button shares. Both page-load tasks reset it to null before their fetch
     * and set it from meta tags, and the post-link callback also sets it; null or empty means
     * there is nothing to share.
     */
    String downloarUrl="";
    String imagetext="";
    private WebView mWebView;
    /**
     * Request settings read through the static getters below and applied to every Jsoup fetch;
     * timeout is in milliseconds, so 30000 waits up to 30 seconds.
     */
    private String userAgent = "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:25.0) Gecko/20100101 Firefox/25.0";
    private String referrer = "http://www.google.com";
    private int timeout = 30000;
    private boolean followRedirects = true;
    protected boolean debuglogging = false;
    Intent intent;
    /**
     * Last URL the polling loop acted on; it starts empty, so the first non-empty URL seen counts
     * as a change.
     */
    String nowurl="";
    boolean issave=false;
    String instProfile="";
    String name="Insatgram";
    /**
     * True from the start of a batch download until its last file completes.
     */
    boolean maindownloading = false;
    /**
     * Set only in the single-link branch: 1 for a link containing ".jpg" or ".webp", 2 for
     * anything else.
     */
    int type = 0;
    /**
     * Position in the list being batch-downloaded; it starts at 0 and is reset to 0 after the last
     * item, so batches always begin at the first link.
     */
    int batchIndex;
    ProgressDialog pd;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insta_web);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        intent = getIntent();
        instProfile = intent.getStringExtra("instaprofile");
        name=intent.getStringExtra("name");
        // Falls back to the tag page when the extra is absent or empty, so the WebView always has
        // a page to load.
        if(instProfile==null ||
                instProfile.equals("") ||
                instProfile.isEmpty())instProfile = "https://www.instagram.com/explore/tags/telugustatus/";
        mWebView = findViewById(R.id.activity_main_webview);
        urlED =  toolbar.findViewById(R.id.url);
        go=toolbar.findViewById(R.id.go);
        follow=toolbar.findViewById(R.id.follow);
        follow.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Hands the profile URL to whatever app handles ACTION_VIEW, outside this WebView.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(instProfile));
                startActivity(intent);
            }
        });

        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The button does nothing until a page-load task or the post callback has stored a
                // non-empty link.
                if(downloarUrl!=null && !downloarUrl.isEmpty() && !downloarUrl.equals("")){
                  Log.e("Down",downloarUrl);
                  shareImage(downloarUrl);
                }
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and DOM storage let script-driven pages render; file access from file URLs
        // stays off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        mWebView.setClickable(true);
        mWebView.setWebViewClient(new WebViewClient() {
            // Every finished load starts a new DownloadFileFromURL for that URL; its onPreExecute
            // clears downloarUrl first, so the button reflects only the latest page.
            @Override public void onPageFinished(WebView view, String url) {
                urlED.setText(url);
                Log.e("Finished Url: " , view.toString());
                new DownloadFileFromURL().execute(url);
            }
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link inside this WebView instead of passing it to
                // another app.
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            // Need to handle JS alerts too
            @Override public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.e("alert" , message+url);
                // Confirming at once lets the page's script continue, since no alert dialog is
                // ever shown.
                result.confirm();
                return true;
            }
            @Override public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Log.e("alert" , message+url);
                // False leaves prompts to the WebView's default handling.
                return false;
            }
        });

        mWebView.loadUrl(instProfile);
        urlED.setText(instProfile);
        // Created on the main thread, so the polling runnable also runs there and can touch views
        // directly.
        final Handler handler=new Handler();
        // Polls the current page every 4 seconds, until the activity is destroyed, and fetches
        // download links for Instagram posts
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A closed browser stops polling, so the handler lets go of it.
                if (isDestroyed()) return;
                try{
                   String cur_url = getWebView(InstaWeb.this).getUrl();
                    Log.e("NOW URL ",cur_url);
                   // Acts only when the URL differs from the last one seen, so a post page
                   // triggers one FindData request even though polling repeats every four seconds.
                   if(!nowurl.equals(cur_url)){
                       nowurl=cur_url;
                       urlED.setText(cur_url);
                           // Post pages are recognised by a "/p/" path segment on the
                           // instagram.com domain; a tag or profile URL does not match and is only
                           // shown in the address field.
                           if(cur_url.contains("/p/") && cur_url.contains("instagram.com")){
                           pd = new ProgressDialog(InstaWeb.this);
                           pd.setMessage("Generating download link");
                           pd.show();
                           GetData listener=new GetData() {
                               @Override
                               public void data(ArrayList<String> linkList, String html, boolean status) {
                                   // Three outcomes: a failed status or an empty list shows an
                                   // error toast, more than one link asks to download all, and
                                   // exactly one link becomes the button's target.
                                   if(status) {
                                       if(linkList.size()!=0) {
                                           if(linkList.size()>1) {
                                               AlertDialog.Builder builder = new AlertDialog.Builder(InstaWeb.this);
                                               builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                   @Override
                                                   public void onClick(DialogInterface dialog, int id) {
                                                       DownloadAllInstaNew(linkList);
                                                       dialog.cancel();
                                                       pd.dismiss();
                                                   }
                                               });
                                               builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                   @Override
                                                   public void onClick(DialogInterface dialog, int id) {
                                                       dialog.cancel();
                                                       pd.dismiss();
                                                   }
                                               });
                                               AlertDialog alert = builder.create();
                                               // The title shows the link count. Yes downloads
                                               // every link in order, and Cancel closes only this
                                               // dialog and the progress dialog.
                                               alert.setTitle("There are total " + linkList.size() + " files available in this link, Download all?");
                                               alert.show();
                                           }else{
                                               // This reflects the link held before this result;
                                               // visibility is set again further down once
                                               // downloarUrl holds the new link.
                                               if(downloarUrl!=null){
                                                   fab.setVisibility(View.VISIBLE);
                                               }
                                               else{
                                                   fab.setVisibility(View.GONE);
                                               }
                                               // Classifies by substring, for example a link
                                               // containing ".webp" becomes type 1 while one ending
                                               // in ".mp4" becomes type 2; either way the link is
                                               // stored.
                                               if (linkList.get(0).contains(".jpg") || linkList.get(0).contains(".webp")){
                                                   type=1;
                                                   downloarUrl=linkList.get(0);
                                               }
                                               else {
                                                   downloarUrl = linkList.get(0);
                                                   type=2;
                                               }
                                               if (downloarUrl != null) {
                                                   fab.setVisibility(View.VISIBLE);
                                                   pd.dismiss();
                                               }
                                               else {
                                                   fab.setVisibility(View.GONE);
                                                   pd.dismiss();
                                               }
                                           }
                                       }else {
                                           Toaster.error(getApplicationContext(), getResources().getString(R.string.error), Toast.LENGTH_SHORT, true).show();
                                           pd.dismiss();
                                       }
                                   }else{
                                       Toaster.error(getApplicationContext(), getResources().getString(R.string.error), Toast.LENGTH_SHORT, true).show();
                                       pd.dismiss();
                                   }
                               }
                           };
                           // FindData reports back through the listener; the progress dialog stays
                           // up until one of the listener's branches dismisses it.
                           FindData findData=new FindData(InstaWeb.this,listener);
                           findData.data(cur_url);
                       }
                   }

                }catch (Exception e){

                }finally {
                    // Rescheduling in finally keeps the loop alive after any exception; it stops
                    // only through the isDestroyed check at the top.
                    handler.postDelayed(this,4000);
                }
            }
        });
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the typed text as-is, with no scheme or format added.
                String url = urlED.getText().toString();
                getWebView(InstaWeb.this).loadUrl(url);
            }
        });
    }
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableInspectionResults
        if (id == R.id.action_settings) {
            // The settings item shares the app rather than opening settings.
            ShareUtil.shareApp(InstaWeb.this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    static int sdk = Build.VERSION.SDK_INT;
    /**
     * Copies text and shows it in a toast, using the legacy clipboard below API 11 and a ClipData
     * labelled "Clip" otherwise; concatenating with "" turns a null argument into the text "null".
     */
    public void copyText(String text){
        if(sdk < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(""+text);
            Toaster.normal(InstaWeb.this,""+text,Toast.LENGTH_SHORT).show();
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Clip",""+text);
            Toaster.normal(InstaWeb.this,""+text,Toast.LENGTH_SHORT).show();
            clipboard.setPrimaryClip(clip);
        }
    }
    @SuppressLint("RestrictedApi")
    @Override public void onBackPressed() {
        // Back walks the WebView history first and hides the button, since its link belonged to
        // the page being left; the activity closes only when there is no history.
        if (getWebView(this).canGoBack()) {
            getWebView(this).goBack();
            fab.setVisibility(View.GONE);
        }
        else {
            super.onBackPressed();
        }
    }
    // An api to get the userAgent
    static String getUserAgent(InstaWeb main) {
        // The static getters take the activity instance so the inner task classes can read its
        // request settings.
        return main.userAgent;
    }

    // An api to get the referrer
    static String getReferrer(InstaWeb main) {
        return main.referrer;
    }

    // An api to get the timeout
    static int getTimeout(InstaWeb main) {
        return main.timeout;
    }

    // An api to get followRedirects
    static boolean getFollowRedirects(InstaWeb main) {
        return main.followRedirects;
    }

    // An method to get webView
    static WebView getWebView(InstaWeb main) {
        return main.mWebView;
    }

    /**
     * Fetches the page separately from the WebView with Jsoup, using only the settings from the
     * getters, and stores the og:video:secure_url meta content in downloarUrl.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Clears the current download link before loading the page
         * */
        @Override protected void onPreExecute() {
            super.onPreExecute();
            downloarUrl=null;
        }

        @Override protected String doInBackground(String... url) {
            Document document;
            try {
                // ignoreContentType lets non-HTML responses through instead of throwing; the body
                // is then parsed into a Document for the meta search.
                document = Jsoup.parse(Jsoup.connect(url[0]).ignoreContentType(true)
                        .userAgent(getUserAgent(InstaWeb.this))
                        .referrer(getReferrer(InstaWeb.this))
                        .timeout(getTimeout(InstaWeb.this)).followRedirects(getFollowRedirects(InstaWeb.this)).execute().body().toString());
                //parsing it
                Elements tags = document.select("meta");
                // Each match overwrites downloarUrl, so the last matching tag in document order
                // wins.
                for (Element tag : tags) {
                    String content = tag.attr("content");
                    // check if it has the tag og:video:secure_url
                    if ("og:video:secure_url".equals(tag.attr("property"))){
                        if(content.contains("_w_v__")) {
                            Log.e("FOUND Content: ",content);
                            // Only the marker substring is swapped; the rest of the link is kept
                            // unchanged.
                            content = content.replace("_w_v__","_c_v__");
                            Log.e("REPLACED Content: ",content);
                        }

                            Log.e("1.Video Content: ",content);
                        if(!content.isEmpty() || !content.equals("")){
                            // Written on the background thread; onPostExecute reads it on the UI
                            // thread after this method returns.
                            downloarUrl=content;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The result travels through downloarUrl, not the return value.
            return null;
        }

        /**
         * Shows the download button when a link was found, hides it otherwise
         * **/
        @SuppressLint("RestrictedApi")
        @Override protected void onPostExecute(String file_url) {
            // Null here means no matching tag was found or the fetch threw, leaving the null set
            // in onPreExecute.
            if(downloarUrl!=null){
                fab.setVisibility(View.VISIBLE);
            }
            else{
                fab.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same fetch as DownloadFileFromURL, but it takes og:image and og:video meta content.
     */
    class DownloadImageFromURL extends AsyncTask<String, String, String> {
        /**
         * Clears the current download link before loading the page
         * */
        @Override protected void onPreExecute() {
            super.onPreExecute();
            downloarUrl=null;
        }
        @Override protected String doInBackground(String... url) {
            Document document;
            try {
                document = Jsoup.parse(Jsoup.connect(url[0]).ignoreContentType(true)
                        .userAgent(getUserAgent(InstaWeb.this))
                        .referrer(getReferrer(InstaWeb.this))
                        .timeout(getTimeout(InstaWeb.this)).followRedirects(getFollowRedirects(InstaWeb.this)).execute().body().toString());
                //parsing it
                Elements tags = document.select("meta");
                for (Element tag : tags) {
                    String content = tag.attr("content");
                    String property=tag.attr("property");
                    // check if it has the tag og:image or og:video
                    if ("og:image".equals(property)){
                        Log.e("1.Image Content: ",content);
                        if(!content.isEmpty() || !content.equals("")){
                            downloarUrl=content;
                        }
                    }
                    // Both checks run for every tag, so whichever image or video tag appears last
                    // in the page decides downloarUrl.
                    if("og:video".equals(property)) {
                        Log.e("1.Video Content: ", content);
                        if (!content.isEmpty() && !content.equals("")) {
                            downloarUrl = content;
                        }
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        /**
         * Shows the download button when a link was found, hides it otherwise
         **/
        @SuppressLint("RestrictedApi")
        @Override protected void onPostExecute(String file_url) {
            if(downloarUrl!=null){
                fab.setVisibility(View.VISIBLE);
            }
            else{
                fab.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Downloads mlink[batchIndex] and re-enters itself from the completion callback. With three
     * links, completions move the index 0→1→2→3; at 3, which is not below the size 3, the index is
     * reset, a toast is shown and FragmentActivity opens. Without a network it only shows a toast
     * and leaves batchIndex unchanged.
     */
    public void DownloadAllInstaNew(List<String> mlink){
        String url;
        if(!UserStatus.isNetworkConnected(InstaWeb.this)){
            Toast.makeText(InstaWeb.this, "Internet Connection not Available!!", Toast.LENGTH_LONG).show();
        }else {
            maindownloading = true;
            MyDownloadTask.DownloadListener listener=new MyDownloadTask.DownloadListener() {
                @Override
                public void downlodedFile(File file) {
                    Log.e("HHHHHHHHHHHHHH",""+file.getAbsolutePath());
                    // Asks the media scanner to index each saved file so it shows in gallery apps.
                    sendBroadcast(new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }

                @Override
                public void onDownloadComplete(boolean success, int id) {
                    // Downloads the links one after another
                    if(++batchIndex<mlink.size()){
                        DownloadAllInstaNew(mlink);
                    }else {
                        // Resetting batchIndex to 0 makes the next batch start from the first element.
                        batchIndex = 0;
                        maindownloading = false;
                        Toaster.success(getApplicationContext(), getResources().getString(R.string.images_downloaded), Toast.LENGTH_SHORT, true).show();
                        // Relies on pd having been created by the polling loop, which happens
                        // before the batch dialog can appear.
                        if (pd.isShowing())
                            pd.dismiss();
                        Intent intent = new Intent(InstaWeb.this, FragmentActivity.class);
                        // Extra "which" set to 1 selects what FragmentActivity shows after the
                        // batch.
                        intent.putExtra("which", 1);
                        startActivity(intent);
                    }
                }
                @Override
                public void downloadProgress(int progress) {

                }
                @Override
                public void status(boolean status) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            };
            // Image links are saved under a millisecond-timestamp name ending ".png", for example
            // "<millis>.png". Every other link gets "<millis>_video.mp4".
            if(mlink.get(batchIndex).contains(".jpg") || mlink.get(batchIndex).contains(".webp")) {
                url=mlink.get(batchIndex);
                new MyDownloadTask(InstaWeb.this, url, new Date().getTime() + ".png", 1, listener).execute(true);
            }

            else {
                url=mlink.get(batchIndex);
                new MyDownloadTask(InstaWeb.this, url, new Date().getTime() + "_video.mp4", 1, listener).execute(true);
            }
            // The progress dialog is closed as soon as each item's download has started.
            if (pd.isShowing())
                pd.dismiss();
        }
    }
    /**
     * Opens FragmentShareInsta as a bottom sheet, passing the link under the "share" key.
     */
    public void shareImage(String url) {
        FragmentShareInsta fragment = new FragmentShareInsta();
        Bundle bundle = new Bundle();
        bundle.putString("share", url);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "BottomSheet Fragment");
    }
}

/*
 * Detail screen for one text status. onCreate rebuilds the status from the intent's JSON, looks up
 * its category's share link, name and logo in the local database, then bindActions wires the
 * buttons. Copy, share and WhatsApp all pass the text with the category share link to ShareUtil.
 * The heart toggles a stored like keyed by the status id, and report opens a confirm dialog. The
 * only state the listeners share is the parsed status and the launch origin.
 */
package com.fenvetra.natelugustatus;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetra.natelugustatus.api.MovieService;
import com.fenvetra.natelugustatus.api.RetrofitManager;
import com.fenvetra.natelugustatus.models.StatusReadNew;
import com.fenvetra.natelugustatus.utils.NewLikeManager;
import com.fenvetra.natelugustatus.utils.ShareUtil;
import com.fenvetra.natelugustatus.utils.UserStatus;
import com.google.gson.Gson;

import java.sql.SQLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one text status, passed as JSON under "myjson" like DetailImageNew, with its category,
 * copy, share, WhatsApp, like and report. Opened with "from" = 1, back leads to MainActivity.
 */
public class DetailTextNew extends AppCompatActivity {
    StatusReadNew statusRead;
    int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_text_new);
        // Defaults to 0 when absent, so only callers passing 1 get MainActivity on back.
        from = getIntent().getIntExtra("from", 0);
        statusRead = new Gson().fromJson(getIntent().getStringExtra("myjson"), StatusReadNew.class);
        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
        // Stays null if the database lookup fails, and the share helpers then receive null for the
        // link.
        String catshare = null;
        try {
            // The share link is read first; if a later lookup throws, the link is kept but the
            // title and logo stay as inflated.
            catshare = dataBaseHelper.getCatShareUrl(statusRead.getCat());
            ((TextView) findViewById(R.id.cattitle)).setText(dataBaseHelper.getCatName(statusRead.getCat()));
            ((TextView) findViewById(R.id.logo)).setText(dataBaseHelper.getCatLogo(statusRead.getCat()));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        bindActions(catshare, statusRead.getStatus());
    }

    private void bindActions(String catshare, String text) {
        ((TextView) findViewById(R.id.profile_status)).setText(UserStatus.getConfig(this).getPoststring());
        ((TextView) findViewById(R.id.detail_text)).setText(text);
        findViewById(R.id.detail_copy).setOnClickListener(v -> ShareUtil.copyText(text, this, catshare));
        findViewById(R.id.detail_share).setOnClickListener(v -> ShareUtil.shareText(text, this, catshare));
        findViewById(R.id.detail_whatsapp).setOnClickListener(v -> ShareUtil.shareTextWhatsapp(text, this, catshare));
        ImageView favView = findViewById(R.id.favView);
        // The initial heart state comes from storage, not from the status JSON.
        favView.setSelected(NewLikeManager.getLike(this, statusRead.getId()));
        favView.setOnClickListener(v -> {
            // Reads storage again rather than the view, so each tap flips the stored value.
            boolean like = !NewLikeManager.getLike(this, statusRead.getId());
            NewLikeManager.setLike(statusRead.getId(), like, this);
            favView.setSelected(like);
        });
        findViewById(R.id.detail_report).setOnClickListener(v -> updateReport(statusRead.getId()));
    }

    /**
     * The report is sent on confirm, through the count script with what = 2, as in the lists.
     */
    public void updateReport(int id) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.report_dialog);
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.signup_button).setOnClickListener(v -> {
            dialog.dismiss();
            MovieService movieService = new RetrofitManager(this).getRetrofitNew().create(MovieService.class);
            // The reply and any failure are ignored; nothing on screen depends on them.
            movieService.updateCount(id, 2, 1).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
            // Shown right after queueing, before the request completes and whatever its outcome.
            Toast.makeText(this, R.string.reportpolicy, Toast.LENGTH_SHORT).show();
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then MainActivity is started on top.
        super.onBackPressed();
        if (from == 1) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}

/*
 * Hosts one of two fragments below a toolbar that shows an up arrow. The "which" extra picks
 * InstaDownload when it is 0 or missing, and DownloadedFragment for any other value. The toolbar's
 * home item is routed to onBackPressed, so the up arrow behaves like the back key.
 */
package com.fenvetra.natelugustatus;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenvetra.natelugustatus.Fragments.DownloadedFragment;
import com.fenvetra.natelugustatus.Fragments.InstaDownload;

public class FragmentActivity extends AppCompatActivity {
    Toolbar toolbar;
    int which=0;
    Intent intent;
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }
    /**
     * Replaces whatever is in your_placeholder; commit schedules the transaction instead of
     * running it immediately.
     */
    private void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.your_placeholder, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
         toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        intent=getIntent();
        // Defaults to 0 when the extra is absent, which selects InstaDownload.
        which=intent.getIntExtra("which",0);
        if (which == 0) {
            loadFragment(new InstaDownload());
        } else {
            loadFragment(new DownloadedFragment());
        }
        // set the toolbar in conjunction with the fragment
        setSupportActionBar(toolbar);

        // Show the back arrow on the toolbar
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the id the framework gives the up arrow; returning true marks the
        // tap as handled.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Builds a toolbar with an up arrow and a two-page pager whose tabs come from the adapter's
 * titles. The up arrow acts as back.
 */
package com.fenvetra.natelugustatus.statussaver;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.fenvetra.natelugustatus.Fragments.DownloadedFragment;
import com.fenvetra.natelugustatus.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The status saver: a tab with the WhatsApp status videos and a tab with what has been saved.
 */
public class WhatsappSaver extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_saver);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Not null here, because setSupportActionBar ran on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = findViewById(R.id.viewPager_wa);
        TabLayout tabLayout = findViewById(R.id.tab_layout_wa);
        ViewPagerWAAdapter adapter = new ViewPagerWAAdapter(getSupportFragmentManager());
        // The order of the addTabs calls fixes the tab order: videos at position 0 and saved files
        // at position 1.
        adapter.addTabs(getString(R.string.wasaver_tab_videos), new WAVideoFragment());
        adapter.addTabs(getString(R.string.wasaver_tab_saved), new DownloadedFragment());
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, because the tabs are built from the adapter's page count and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id belongs to the up arrow that onCreate enables.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

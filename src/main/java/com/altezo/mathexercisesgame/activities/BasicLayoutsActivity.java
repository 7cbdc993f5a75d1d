/*
 * A generic screen whose content layout and title come from the intent extras "layout" and
 * "activity_title". The chosen layout is inflated into contentContainer below the toolbar. When
 * that layout is the about content, the version text is filled from package info. The up arrow
 * closes the screen, and each resume reports the class name joined with the title.
 */
package com.altezo.mathexercisesgame.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.app.MyApplication;

public class BasicLayoutsActivity extends TransitionActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    String screenName = BasicLayoutsActivity.class.getSimpleName();
    int layoutRes;
    String activityTitle;

    /**
     * Reads versionName from the app's own package info and writes it after the localized
     * "version" label.
     */
    private void showVersion() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            TextView version = (TextView) findViewById(R.id.txtViewAboutVersion);

            String versionName = pInfo.versionName;
            version.setText(getString(R.string.about_text_version)+" "+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_layouts);
        ButterKnife.bind(this);
        // The intent must carry extras, since getExtras returns null otherwise. A missing "layout"
        // key yields 0, which names no layout.
        Bundle extras = getIntent().getExtras();
        layoutRes = extras.getInt("layout");
        activityTitle = extras.getString("activity_title");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(activityTitle);

        LinearLayout parentLayout = (LinearLayout) findViewById(R.id.contentContainer);
        LayoutInflater inflater = getLayoutInflater();
        // Inflating with a null parent drops the root's layout_ attributes, so addView gives the
        // child default LinearLayout parameters.
        View child = inflater.inflate(layoutRes, null);
        parentLayout.addView(child);
        // showVersion must run after addView, because the version TextView exists only inside the
        // inflated about layout.
        if (layoutRes == R.layout.content_about) {
            showVersion();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            // The up arrow finishes the activity and returns to the previous screen.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // For a title of "About" the tracked name is "BasicLayoutsActivity__About".
        MyApplication.getInstance().trackScreen(screenName+"__"+activityTitle);
    }
}

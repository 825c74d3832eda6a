/*
 * Settings screen with a volume-key toggle, a feedback email, cache clearing and a version label.
 * initData reads the volume flag from ReaderSettings and installs an OkHttp client in HttpHelper;
 * initView shows the switch state, cache size and version; initListeners wires the three clickable
 * rows. The volume toggle keeps the local flag, the switch and ReaderSettings in step, then calls
 * VolumeUtils.update.
 */
package com.rentelin.novelstore.ui.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.utils.http.HttpHelper;
import com.rentelin.novelstore.utils.volume.VolumeUtils;
import com.rentelin.novelstore.utils.CacheUtils;
import com.rentelin.novelstore.ui.base.BaseToolbarActivity;
import com.rentelin.novelstore.widget.reader.ReaderSettings;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OnMoreSettingActivity extends BaseToolbarActivity {

    /**
     * View fields assigned by OnMoreSettingActivity_ViewBinding and set back to null by its
     * unbind.
     */
    RelativeLayout mRlVolume;
    SwitchCompat mScVolume;
    RelativeLayout mRlFeedback;
    TextView mVersionTv;
    RelativeLayout mClearCacheRl;
    TextView mCacheTv;

    private ReaderSettings settings;
    /**
     * Local copy of the stored volume flag; the row click flips it and writes it back to settings.
     */
    private boolean volumeEnabled;

    private void sendFeedback() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The "message/rfc822" type limits the chooser to apps that take email-style sends.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "【Feedback】" + getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "");
        // If no activity can be started, the exception is caught and a toast asks for an email
        // client instead of crashing.
        try {
            startActivity(Intent.createChooser(intent, "Feedback..."));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "You Should Install Email Clients.", Toast.LENGTH_SHORT).show();
        }
    }

    private void initHttpClient() {
        // Replaces HttpHelper's client each time initData runs; 10 * 1000 ms gives 10-second
        // connect and read timeouts.
        HttpHelper.setClient(new OkHttpClient.Builder()
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .build());
    }

    private void refreshVolumeSwitch() {
        mScVolume.setChecked(volumeEnabled);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        settings = ReaderSettings.getInstance();
        // volumeEnabled must be set here before refreshVolumeSwitch reads it.
        volumeEnabled = settings.isVolumeEnabled();
        initHttpClient();
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.on_more_setting));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_setting;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mRlVolume.setOnClickListener((v) -> {
            // Flip, show, save, then VolumeUtils.update, which runs only after the new value has
            // been stored.
            volumeEnabled = !volumeEnabled;
            mScVolume.setChecked(volumeEnabled);
            settings.setVolumeEnabled(volumeEnabled);
            VolumeUtils.update(OnMoreSettingActivity.this);
        });
        mRlFeedback.setOnClickListener(v -> sendFeedback());
        mClearCacheRl.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.on_d_clear_catch_title));
            builder.setMessage(getString(R.string.on_d_clear_catch_msg));
            builder.setPositiveButton(getString(R.string.on_d_confirm), (dialog, which) -> {
                // Cache is cleared only on the confirm button; the cancel button has no listener
                // and just dismisses the dialog.
                CacheUtils.clearCache(this);
                // The size label is emptied rather than recomputed with getCacheSize.
                mCacheTv.setText("");
                Toast.makeText(this, getString(R.string.on_clear_catch_success), Toast.LENGTH_SHORT).show();
            });
            builder.setNegativeButton(getString(R.string.on_d_cancel), null);
            builder.show();
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        super.initView();
        refreshVolumeSwitch();
        mCacheTv.setText(CacheUtils.getCacheSize(this));
        // The version text is a fixed string, not read from the package info.
        mVersionTv.setText("v1.6.8");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}

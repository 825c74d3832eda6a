/*
 * Shows the launch screen and fades in the logo. It then opens OnMainActivity and closes itself,
 * either after a short countdown or when the skip label is tapped. On Android M and above it first
 * checks external storage read and write access. If access is missing it requests it, and the
 * countdown starts only once access is granted; a denial stores a config value and closes the
 * screen. Countdown ticks and the skip tap both go through jumpToMain, which the jumped flag
 * guards so the main screen opens at most once.
 */
package com.rentelin.novelstore.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.utils.NavigationBarUtil;
import com.rentelin.novelstore.utils.PermissionHelper;
import com.rentelin.novelstore.utils.AppConfig;

import java.util.concurrent.TimeUnit;

public class OnSplashActivity extends AppCompatActivity {

    /**
     * Both permissions are requested together, but onRequestPermissionsResult looks only at the
     * result for the first entry.
     */
    static final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    TextView mTvSkip;
    private Unbinder unbinder;
    private PermissionHelper permissionHelper;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by the first jump and by onDestroy; once it is true, later ticks or taps do nothing.
     */
    private boolean jumped = false;
    private DisposableSubscriber<Object> createCountdownObserver() {
        return new DisposableSubscriber<Object>() {
            @Override
            public void onNext(@NonNull Object o) {
                // Ticks past zero give negative values, which are dropped without touching the
                // label.
                Integer countdown = Integer.valueOf(o.toString());
                if (countdown < 0) {
                    return;
                }
                mTvSkip.setText(getString(R.string.on_splash_skip, countdown));
                // The first tick fires at once and shows 3, the next shows 2 a second later, and
                // the one showing 1 arrives after about two seconds and triggers the jump.
                if (countdown == 1) {
                    jumpToMain();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    private void initViews() {
        View contentView = findViewById(R.id.content_view);
        // The bottom padding keeps the content above an on-screen navigation bar; without one, the
        // layout is left as it is.
        if (NavigationBarUtil.hasNavigationBar(this)) {
            contentView.setPadding(0, 0, 0, NavigationBarUtil.getNavigationBarHeight(this));
        }
        TextView tvVersionName = contentView.findViewById(R.id.tv_version_name);
        tvVersionName.setText("v1.6.8");

        AppCompatImageView logoImageView = contentView.findViewById(R.id.logo_iv);
        Animation logoAnim = AnimationUtils.loadAnimation(this, R.anim.on_alpha_in);
        logoImageView.startAnimation(logoAnim);
    }

    private void checkPermissions() {
        // If any permission is missing, the countdown waits for onRequestPermissionsResult;
        // otherwise it starts now and the skip tap is enabled.
        if (permissionHelper.lacksPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 0);
        }
        else {
            startCountdown();
            mTvSkip.setOnClickListener(view -> jumpToMain());
        }
    }

    /**
     * Making the method synchronized turns the check and set into one step, so a tick and a tap
     * that arrive together start OnMainActivity once.
     */
    private synchronized void jumpToMain() {
        if (!jumped) {
            jumped = true;
            startActivity(new Intent(this, OnMainActivity.class));
            finish();
        }
    }

    private void startCountdown() {
        // ticks every second and emits 3, 2, 1, ...
        Flowable<Integer> countdown = Flowable.interval(0L, 1L, TimeUnit.SECONDS)
                .map(aLong -> 3 - aLong.intValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSubscriber<Object> observer = createCountdownObserver();
        countdown.subscribe(observer);
        // Kept in the composite so that onDestroy can stop the ticks.
        disposables.add(observer);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations make the close immediate, with no exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initViews();
        // Binding must come before the permission branch: the countdown and the skip listener both
        // use mTvSkip, which is null until bound.
        unbinder = ButterKnife.bind(this);

        // From M on the permission is checked; below M the countdown starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionHelper = new PermissionHelper(this);
            checkPermissions();
        }
        else {
            startCountdown();
            mTvSkip.setOnClickListener(view -> jumpToMain());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Blocks jumpToMain for any tick still delivered after the activity is destroyed.
        jumped = true;
        unbinder.unbind();
        disposables.dispose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            // An empty result array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCountdown();
                mTvSkip.setOnClickListener(view -> jumpToMain());
                return;
            }
            // On denial the value is stored and the screen closes without opening OnMainActivity.
            AppConfig.getInstance().putString("show_banner_ads", "1");
            finish();
        }
    }

}

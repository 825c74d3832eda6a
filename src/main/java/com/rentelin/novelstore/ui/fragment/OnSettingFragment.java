/*
 * A settings screen whose rows open the reading record, more settings and download task screens,
 * plus a language row backed by the shared ReaderSettings instance. The language dialog marks the
 * current choice from getLanguageIndex; a pick updates the label, calls switchLanguage and closes
 * the dialog. switchLanguage changes the setting only when it differs from the pick, then restarts
 * the host main activity.
 */
package com.rentelin.novelstore.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.ui.activity.OnDownloadTaskActivity;
import com.rentelin.novelstore.ui.activity.OnMainActivity;
import com.rentelin.novelstore.ui.activity.OnMoreSettingActivity;
import com.rentelin.novelstore.ui.activity.OnOpenRecordActivity;
import com.rentelin.novelstore.ui.base.BaseFragment;
import com.rentelin.novelstore.widget.reader.ReaderSettings;

public class OnSettingFragment extends BaseFragment {

  TextView mTvLanguage;
  RelativeLayout mRlLanguage;
  RelativeLayout mRlReadRecord;
  TextView mMoreSettingTv;
  RelativeLayout mDownloadRl;

  private ReaderSettings settings = ReaderSettings.getInstance();

  private void switchLanguage(int pos) {
    // Index 0 means simplified Chinese and any other index means not. With simplified on, picking
    // 1 turns it off and restarts, while picking 0 returns without a restart.
    if (pos == 0 && !settings.isSimplifiedChinese()) {
      settings.setSimplifiedChinese(true);
    } else if (pos != 0 && settings.isSimplifiedChinese()) {
      settings.setSimplifiedChinese(false);
    } else {
      return;
    }

    refreshMainUi();
  }

  private int getLanguageIndex() {
    return settings.isSimplifiedChinese() ? 0 : 1;
  }

  private void refreshMainUi() {
    // The host activity must be an OnMainActivity, since it is cast without a check.
    if (getActivity() != null) {
      ((OnMainActivity) getActivity()).restartActivity();
    }
  }

  private void updateLanguageText() {
    boolean isSimpCh = settings.isSimplifiedChinese();
    // Defaults to entry 1 and switches to entry 0 when simplified is on, so the choice array needs
    // at least two entries.
    mTvLanguage.setText(getResources().getStringArray(R.array.on_language_choice)[1]);
    if (isSimpCh) {
      mTvLanguage.setText(getResources().getStringArray(R.array.on_language_choice)[0]);
    }
  }

  @Override protected int getContentId() {
    return R.layout.fragment_setting;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
  }

  @Override protected void initClick() {
    mRlReadRecord.setOnClickListener(v -> {
      startActivity(new Intent(getContext(), OnOpenRecordActivity.class));
    });

    mMoreSettingTv.setOnClickListener(v -> {
      startActivity(new Intent(getContext(), OnMoreSettingActivity.class));
    });

    mRlLanguage.setOnClickListener(v -> {
      new AlertDialog.Builder(getContext())
              .setTitle(R.string.on_d_language_choose)
              .setSingleChoiceItems(getResources().getStringArray(R.array.on_language_choice),
                      getLanguageIndex(), (dialog, which) -> {
                        mTvLanguage.setText(getResources().getStringArray(R.array.on_language_choice)[which]);
                        switchLanguage(which);
                dialog.dismiss();
              }).create().show();
    });

    mDownloadRl.setOnClickListener(v -> {
      startActivity(new Intent(getContext(), OnDownloadTaskActivity.class));
    });
  }

  @Override protected void initWidget(Bundle savedInstanceState) {
    updateLanguageText();
  }

  @Override public void onResume() {
    // Refreshes the label each time the screen returns, so it follows the shared setting.
    super.onResume();
    updateLanguageText();
  }
}

/*
 * Home screen of the app. Its buttons, wired through the generated binding, start the exercise,
 * multiplication-table, game and settings activities, open a rate dialog that leads to the Play
 * Store, or share a store link. onCreate binds the views, sets up AdMob and a Facebook banner, and
 * then loads an interstitial after a delay. The AdView is paused, resumed and destroyed along with
 * the activity, and each resume also records the screen through MyApplication.
 */
package com.altezo.mathexercisesgame.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.app.MyApplication;
import com.altezo.mathexercisesgame.helpers.AdManager;

public class MainActivity extends TransitionActivity {

  /**
   * Simple class name, used both as the log tag and as the screen name sent to trackScreen.
   */
  String logTag = MainActivity.class.getSimpleName();

  private AdManager adsHelper = new AdManager(MyApplication.getAppContext());

  @BindView(R.id.adView)
  AdView adView;

  @BindView(R.id.relativeLayoutAdsContainer)
  RelativeLayout relativeLayoutAdsContainer;

  @BindView(R.id.btnOpenMultiplicationTableActivity)
  Button btnOpenMultiplicationTableActivity;

  @BindView(R.id.btnOpenExerciseHomeActivity)
  Button btnOpenExerciseHomeActivity;

  @BindView(R.id.btnOpenGameActivity)
  Button btnOpenGameActivity;

  @BindView(R.id.btnRateApp)
  Button btnRateApp;

  @BindView(R.id.btnShareApp)
  Button btnShareApp;

  @BindView(R.id.imageButtonOpenSettingsActivity)
  ImageView imageButtonOpenSettingsActivity;

  @OnClick
  public void onClickBtnOpenExerciseHomeActivity(View v) {
    Intent exercisesActivityIntent = new Intent(this, ExerciseHomeActivity.class);
    startActivity(exercisesActivityIntent);
  }

  @OnClick
  public void onClickBtnOpenMultiplicationTableActivity(View v) {
    Intent multiplicationTableActivityIntent = new Intent(this, MultiplicationTableActivity.class);
    startActivity(multiplicationTableActivityIntent);
  }

  @OnClick
  public void onClickBtnOpeneGameActivity(View v) {
    Intent gameHomeActivity = new Intent(this, GameHomeActivity.class);
    startActivity(gameHomeActivity);
  }

  /**
   * Shows a two-button dialog. Only the positive button leaves the app, trying the Play Store app
   * first and the web page second.
   */
  @OnClick
  public void onClickBtnRateApp(View v) {
    // Uses the literal package name only when getPackageName returns null.
    String appPackageName =
        this.getPackageName() != null ? this.getPackageName() : "com.example.notesapp";
    Uri uriMarket = Uri.parse("market://details?id=" + appPackageName);
    Uri uriMarketUrl = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);

    new android.support.v7.app.AlertDialog.Builder(this).setTitle(getString(R.string.word_rate_app))
        .setMessage(getString(R.string.word_rate_app_dialog_message))
        .setPositiveButton(getString(R.string.word_rate_now), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            Intent goMarket = new Intent(Intent.ACTION_VIEW, uriMarket);
            // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
            goMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
              startActivity(goMarket);
            } catch (ActivityNotFoundException e) {
              startActivity(new Intent(Intent.ACTION_VIEW, uriMarketUrl));
            }

            MyApplication.getInstance().trackEvent("RateApp", "click", "RateNow");
          }
        }).setNegativeButton(getString(R.string.word_remind_me_later), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            MyApplication.getInstance().trackEvent("RateApp", "click", "Remind Me Later");
          }
        }).show();
  }

  @OnClick
  public void onClickBtnShareApp(View v) {
    String appPackageName =
        this.getPackageName() != null ? this.getPackageName() : "com.example.notesapp";
    Uri uriMarket = Uri.parse("market://details?id=" + appPackageName);
    Uri uriMarketUrl = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
    // The shared text is the https store link, not the market: form.
    shareIntent.putExtra(Intent.EXTRA_TEXT, uriMarketUrl.toString());
    startActivity(Intent.createChooser(shareIntent, getString(R.string.word_share)));
    MyApplication.getInstance().trackEvent("ShareApp", "click", "ShareButton");
  }

  @OnClick
  public void onClickImageButtonOpenSettingsActivity(View v) {
    Intent settingsActivityIntent = new Intent(this, AppPreferenceActivity.class);
    startActivity(settingsActivityIntent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // Fields must be bound before the ad setup below touches adView and
    // relativeLayoutAdsContainer.
    ButterKnife.bind(this);

    adsHelper.initAdMob();

    // AdManager creates the Facebook banner, which is appended to the container; the AdView is
    // then handed to AdManager before refreshFacebookBanner is called.
    relativeLayoutAdsContainer
        .addView(adsHelper.createFacebookBanner(getString(R.string.key_facebook_banner)));
    adsHelper.setBannerView(adView).refreshFacebookBanner();

    Handler handler = new Handler();
    // new Handler() here uses the main thread's looper, so the interstitial request runs on the UI
    // thread 2000 ms after onCreate, passing false, unlike the call in onResume.
    handler.postDelayed(new Runnable() {
      public void run() {
        adsHelper.maybeLoadFacebookInterstitial(false);
      }
    }, 2000);
  }

  @Override
  public void onDestroy() {
    if (adView != null) {
      adView.destroy();
    }
    super.onDestroy();
  }

  @Override
  public void onPause() {
    // The AdView is paused before the activity's own pause and resumed after its own resume.
    if (adView != null) {
      adView.pause();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    Log.i(logTag, "onResume");
    if (adView != null) {
      adView.resume();
    }
    adsHelper.maybeLoadFacebookInterstitial(true);
    MyApplication.getInstance().trackScreen(logTag);
  }
}

/*
 * Multiplication table screen: a ViewPager holds ten table pages titled x1 to x10, mirrored by
 * tabs. Selecting a tab animates the toolbar and the tab strip from their current color to that
 * tab's entry in tabColors, and does the same for the status bar on Lollipop and later. Banner ads
 * are set up in onCreate, the AdView follows the activity's resume, pause and destroy, and a
 * static field exposes the live instance.
 */
package com.altezo.mathexercisesgame.activities;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.app.MyApplication;
import com.altezo.mathexercisesgame.fragments.MultiplicationTableItemFragment;
import com.altezo.mathexercisesgame.helpers.AdManager;

import java.util.ArrayList;
import java.util.List;

public class MultiplicationTableActivity extends TransitionActivity {
  /**
   * Set to the newest created instance and cleared when that instance is destroyed.
   */
  public static MultiplicationTableActivity instance;
  /**
   * Also passed to trackScreen as this screen's name.
   */
  String logTag = MultiplicationTableActivity.class.getSimpleName();
  private AdManager adsHelper = new AdManager(MyApplication.getAppContext());
  @BindView(R.id.adView)
  AdView adView;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.tabs)
  public TabLayout tabs;
  @BindView(R.id.viewpager)
  ViewPager viewPager;

  @BindView(R.id.relativeLayoutAdsContainer)
  RelativeLayout relativeLayoutAdsContainer;

  /**
   * Indexed by tab position, so it needs at least one entry per page; with ten pages and ten
   * colors, tab 2 maps to #8e44ad.
   */
  public static int[] tabColors = {
      Color.parseColor("#D32F2F"), Color.parseColor("#2980b9"), Color.parseColor("#8e44ad"),
      Color.parseColor("#2c3e50"), Color.parseColor("#16a085"), Color.parseColor("#C71585"),
      Color.parseColor("#3498db"), Color.parseColor("#34495e"), Color.parseColor("#004D40"),
      Color.parseColor("#9b59b6")
  };

  private void setupViewPager(ViewPager viewPager) {
    TableFragmentAdapter adapter = new TableFragmentAdapter(getSupportFragmentManager());
    // i runs from 1 to 10, creating ten pages whose titles become the tab labels x1 through x10.
    for (int i = 1; i < 11; i++) {
      adapter.addFragment(MultiplicationTableItemFragment.newInstance(i), "x" + i);
    }
    viewPager.setAdapter(adapter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_multiplication_table);
    ButterKnife.bind(this);
    // Set after binding, so code reading instance sees bound toolbar and tabs.
    instance = this;

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    setupViewPager(viewPager);
    // Must follow setAdapter, since the tabs are built from the adapter's page count and titles.
    tabs.setupWithViewPager(viewPager);

    // The first page is selected at start and the listener below is not yet attached, so the
    // starting color is set directly.
    int initialColor = tabColors[0];
    toolbar.setBackgroundColor(initialColor);
    tabs.setBackgroundColor(initialColor);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setStatusBarColor(initialColor);
    }
    tabs.setSelectedTabIndicatorColor(ContextCompat.getColor(getApplicationContext(), R.color.customColor2));

    // Setup the color of toolbar and tabs according to selected tab.
    tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // The cast works because setBackgroundColor gave the toolbar a ColorDrawable. The
        // animation starts from the toolbar's current color, not the previous tab's entry; for
        // example, going from tab 0 to tab 2 blends #D32F2F into #8e44ad.
        int colorFrom = ((ColorDrawable) toolbar.getBackground()).getColor();
        int colorTo = tabColors[tab.getPosition()];
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animator) {
            int color = (int) animator.getAnimatedValue();
            toolbar.setBackgroundColor(color);
            tabs.setBackgroundColor(color);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
              getWindow().setStatusBarColor(color);
            }
          }
        });
        // Each animation waits 100 ms before it starts updating the three colors.
        colorAnimation.setStartDelay(100);
        colorAnimation.start();
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });

    adsHelper.initAdMob();
    relativeLayoutAdsContainer.addView(adsHelper.createFacebookBanner(getString(R.string.key_facebook_banner)));
    adsHelper.setBannerView(adView).refreshFacebookBanner();

  }

  @Override
  protected void onResume() {
    super.onResume();
    // No null check here: this relies on ButterKnife.bind in onCreate having set adView.
    adView.resume();
    MyApplication.getInstance().trackScreen(logTag);
    adsHelper.maybeLoadFacebookInterstitial(true);
  }

  @Override
  protected void onPause() {
    adView.pause();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    adView.destroy();
    // Only the instance that is still registered clears the field, so destroying an older activity
    // after a newer one was created leaves the newer reference in place.
    if (instance == this) {
      instance = null;
    }
    super.onDestroy();
  }

  /**
   * Pages and titles are kept in two parallel lists, so index i in one matches index i in the
   * other. All pages are added in setupViewPager before setAdapter.
   */
  class TableFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TableFragmentAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
      fragments.add(fragment);
      titles.add(title);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }
  }
}

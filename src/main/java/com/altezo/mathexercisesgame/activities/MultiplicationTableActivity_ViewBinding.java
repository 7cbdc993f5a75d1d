/*
 * Butter Knife binding for the multiplication table screen: the constructor looks up five required
 * views by id and assigns them to target, and unbind nulls them and clears target. With no click
 * handlers, there are no listeners to keep or remove.
 */
package com.altezo.mathexercisesgame.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.altezo.mathexercisesgame.R;

public class MultiplicationTableActivity_ViewBinding<T extends MultiplicationTableActivity> implements Unbinder {
  protected T target;

  public MultiplicationTableActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.relativeLayoutAdsContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.relativeLayoutAdsContainer, "field 'relativeLayoutAdsContainer'", RelativeLayout.class);
    target.adView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeLayoutAdsContainer = null;
    target.adView = null;
    target.toolbar = null;
    target.tabs = null;
    target.viewPager = null;

    this.target = null;
  }
}

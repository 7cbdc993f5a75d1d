/*
 * Common base for the app's screens: it wraps each base context with Calligraphy so that inflated
 * views get its font handling. On creation it switches the app context to GameConfig.locale
 * whenever that value is set.
 */
package com.altezo.mathexercisesgame.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import com.altezo.mathexercisesgame.app.GameConfig;
import com.altezo.mathexercisesgame.helpers.AppUtils;

public class BaseActivity extends AppCompatActivity {

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Apply the configured locale, if one was set.
    if (GameConfig.locale != null) {
      AppUtils.setLocale(getApplicationContext(), GameConfig.locale);
    }
  }
}

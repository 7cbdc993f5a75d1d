/*
 * Adds slide transitions to screen changes: each startActivity plays a right-to-left slide, and
 * finish or back plays the reverse slide.
 */
package com.altezo.mathexercisesgame.activities;

import android.content.Intent;
import android.os.Bundle;

import com.altezo.mathexercisesgame.R;

public class TransitionActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void startActivity(Intent i) {
    // overridePendingTransition takes effect only when called right after startActivity or finish,
    // so each override calls it immediately after super.
    super.startActivity(i);
    playEnterAnimation();
  }

  @Override
  public void finish() {
    super.finish();
    playExitAnimation();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    playExitAnimation();
  }

  protected void playEnterAnimation() {
    overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
  }

  protected void playExitAnimation() {
    overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
  }

}

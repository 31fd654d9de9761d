package com.zalnovel.framework.internal;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's activities. A support FragmentActivity, so an activity can show support
 * dialog fragments through getSupportFragmentManager.
 */
public abstract class BaseActivity extends FragmentActivity {
}

package com.zalnovel.framework.internal;

import android.support.v4.app.DialogFragment;

/**
 * Base of the app's dialog fragments, shown through the support fragment manager of the host
 * activity.
 */
public abstract class BaseDialogFragment extends DialogFragment {
}

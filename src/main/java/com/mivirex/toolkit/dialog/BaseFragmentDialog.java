package com.mivirex.toolkit.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base fragment dialog
 */
public abstract class BaseFragmentDialog extends DialogFragment {
    /**
     * Returns TAG by which should dialog be shown
     */
    public abstract String getDialogTag();
}

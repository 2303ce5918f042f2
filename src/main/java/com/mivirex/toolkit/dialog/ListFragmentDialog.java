/*
 * Shows a list of icon-and-label choices in a dialog pinned to the bottom of the screen and
 * reports the outcome to the fragment that opened it. newInstance stores the elements as a
 * serializable list in the arguments. onCreateView inflates one row per element, and a row click
 * records the element and dismisses the dialog. onAttach takes the target fragment as the
 * listener. onCancel or onDismiss then pass it either the chosen element or a plain close, at most
 * once per attach.
 */
package com.mivirex.toolkit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.mivirex.toolkit.R;
import com.mivirex.toolkit.utils.TypefaceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * List fragment dialog
 */
public class ListFragmentDialog extends BaseFragmentDialog {
    /** Required elements to create new {@link com.mivirex.toolkit.dialog.ListFragmentDialog} */
    public static final String KEY_POPUP_ELEMENTS = "com.mecan.stica.dialog.ListFragmentDialog.KEY_POPUP_ELEMENTS";

    public static final String DIALOG_TAG = "com.mecan.stica.dialog.ListFragmentDialog.DIALOG_TAG";

    private ListFragmentDialogListener mListener;
    /**
     * Set only by a row click just before dismiss; null at close means the dialog was closed
     * without a choice.
     */
    private PopupElement mChosenElement;

    private LinearLayout mListLayout;

    /**
     * Required to be implemented by calling fragment
     */
    public interface ListFragmentDialogListener {
        void onElementChosen(PopupElement chosen);
        void onDialogClosed();
    }

    /**
     * Creates new {@link com.mivirex.toolkit.dialog.ListFragmentDialog}
     *
     * @param popupElementList list of {@link com.mivirex.toolkit.dialog.ListFragmentDialog.PopupElement} to show inside of the {@link com.mivirex.toolkit.dialog.ListFragmentDialog}
     */
    public static ListFragmentDialog newInstance(List<PopupElement> popupElementList) {
        ListFragmentDialog dia = new ListFragmentDialog();
        Bundle args = new Bundle();
        // Bundle.putSerializable needs a Serializable value, so a list of another type is copied
        // into an ArrayList, while an ArrayList is stored as passed.
        if (popupElementList instanceof ArrayList<?>) {
            args.putSerializable(KEY_POPUP_ELEMENTS, (ArrayList<PopupElement>) popupElementList);
        } else {
            args.putSerializable(KEY_POPUP_ELEMENTS, new ArrayList<PopupElement>(popupElementList));
        }
        dia.setArguments(args);
        return dia;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog is built, so the frameless style and theme reach
        // it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullscreenBottomDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is only sized once the dialog has started: full width, content height, at the
        // bottom, and closing on an outside touch.
        setupWindow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_list, container, false);
        mListLayout = (LinearLayout) v.findViewById(R.id.layout_dialog_list);
        setupViews();
        return v;
    }

    private void setupWindow() {
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Inflate all elements given in {@link com.mivirex.toolkit.dialog.ListFragmentDialog#KEY_POPUP_ELEMENTS}
     */
    private void setupViews() {
        // Precondition: the arguments were set by newInstance, which makes this key hold an
        // ArrayList.
        ArrayList<PopupElement> list = (ArrayList<PopupElement>) getArguments().getSerializable(KEY_POPUP_ELEMENTS);

        // inflate all elements
        final int count = list.size();
        for (int i = 0; i < count; i++) {
            final PopupElement element = list.get(i);
            LinearLayout mItemLayout = (LinearLayout) View.inflate(getActivity(), R.layout.layout_dialog_list_item, null);
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only remembers the choice; the listener is told from onDismiss, which this
                    // dismiss call triggers.
                    mChosenElement = element;
                    dismiss();
                }
            });

            // Extra space goes above the first row and below the last. Because of the else, a
            // one-element list gets only the top padding, and each call also zeroes that row's
            // other sides.
            if (i == 0) {
                mItemLayout.setPadding(0, getActivity().getResources().getDimensionPixelSize(R.dimen.dialog_list_vertical_padding), 0, 0);
            } else if (i == list.size() - 1) {
                mItemLayout.setPadding(0, 0, 0, getActivity().getResources().getDimensionPixelSize(R.dimen.dialog_list_vertical_padding));
            }

            ImageView mIconIv = (ImageView) mItemLayout.findViewById(R.id.image_icon);
            mIconIv.setImageResource(element.mIconRes);

            TextView mElementTv = (TextView) mItemLayout.findViewById(R.id.text_element_name);
            mElementTv.setText(element.mTextRes);
            mElementTv.setTypeface(TypefaceManager.getInstance().ROBOTO_MEDIUM);

            mListLayout.addView(mItemLayout);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The target fragment is set by PushNavigationFragment.showDialogFragment. A target of
            // another type becomes this clearer exception, while no target leaves mListener null,
            // so no result is sent.
            mListener = (ListFragmentDialogListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement ListFragmentDialogListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        notifyOfClosedDialog();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        notifyOfClosedDialog();
    }

    /**
     * Notifies fragment, that dialog's been closed
     */
    private void notifyOfClosedDialog() {
        // Both onCancel and onDismiss can reach this for one close. Nulling mListener after the
        // first report keeps the second call silent, so the listener gets at most one of the two
        // callbacks.
        if (mListener != null) {
            if (mChosenElement != null) {
                mListener.onElementChosen(mChosenElement);
            } else {
                mListener.onDialogClosed();
            }
            mListener = null;
        }
    }

    @Override
    public String getDialogTag() {
        return DIALOG_TAG;
    }

    /**
     * Required model for everything in {@link com.mivirex.toolkit.dialog.ListFragmentDialog}
     */
    public static class PopupElement implements Serializable {
        /**
         * Resource ids, applied with setImageResource and setText when the rows are built;
         * Serializable lets the list travel in the arguments Bundle.
         */
        public int mIconRes;
        public int mTextRes;

        public PopupElement(int iconRes, int textRes) {
            mIconRes = iconRes;
            mTextRes = textRes;
        }
    }
}

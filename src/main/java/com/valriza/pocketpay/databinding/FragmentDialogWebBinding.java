/*
 * Binds the fragment_dialog_web layout, a RelativeLayout root holding a web view with a close
 * icon, a title text, and a footer containing back and reload controls. Callers inflate through
 * either inflate overload or pass an existing root to bind. bind resolves each of the seven
 * children by id in declaration order and stops at the first one that is absent, throwing the
 * exception built by missing. The binding therefore never holds a null view. Each field keeps the
 * concrete widget type, so callers can use WebView or Button methods on it without casting.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * ViewBinding for fragment_dialog_web.xml
 */
public final class FragmentDialogWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    // Views (names match ids in the layout)
    @NonNull
    public final ImageView bWebBack;
    @NonNull
    public final Button bWebReload;
    @NonNull
    public final ImageView ivWebClose;
    @NonNull
    public final LinearLayout llWebFooter;
    @NonNull
    public final RelativeLayout rlWeb;
    @NonNull
    public final TextView tvWeb;
    @NonNull
    public final WebView wvWeb;

    private FragmentDialogWebBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView bWebBack,
            @NonNull Button bWebReload,
            @NonNull ImageView ivWebClose,
            @NonNull LinearLayout llWebFooter,
            @NonNull RelativeLayout rlWeb,
            @NonNull TextView tvWeb,
            @NonNull WebView wvWeb) {
        this.rootView = rootView;
        this.bWebBack = bWebBack;
        this.bWebReload = bWebReload;
        this.ivWebClose = ivWebClose;
        this.llWebFooter = llWebFooter;
        this.rlWeb = rlWeb;
        this.tvWeb = tvWeb;
        this.wvWeb = wvWeb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogWebBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The layout is inflated unattached so that the root, not the parent, comes back. It is
        // then added by hand when requested, which requires parent to be non-null whenever
        // attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_dialog_web, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentDialogWebBinding bind(@NonNull View rootView) {
        // The id variable is reused for every lookup so that missing can name whichever view
        // failed. For example, if wvWeb is absent, the six earlier lookups succeed and the
        // exception names R.id.wvWeb.
        int id = R.id.bWebBack;
        // The generic return type infers ImageView. A view with this id but of an incompatible
        // type fails with ClassCastException, not with the missing-view error.
        ImageView bWebBack = ViewBindings.findChildViewById(rootView, id);
        if (bWebBack == null) throw missing(rootView, id);

        id = R.id.bWebReload;
        Button bWebReload = ViewBindings.findChildViewById(rootView, id);
        if (bWebReload == null) throw missing(rootView, id);

        id = R.id.ivWebClose;
        ImageView ivWebClose = ViewBindings.findChildViewById(rootView, id);
        if (ivWebClose == null) throw missing(rootView, id);

        id = R.id.llWebFooter;
        LinearLayout llWebFooter = ViewBindings.findChildViewById(rootView, id);
        if (llWebFooter == null) throw missing(rootView, id);

        id = R.id.rlWeb;
        RelativeLayout rlWeb = ViewBindings.findChildViewById(rootView, id);
        if (rlWeb == null) throw missing(rootView, id);

        id = R.id.tvWeb;
        TextView tvWeb = ViewBindings.findChildViewById(rootView, id);
        if (tvWeb == null) throw missing(rootView, id);

        id = R.id.wvWeb;
        WebView wvWeb = ViewBindings.findChildViewById(rootView, id);
        if (wvWeb == null) throw missing(rootView, id);

        // rootView itself must be a RelativeLayout. rlWeb is a separate child found by its own id,
        // not the root.
        return new FragmentDialogWebBinding(
                (RelativeLayout) rootView,
                bWebBack,
                bWebReload,
                ivWebClose,
                llWebFooter,
                rlWeb,
                tvWeb,
                wvWeb);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View root, int viewId) {
        // getResourceName turns the numeric id into its package:type/entry name, so the message is
        // readable in a crash log.
        String missing = root.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: " + missing);
    }
}

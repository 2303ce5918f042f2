/*
 * Binds the fragment_enter_phone layout, whose ConstraintLayout root holds a scroll view, a title
 * and message, a country chooser, a prefix field, a phone input inside a TextInputLayout, a
 * back-title toolbar and a bottom button section. Three of the children are included layouts, and
 * bind wraps each one in its own nested binding by passing the found view to that binding's bind.
 * bind checks every child in turn and throws a NullPointerException naming the first id it cannot
 * find. The constructor then receives all twelve child references, and callers reach the nested
 * sections' widgets through the nested binding fields.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

public final class FragmentEnterPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding for an included section. Its inner views were validated when bind called
     * BottomButtonSectionBinding.bind.
     */
    @NonNull
    public final BottomButtonSectionBinding bottomButtonSection;
    @NonNull
    public final ConstraintLayout constr;
    @NonNull
    public final TextInputEditText editPhone;
    /**
     * Another nested binding, built from the view with id layout_country.
     */
    @NonNull
    public final LayoutChooseCountryBinding layoutCountry;
    @NonNull
    public final TextInputLayout layoutPhone;
    @NonNull
    public final TextView msg;
    @NonNull
    public final ScrollView nestedScroll;
    /**
     * The same object as the root, exposed under this name. It is not a separate child.
     */
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final EditText prefix;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout titleMsgContainer;
    /**
     * The toolbar is an included layout, so this is a ToolbarBackTitleBinding rather than a
     * Toolbar widget.
     */
    @NonNull
    public final ToolbarBackTitleBinding toolbar;

    private FragmentEnterPhoneBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BottomButtonSectionBinding bottomButtonSection,
            @NonNull ConstraintLayout constr,
            @NonNull TextInputEditText editPhone,
            @NonNull LayoutChooseCountryBinding layoutCountry,
            @NonNull TextInputLayout layoutPhone,
            @NonNull TextView msg,
            @NonNull ScrollView nestedScroll,
            @NonNull ConstraintLayout parent,
            @NonNull EditText prefix,
            @NonNull TextView title,
            @NonNull LinearLayout titleMsgContainer,
            @NonNull ToolbarBackTitleBinding toolbar) {
        this.rootView = rootView;
        this.bottomButtonSection = bottomButtonSection;
        this.constr = constr;
        this.editPhone = editPhone;
        this.layoutCountry = layoutCountry;
        this.layoutPhone = layoutPhone;
        this.msg = msg;
        this.nestedScroll = nestedScroll;
        this.parent = parent;
        this.prefix = prefix;
        this.title = title;
        this.titleMsgContainer = titleMsgContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // false keeps the inflated root as the return value. When attachToParent is true, parent
        // must be non-null for the manual addView.
        View root = inflater.inflate(R.layout.fragment_enter_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterPhoneBinding bind(@NonNull View rootView) {
        // The lookups run in a fixed order, and the first missing id aborts the whole bind. With
        // both toolbar and msg absent, for example, the error names msg, because it comes first.
        int id = R.id.bottom_button_section;
        View bottomButtonSectionView = ViewBindings.findChildViewById(rootView, id);
        if (bottomButtonSectionView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The nested bind can throw for a missing view inside the included section, which happens
        // after this outer check has already passed.
        BottomButtonSectionBinding bottomButtonSection = BottomButtonSectionBinding.bind(bottomButtonSectionView);

        id = R.id.constr;
        // Unlike the generic inference elsewhere, the cast is explicit here. A view of the wrong
        // type throws ClassCastException before the null check runs.
        ConstraintLayout constr = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constr == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.edit_phone;
        TextInputEditText editPhone = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (editPhone == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.layout_country;
        View layoutCountryView = ViewBindings.findChildViewById(rootView, id);
        if (layoutCountryView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The country chooser is bound as its own binding, so its children are checked by
        // LayoutChooseCountryBinding.bind.
        LayoutChooseCountryBinding layoutCountry = LayoutChooseCountryBinding.bind(layoutCountryView);

        id = R.id.layout_phone;
        TextInputLayout layoutPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutPhone == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.msg;
        TextView msg = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (msg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.nested_scroll;
        ScrollView nestedScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (nestedScroll == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Taken by cast from the root, so there is no null check. The root must be a
        // ConstraintLayout.
        ConstraintLayout parent = (ConstraintLayout) rootView;

        id = R.id.prefix;
        EditText prefix = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (prefix == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.title_msg_container;
        LinearLayout titleMsgContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (titleMsgContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.toolbar;
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Bound last, so a failure inside the toolbar's own views surfaces only after every other
        // lookup has succeeded.
        ToolbarBackTitleBinding toolbar = ToolbarBackTitleBinding.bind(toolbarView);

        // The arguments must follow the constructor's parameter order. Several are the same widget
        // type, so swapping them would compile but assign fields wrongly.
        return new FragmentEnterPhoneBinding(
                (ConstraintLayout) rootView,
                bottomButtonSection,
                constr,
                editPhone,
                layoutCountry,
                layoutPhone,
                msg,
                nestedScroll,
                parent,
                prefix,
                title,
                titleMsgContainer,
                toolbar
        );
    }
}

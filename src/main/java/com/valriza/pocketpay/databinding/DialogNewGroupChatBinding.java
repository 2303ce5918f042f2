/*
 * Binds the new-group-chat dialog layout to typed view fields, so callers reach each widget
 * through a field instead of repeated id lookups. Callers either inflate the layout through an
 * inflate overload, which hands the new root to bind, or call bind on a root they already hold.
 * bind resolves every required child in a fixed order and stops with a NullPointerException that
 * names the first absent id. Otherwise it passes all results to the private constructor, and from
 * then on getRoot and the public final fields hand out those same view objects.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valriza.pocketpay.R;

public final class DialogNewGroupChatBinding implements ViewBinding {
    /**
     * Layout root, kept private and exposed through getRoot; bind stores the same object in
     * clContent as well.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bar;

    @NonNull
    public final View bgPhoto;

    @NonNull
    public final AppCompatButton btnContinue;

    /**
     * Not found by id: bind casts the layout root into this field, so clContent and getRoot return
     * one object.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clGroupName;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final View d1;

    @NonNull
    public final View d2;

    @NonNull
    public final TextInputEditText etGroupName;

    @NonNull
    public final RoundedImageView ivPhoto;

    @NonNull
    public final AppCompatImageView ivPhotoPlaceholder;

    @NonNull
    public final LinearLayout llList;

    @NonNull
    public final LinearLayout llMembers;

    @NonNull
    public final RecyclerView rvContacts;

    @NonNull
    public final RecyclerView rvContactsSelected;

    @NonNull
    public final SearchView svFinder;

    @NonNull
    public final TextInputLayout tilGroupName;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvContactCount;

    @NonNull
    public final AppCompatTextView tvContactCountSecond;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View view;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field ends up null;
     * the argument order in bind's call must match this parameter list exactly.
     */
    private DialogNewGroupChatBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
            @NonNull View bgPhoto, @NonNull AppCompatButton btnContinue,
            @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clGroupName,
            @NonNull ConstraintLayout clHeader, @NonNull View d1, @NonNull View d2,
            @NonNull TextInputEditText etGroupName, @NonNull RoundedImageView ivPhoto,
            @NonNull AppCompatImageView ivPhotoPlaceholder, @NonNull LinearLayout llList,
            @NonNull LinearLayout llMembers, @NonNull RecyclerView rvContacts,
            @NonNull RecyclerView rvContactsSelected, @NonNull SearchView svFinder,
            @NonNull TextInputLayout tilGroupName, @NonNull AppCompatTextView tvCancel,
            @NonNull AppCompatTextView tvContactCount,
            @NonNull AppCompatTextView tvContactCountSecond, @NonNull AppCompatTextView tvTitle,
            @NonNull View view) {
        this.rootView = rootView;
        this.bar = bar;
        this.bgPhoto = bgPhoto;
        this.btnContinue = btnContinue;
        this.clContent = clContent;
        this.clGroupName = clGroupName;
        this.clHeader = clHeader;
        this.d1 = d1;
        this.d2 = d2;
        this.etGroupName = etGroupName;
        this.ivPhoto = ivPhoto;
        this.ivPhotoPlaceholder = ivPhotoPlaceholder;
        this.llList = llList;
        this.llMembers = llMembers;
        this.rvContacts = rvContacts;
        this.rvContactsSelected = rvContactsSelected;
        this.svFinder = svFinder;
        this.tilGroupName = tilGroupName;
        this.tvCancel = tvCancel;
        this.tvContactCount = tvContactCount;
        this.tvContactCountSecond = tvContactCountSecond;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use the
     * root as a ConstraintLayout without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is attached nowhere; the
     * caller must add it to a window or view itself.
     */
    @NonNull
    public static DialogNewGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it
     * directly.
     */
    @NonNull
    public static DialogNewGroupChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than
        // parent; passing parent still lets the root receive layout params that suit that
        // container.
        View root = inflater.inflate(R.layout.dialog_new_group_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before binding, so a bind failure throws after the root is already in
        // parent.
        return bind(root);
    }

    /**
     * Each lookup either yields a view or breaks out at once, so when several ids are absent only
     * the earliest one in this sequence is reported.
     */
    @NonNull
    public static DialogNewGroupChatBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, reported if that view is missing.
        int id;
        // Every break leaves this block with id still naming the view that failed; only a complete
        // pass reaches the return inside it.
        missingId: {
            id = R.id.bar;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when no descendant carries this id.
            View bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.bg_photo;
            View bgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (bgPhoto == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            // The generic result is assigned straight to the declared type; a view with this id
            // but of another class throws ClassCastException here, not the missing-view error.
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            // This cast runs after the first three lookups, so a root that is not a
            // ConstraintLayout only throws ClassCastException if bar, bg_photo and btn_continue
            // were all found.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            id = R.id.cl_group_name;
            ConstraintLayout clGroupName = ViewBindings.findChildViewById(rootView, id);
            if (clGroupName == null) {
                break missingId;
            }

            id = R.id.cl_header;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.d1;
            View d1 = ViewBindings.findChildViewById(rootView, id);
            if (d1 == null) {
                break missingId;
            }

            id = R.id.d2;
            View d2 = ViewBindings.findChildViewById(rootView, id);
            if (d2 == null) {
                break missingId;
            }

            id = R.id.et_group_name;
            TextInputEditText etGroupName = ViewBindings.findChildViewById(rootView, id);
            if (etGroupName == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_photo_placeholder;
            AppCompatImageView ivPhotoPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoPlaceholder == null) {
                break missingId;
            }

            id = R.id.ll_list;
            LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
            if (llList == null) {
                break missingId;
            }

            id = R.id.ll_members;
            LinearLayout llMembers = ViewBindings.findChildViewById(rootView, id);
            if (llMembers == null) {
                break missingId;
            }

            id = R.id.rv_contacts;
            RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
            if (rvContacts == null) {
                break missingId;
            }

            id = R.id.rv_contacts_selected;
            RecyclerView rvContactsSelected = ViewBindings.findChildViewById(rootView, id);
            if (rvContactsSelected == null) {
                break missingId;
            }

            id = R.id.sv_finder;
            SearchView svFinder = ViewBindings.findChildViewById(rootView, id);
            if (svFinder == null) {
                break missingId;
            }

            id = R.id.til_group_name;
            TextInputLayout tilGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tilGroupName == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_contact_count;
            AppCompatTextView tvContactCount = ViewBindings.findChildViewById(rootView, id);
            if (tvContactCount == null) {
                break missingId;
            }

            id = R.id.tv_contact_count_second;
            AppCompatTextView tvContactCountSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvContactCountSecond == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The second cast of rootView yields the object already held in clContent, so rootView
            // and clContent end up equal.
            return new DialogNewGroupChatBinding((ConstraintLayout) rootView, bar, bgPhoto,
                    btnContinue, clContent, clGroupName, clHeader, d1, d2, etGroupName, ivPhoto,
                    ivPhotoPlaceholder, llList, llMembers, rvContacts, rvContactsSelected, svFinder,
                    tilGroupName, tvCancel, tvContactCount, tvContactCountSecond, tvTitle, view);
        }
        // Example: if every view up to tv_contact_count_second is found but tv_title is absent, id
        // still holds R.id.tv_title and its full resource name is placed in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces at bind time, never later on first use of a field, so no half-built
        // binding exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

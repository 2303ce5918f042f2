/*
 * Binds the views of the fragment_mandatory_curp_information layout to typed final fields. The
 * layout holds seven TextInputEditText fields, each paired with a TextInputLayout, plus two radio
 * buttons, two buttons and a toolbar. inflate builds the tree and calls bind, which looks up
 * twenty-three ids in order and wraps the header in a LayoutHeaderBinding. bind then either builds
 * the binding or throws, naming the first missing id. Callers read views such as tietName through
 * the public fields.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

public final class FragmentMandatoryCurpInformationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final AppCompatButton btnNotMyData;

    /**
     * Here contentPanel is a LinearLayout found by the id R.id.contentPanel, a child distinct from
     * the root. In the CURP binding, the field of the same name is the root itself.
     */
    @NonNull
    public final LinearLayout contentPanel;

    /**
     * A nested binding rather than a view; the header's children are reached through its fields.
     */
    @NonNull
    public final LayoutHeaderBinding layoutHeader;

    @NonNull
    public final LinearLayout llFooter;

    @NonNull
    public final RadioButton rdFemale;

    @NonNull
    public final RadioButton rdMale;

    @NonNull
    public final ScrollView svContainer;

    /**
     * Each tiet field and its til field are looked up separately, and neither is derived from the
     * other.
     */
    @NonNull
    public final TextInputEditText tietBirthCountry;

    @NonNull
    public final TextInputEditText tietBirthday;

    @NonNull
    public final TextInputEditText tietLastName;

    @NonNull
    public final TextInputEditText tietName;

    @NonNull
    public final TextInputEditText tietNationality;

    @NonNull
    public final TextInputEditText tietSecondLastName;

    @NonNull
    public final TextInputEditText tietState;

    @NonNull
    public final TextInputLayout tilBirthCountry;

    @NonNull
    public final TextInputLayout tilBirthday;

    @NonNull
    public final TextInputLayout tilLastName;

    @NonNull
    public final TextInputLayout tilName;

    @NonNull
    public final TextInputLayout tilNationality;

    @NonNull
    public final TextInputLayout tilSecondLastName;

    @NonNull
    public final TextInputLayout tilState;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Assigns the twenty-three lookups, the nested header binding and the root. bind has already
     * checked each one, so nothing here can be null.
     */
    private FragmentMandatoryCurpInformationBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnNotMyData,
            @NonNull LinearLayout contentPanel, @NonNull LayoutHeaderBinding layoutHeader,
            @NonNull LinearLayout llFooter, @NonNull RadioButton rdFemale,
            @NonNull RadioButton rdMale, @NonNull ScrollView svContainer,
            @NonNull TextInputEditText tietBirthCountry, @NonNull TextInputEditText tietBirthday,
            @NonNull TextInputEditText tietLastName, @NonNull TextInputEditText tietName,
            @NonNull TextInputEditText tietNationality, @NonNull TextInputEditText tietSecondLastName,
            @NonNull TextInputEditText tietState, @NonNull TextInputLayout tilBirthCountry,
            @NonNull TextInputLayout tilBirthday, @NonNull TextInputLayout tilLastName,
            @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilNationality,
            @NonNull TextInputLayout tilSecondLastName, @NonNull TextInputLayout tilState,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnNotMyData = btnNotMyData;
        this.contentPanel = contentPanel;
        this.layoutHeader = layoutHeader;
        this.llFooter = llFooter;
        this.rdFemale = rdFemale;
        this.rdMale = rdMale;
        this.svContainer = svContainer;
        this.tietBirthCountry = tietBirthCountry;
        this.tietBirthday = tietBirthday;
        this.tietLastName = tietLastName;
        this.tietName = tietName;
        this.tietNationality = tietNationality;
        this.tietSecondLastName = tietSecondLastName;
        this.tietState = tietState;
        this.tilBirthCountry = tilBirthCountry;
        this.tilBirthday = tilBirthday;
        this.tilLastName = tilLastName;
        this.tilName = tilName;
        this.tilNationality = tilNationality;
        this.tilSecondLastName = tilSecondLastName;
        this.tilState = tilState;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMandatoryCurpInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMandatoryCurpInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the call returns the inflated root, not the parent.
        // Passing the parent still lets it generate the root's layout params.
        View root = inflater.inflate(R.layout.fragment_mandatory_curp_information, parent, false);
        // A true attachToParent with a null parent fails inside addView, so a parent is required
        // whenever attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a lookup failure throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMandatoryCurpInformationBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The labeled block turns each null result into a jump to the throw, carrying that
        // lookup's id in id.
        missingId: {
            id = R.id.btn_continue;
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btn_not_my_data;
            AppCompatButton btnNotMyData = ViewBindings.findChildViewById(rootView, id);
            if (btnNotMyData == null) {
                break missingId;
            }

            // This id is camelCase, unlike its neighbours, so a missing panel is reported as
            // com.valriza.pocketpay:id/contentPanel.
            id = R.id.contentPanel;
            LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.layout_header;
            View layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }
            // The included header is found as a View, then bound by LayoutHeaderBinding.bind.
            // Nothing here catches what that call throws.
            LayoutHeaderBinding binding_layoutHeader = LayoutHeaderBinding.bind(layoutHeader);

            id = R.id.ll_footer;
            LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
            if (llFooter == null) {
                break missingId;
            }

            // Both radio buttons are required; the binding fails if either one is absent.
            id = R.id.rd_female;
            RadioButton rdFemale = ViewBindings.findChildViewById(rootView, id);
            if (rdFemale == null) {
                break missingId;
            }

            id = R.id.rd_male;
            RadioButton rdMale = ViewBindings.findChildViewById(rootView, id);
            if (rdMale == null) {
                break missingId;
            }

            id = R.id.sv_container;
            ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
            if (svContainer == null) {
                break missingId;
            }

            // All seven edit texts are checked before any text input layout. So when a layout
            // lacks both tiet_state and til_state, tiet_state is the id reported.
            id = R.id.tiet_birth_country;
            TextInputEditText tietBirthCountry = ViewBindings.findChildViewById(rootView, id);
            if (tietBirthCountry == null) {
                break missingId;
            }

            id = R.id.tiet_birthday;
            TextInputEditText tietBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tietBirthday == null) {
                break missingId;
            }

            id = R.id.tiet_last_name;
            TextInputEditText tietLastName = ViewBindings.findChildViewById(rootView, id);
            if (tietLastName == null) {
                break missingId;
            }

            id = R.id.tiet_name;
            TextInputEditText tietName = ViewBindings.findChildViewById(rootView, id);
            if (tietName == null) {
                break missingId;
            }

            id = R.id.tiet_nationality;
            TextInputEditText tietNationality = ViewBindings.findChildViewById(rootView, id);
            if (tietNationality == null) {
                break missingId;
            }

            id = R.id.tiet_second_last_name;
            TextInputEditText tietSecondLastName = ViewBindings.findChildViewById(rootView, id);
            if (tietSecondLastName == null) {
                break missingId;
            }

            id = R.id.tiet_state;
            TextInputEditText tietState = ViewBindings.findChildViewById(rootView, id);
            if (tietState == null) {
                break missingId;
            }

            id = R.id.til_birth_country;
            TextInputLayout tilBirthCountry = ViewBindings.findChildViewById(rootView, id);
            if (tilBirthCountry == null) {
                break missingId;
            }

            id = R.id.til_birthday;
            TextInputLayout tilBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tilBirthday == null) {
                break missingId;
            }

            id = R.id.til_last_name;
            TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
            if (tilLastName == null) {
                break missingId;
            }

            id = R.id.til_name;
            TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
            if (tilName == null) {
                break missingId;
            }

            id = R.id.til_nationality;
            TextInputLayout tilNationality = ViewBindings.findChildViewById(rootView, id);
            if (tilNationality == null) {
                break missingId;
            }

            id = R.id.til_second_last_name;
            TextInputLayout tilSecondLastName = ViewBindings.findChildViewById(rootView, id);
            if (tilSecondLastName == null) {
                break missingId;
            }

            id = R.id.til_state;
            TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
            if (tilState == null) {
                break missingId;
            }

            // The toolbar is the last lookup, so a tree missing only the toolbar gets through
            // twenty-two successful lookups before it throws.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException for a root that is not a ConstraintLayout. It
            // runs only after every lookup succeeds, so a missing view is always reported before a
            // wrong root type.
            return new FragmentMandatoryCurpInformationBinding((ConstraintLayout) rootView,
                    btnContinue, btnNotMyData, contentPanel, binding_layoutHeader, llFooter,
                    rdFemale, rdMale, svContainer, tietBirthCountry, tietBirthday, tietLastName,
                    tietName, tietNationality, tietSecondLastName, tietState, tilBirthCountry,
                    tilBirthday, tilLastName, tilName, tilNationality, tilSecondLastName, tilState,
                    toolbar);
        }
        // For a missing toolbar this reports "com.valriza.pocketpay:id/toolbar". The same id
        // also exists in the manage-balance layout, so the message alone does not tell which
        // binding failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the fragment_payment layout, whose root is a ScrollView, into one object of
 * typed, non-null public fields. Both inflate overloads end in bind, which looks up twenty-three
 * ids below the root in a fixed order. It wraps the two included layouts, layout_alert and
 * layout_payment_method, in their own binding classes, and fills the scrollview field from the
 * root itself instead of by id. When every lookup succeeds the private constructor stores all of
 * them; the first missing id ends the walk with an exception naming it.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.valriza.pocketpay.R;
import com.valriza.pocketpay.ui.EditTextMoneyWithCents;

public final class FragmentPaymentBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot typed as ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final View background;

    @NonNull
    public final View backgroundBottomContainer;

    @NonNull
    public final Button buttonOk;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final ProgressWheel feeLoading;

    @NonNull
    public final RoundedImageView imageProfile;

    /**
     * A nested binding built over the included alert layout, so its inner views are reached
     * through it rather than as fields here.
     */
    @NonNull
    public final LayoutPaymentsAlertBinding layoutAlert;

    @NonNull
    public final ConstraintLayout layoutContainer;

    @NonNull
    public final LayoutPaymentMethodBinding layoutPaymentMethod;

    @NonNull
    public final EditText messagePayment;

    @NonNull
    public final View middle;

    @NonNull
    public final TextView moneySign;

    /**
     * Not found by id: bind fills it by casting the root, so it is always the same ScrollView that
     * getRoot returns.
     */
    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final TextView securityMessage;

    @NonNull
    public final View space;

    /**
     * Custom amount input from the app's ui package; the lookup in bind requires a view of that
     * type or a subclass under text_amount.
     */
    @NonNull
    public final EditTextMoneyWithCents textAmount;

    @NonNull
    public final TextView textFeeAmount;

    @NonNull
    public final TextView textSend;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleAmountToSend;

    @NonNull
    public final TextView titleDescription;

    @NonNull
    public final TextView titlePaymentMethod;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private and only called by bind. bind passes the two nested bindings in place of the
     * layout_alert and layout_payment_method views, and passes the root twice, once as rootView
     * and once as scrollview.
     */
    private FragmentPaymentBinding(@NonNull ScrollView rootView, @NonNull View background,
                                   @NonNull View backgroundBottomContainer, @NonNull Button buttonOk, @NonNull View divider,
                                   @NonNull TextView errorMessage, @NonNull ProgressWheel feeLoading,
                                   @NonNull RoundedImageView imageProfile,
                                   @NonNull LayoutPaymentsAlertBinding layoutAlert, @NonNull ConstraintLayout layoutContainer,
                                   @NonNull LayoutPaymentMethodBinding layoutPaymentMethod, @NonNull EditText messagePayment,
                                   @NonNull View middle, @NonNull TextView moneySign, @NonNull ScrollView scrollview,
                                   @NonNull TextView securityMessage, @NonNull View space,
                                   @NonNull EditTextMoneyWithCents textAmount, @NonNull TextView textFeeAmount,
                                   @NonNull TextView textSend, @NonNull TextView title,
                                   @NonNull TextView titleAmountToSend, @NonNull TextView titleDescription,
                                   @NonNull TextView titlePaymentMethod, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.background = background;
        this.backgroundBottomContainer = backgroundBottomContainer;
        this.buttonOk = buttonOk;
        this.divider = divider;
        this.errorMessage = errorMessage;
        this.feeLoading = feeLoading;
        this.imageProfile = imageProfile;
        this.layoutAlert = layoutAlert;
        this.layoutContainer = layoutContainer;
        this.layoutPaymentMethod = layoutPaymentMethod;
        this.messagePayment = messagePayment;
        this.middle = middle;
        this.moneySign = moneySign;
        this.scrollview = scrollview;
        this.securityMessage = securityMessage;
        this.space = space;
        this.textAmount = textAmount;
        this.textFeeAmount = textFeeAmount;
        this.textSend = textSend;
        this.title = title;
        this.titleAmountToSend = titleAmountToSend;
        this.titleDescription = titleDescription;
        this.titlePaymentMethod = titlePaymentMethod;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with a null parent and no attaching; the root then gets no layout
     * parameters from a container.
     */
    @NonNull
    public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false regardless of attachToParent, because inflate would return the
        // parent when attaching and bind needs the ScrollView root. The parent only shapes the
        // layout parameters.
        View root = inflater.inflate(R.layout.fragment_payment, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so after a missing view the root is still added to
            // parent when the exception is thrown. parent must be non-null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the first missing view can be named in the exception.
        int id;
        // The lookups run in this order and the first null breaks to the exception; with both
        // fee_loading and toolbar missing, the message names fee_loading.
        missingId: {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.background_bottom_container;
            View backgroundBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (backgroundBottomContainer == null) {
                break missingId;
            }

            id = R.id.button_ok;
            // The generic lookup is cast to the declared type on assignment, so a view with this
            // id that is not a Button throws ClassCastException here rather than being reported as
            // missing.
            Button buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.error_message;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.fee_loading;
            ProgressWheel feeLoading = ViewBindings.findChildViewById(rootView, id);
            if (feeLoading == null) {
                break missingId;
            }

            id = R.id.image_profile;
            RoundedImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
            if (imageProfile == null) {
                break missingId;
            }

            id = R.id.layout_alert;
            // The include is looked up as a plain View first, so a missing alert layout is
            // reported under layout_alert like any other id.
            View layoutAlert = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlert == null) {
                break missingId;
            }
            // Wrapping happens as soon as the include is found, before the later lookups. If a
            // later id such as money_sign is missing, this nested binding is discarded along with
            // the failed bind.
            LayoutPaymentsAlertBinding binding_layoutAlert = LayoutPaymentsAlertBinding.bind(layoutAlert);

            id = R.id.layout_container;
            ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.layout_payment_method;
            View layoutPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaymentMethod == null) {
                break missingId;
            }
            // Same pattern for the payment method include: the field keeps the wrapper binding,
            // not the raw View found above.
            LayoutPaymentMethodBinding binding_layoutPaymentMethod = LayoutPaymentMethodBinding.bind(layoutPaymentMethod);

            id = R.id.message_payment;
            EditText messagePayment = ViewBindings.findChildViewById(rootView, id);
            if (messagePayment == null) {
                break missingId;
            }

            id = R.id.middle;
            View middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.money_sign;
            TextView moneySign = ViewBindings.findChildViewById(rootView, id);
            if (moneySign == null) {
                break missingId;
            }

            // Taken from the root by a cast instead of a lookup, with no null check and no change
            // to id. A root that is not a ScrollView throws ClassCastException here, before the
            // remaining lookups run.
            ScrollView scrollview = (ScrollView) rootView;

            id = R.id.security_message;
            TextView securityMessage = ViewBindings.findChildViewById(rootView, id);
            if (securityMessage == null) {
                break missingId;
            }

            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.text_amount;
            EditTextMoneyWithCents textAmount = ViewBindings.findChildViewById(rootView, id);
            if (textAmount == null) {
                break missingId;
            }

            id = R.id.text_fee_amount;
            TextView textFeeAmount = ViewBindings.findChildViewById(rootView, id);
            if (textFeeAmount == null) {
                break missingId;
            }

            id = R.id.text_send;
            TextView textSend = ViewBindings.findChildViewById(rootView, id);
            if (textSend == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_amount_to_send;
            TextView titleAmountToSend = ViewBindings.findChildViewById(rootView, id);
            if (titleAmountToSend == null) {
                break missingId;
            }

            id = R.id.title_description;
            TextView titleDescription = ViewBindings.findChildViewById(rootView, id);
            if (titleDescription == null) {
                break missingId;
            }

            id = R.id.title_payment_method;
            TextView titlePaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (titlePaymentMethod == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This cast of the root repeats the one used for scrollview, so rootView and
            // scrollview end up as the same reference.
            return new FragmentPaymentBinding((ScrollView) rootView, background,
                    backgroundBottomContainer, buttonOk, divider, errorMessage, feeLoading, imageProfile,
                    binding_layoutAlert, layoutContainer, binding_layoutPaymentMethod, messagePayment,
                    middle, moneySign, scrollview, securityMessage, space, textAmount, textFeeAmount,
                    textSend, title, titleAmountToSend, titleDescription, titlePaymentMethod, toolbar);
        }
        // Reached only by a break, so id names the failed lookup. getResourceName renders it as
        // package:id/name, giving a message ending in id/button_ok for a missing button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

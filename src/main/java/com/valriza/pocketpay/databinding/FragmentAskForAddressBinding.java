/*
 * Gives typed access to the views of the address-entry layout, so callers reach each field, label
 * and button without doing their own id lookups. inflate builds the view tree and passes its root
 * to bind. bind finds each required view by id in a fixed order and hands them all to the private
 * constructor, which stores them in final fields. The included footer is found as a plain view and
 * wrapped in its own LayoutFooterButtonBinding. If any required view is absent, bind throws a
 * NullPointerException naming the first missing id, so a half-filled binding is never returned.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

public final class FragmentAskForAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final View divider;

  @NonNull
  public final LayoutFooterButtonBinding layoutFooter;

  @NonNull
  public final TextInputEditText tietExtNum;

  @NonNull
  public final TextInputEditText tietIntNum;

  @NonNull
  public final TextInputEditText tietLocality;

  @NonNull
  public final TextInputEditText tietNeighborhood;

  @NonNull
  public final TextInputEditText tietStreet;

  @NonNull
  public final TextInputEditText tietZipCode;

  @NonNull
  public final TextInputLayout tilExtNum;

  @NonNull
  public final TextInputLayout tilIntNum;

  @NonNull
  public final TextInputLayout tilLocality;

  @NonNull
  public final TextInputLayout tilNeighborhood;

  @NonNull
  public final TextInputLayout tilStreet;

  @NonNull
  public final TextInputLayout tilZipCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvClearAddress;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUseMyAddress;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * it only stores the references.
   */
  private FragmentAskForAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentPanel, @NonNull View divider,
      @NonNull LayoutFooterButtonBinding layoutFooter, @NonNull TextInputEditText tietExtNum,
      @NonNull TextInputEditText tietIntNum, @NonNull TextInputEditText tietLocality,
      @NonNull TextInputEditText tietNeighborhood, @NonNull TextInputEditText tietStreet,
      @NonNull TextInputEditText tietZipCode, @NonNull TextInputLayout tilExtNum,
      @NonNull TextInputLayout tilIntNum, @NonNull TextInputLayout tilLocality,
      @NonNull TextInputLayout tilNeighborhood, @NonNull TextInputLayout tilStreet,
      @NonNull TextInputLayout tilZipCode, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvClearAddress, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvUseMyAddress) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.divider = divider;
    this.layoutFooter = layoutFooter;
    this.tietExtNum = tietExtNum;
    this.tietIntNum = tietIntNum;
    this.tietLocality = tietLocality;
    this.tietNeighborhood = tietNeighborhood;
    this.tietStreet = tietStreet;
    this.tietZipCode = tietZipCode;
    this.tilExtNum = tilExtNum;
    this.tilIntNum = tilIntNum;
    this.tilLocality = tilLocality;
    this.tilNeighborhood = tilNeighborhood;
    this.tilStreet = tilStreet;
    this.tilZipCode = tilZipCode;
    this.toolbar = toolbar;
    this.tvClearAddress = tvClearAddress;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvUseMyAddress = tvUseMyAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskForAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout parameters from a parent, and
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskForAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent is still passed so
    // the root's layout parameters suit that parent. Attaching is done by hand below, so that
    // inflate yields the layout's own root for bind rather than the parent.
    View root = inflater.inflate(R.layout.fragment_ask_for_address, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskForAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so at any break the variable holds the id that was not
    // found. For example, if the layout lacks the divider, the first lookup succeeds, id becomes
    // R.id.divider, the second lookup returns null, and control skips the return and goes to the
    // throw below.
    missingId: {
      id = R.id.contentPanel;
      // The result is assigned to a typed local, so a view with this id but of another type fails
      // here with ClassCastException instead of being stored.
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      // The footer's root is fetched as a plain View by its id and only then passed to
      // LayoutFooterButtonBinding.bind, which builds the nested binding.
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      LayoutFooterButtonBinding binding_layoutFooter = LayoutFooterButtonBinding.bind(layoutFooter);

      id = R.id.tiet_ext_num;
      TextInputEditText tietExtNum = ViewBindings.findChildViewById(rootView, id);
      if (tietExtNum == null) {
        break missingId;
      }

      id = R.id.tiet_int_num;
      TextInputEditText tietIntNum = ViewBindings.findChildViewById(rootView, id);
      if (tietIntNum == null) {
        break missingId;
      }

      id = R.id.tiet_locality;
      TextInputEditText tietLocality = ViewBindings.findChildViewById(rootView, id);
      if (tietLocality == null) {
        break missingId;
      }

      id = R.id.tiet_neighborhood;
      TextInputEditText tietNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (tietNeighborhood == null) {
        break missingId;
      }

      id = R.id.tiet_street;
      TextInputEditText tietStreet = ViewBindings.findChildViewById(rootView, id);
      if (tietStreet == null) {
        break missingId;
      }

      id = R.id.tiet_zip_code;
      TextInputEditText tietZipCode = ViewBindings.findChildViewById(rootView, id);
      if (tietZipCode == null) {
        break missingId;
      }

      // Lookups follow the field declaration order, so when several views are missing only the
      // first in this order is reported.
      id = R.id.til_ext_num;
      TextInputLayout tilExtNum = ViewBindings.findChildViewById(rootView, id);
      if (tilExtNum == null) {
        break missingId;
      }

      id = R.id.til_int_num;
      TextInputLayout tilIntNum = ViewBindings.findChildViewById(rootView, id);
      if (tilIntNum == null) {
        break missingId;
      }

      id = R.id.til_locality;
      TextInputLayout tilLocality = ViewBindings.findChildViewById(rootView, id);
      if (tilLocality == null) {
        break missingId;
      }

      id = R.id.til_neighborhood;
      TextInputLayout tilNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (tilNeighborhood == null) {
        break missingId;
      }

      id = R.id.til_street;
      TextInputLayout tilStreet = ViewBindings.findChildViewById(rootView, id);
      if (tilStreet == null) {
        break missingId;
      }

      id = R.id.til_zip_code;
      TextInputLayout tilZipCode = ViewBindings.findChildViewById(rootView, id);
      if (tilZipCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_clear_address;
      AppCompatTextView tvClearAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAddress == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_my_address;
      AppCompatTextView tvUseMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUseMyAddress == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found their view. The arguments must follow the
      // constructor's parameter order exactly, because many neighbours share a type and a swap
      // would still compile.
      return new FragmentAskForAddressBinding((ConstraintLayout) rootView, contentPanel, divider,
          binding_layoutFooter, tietExtNum, tietIntNum, tietLocality, tietNeighborhood, tietStreet,
          tietZipCode, tilExtNum, tilIntNum, tilLocality, tilNeighborhood, tilStreet, tilZipCode,
          toolbar, tvClearAddress, tvSubtitle, tvTitle, tvUseMyAddress);
    }
    // Reached only through a break. getResourceName expands the failed id into its full
    // package:type/entry name, so the message reads like "Missing required view with ID:
    // <package>:id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

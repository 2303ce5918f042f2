/*
 * Holds typed references to the views of the legal-terms layout, including a nested binding for an
 * included footer, and builds them by inflating that layout or by binding an existing root. bind
 * resolves ids in a fixed order and throws naming the first absent one. The footer's root is found
 * like the other views and then handed to LayoutFooterButtonBinding.bind, so that class resolves
 * the footer's own children.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentLegalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox acceptLegal;

  /**
   * Stored as a binding object rather than a plain view, so callers reach the footer's views
   * through it instead of searching the hierarchy.
   */
  @NonNull
  public final LayoutFooterButtonBinding layoutFooter;

  @NonNull
  public final WebView legal;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLinkTnc;

  private FragmentLegalBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox acceptLegal,
      @NonNull LayoutFooterButtonBinding layoutFooter, @NonNull WebView legal,
      @NonNull TextView msg, @NonNull ProgressBar progressBar, @NonNull TextView title,
      @NonNull TextView tvLinkTnc) {
    this.rootView = rootView;
    this.acceptLegal = acceptLegal;
    this.layoutFooter = layoutFooter;
    this.legal = legal;
    this.msg = msg;
    this.progressBar = progressBar;
    this.title = title;
    this.tvLinkTnc = tvLinkTnc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only. addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accept_legal;
      CheckBox acceptLegal = ViewBindings.findChildViewById(rootView, id);
      if (acceptLegal == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      // Found as a plain View because only its presence is checked here; resolving what is inside
      // it is left to the nested binding.
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      // The nested bind runs before legal, msg and the rest are looked up, so anything it throws
      // surfaces ahead of any later missing id.
      LayoutFooterButtonBinding binding_layoutFooter = LayoutFooterButtonBinding.bind(layoutFooter);

      id = R.id.legal;
      WebView legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_link_tnc;
      TextView tvLinkTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTnc == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw footer view, and the root is cast
      // to ConstraintLayout only at this point.
      return new FragmentLegalBinding((ConstraintLayout) rootView, acceptLegal,
          binding_layoutFooter, legal, msg, progressBar, title, tvLinkTnc);
    }
    // id still holds the value assigned just before the break, which is the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

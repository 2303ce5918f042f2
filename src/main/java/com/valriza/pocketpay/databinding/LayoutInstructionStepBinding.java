/*
 * Wraps the instruction-step layout so callers reach its continue button, image, description text
 * and title through typed final fields. Both inflate overloads build the tree and then call bind,
 * which is the only way to get an instance because the constructor is private.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutInstructionStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView title;

  private LayoutInstructionStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ImageView image, @NonNull TextView textDescription,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.image = image;
    this.textDescription = textDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstructionStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no parent to resolve its layout_ attributes against, so the
    // returned root has no layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstructionStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params, and attaching is done by addView
    // below, so passing true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_instruction_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstructionStepBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, and throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutInstructionStepBinding((ConstraintLayout) rootView, btnContinue, image,
          textDescription, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog layout. inflate loads the layout, and bind looks up seven views by ID under a
 * FrameLayout root and passes them to the private constructor; callers reach them through the
 * public fields or getRoot. One lookup, tvDescription, takes its ID from the
 * com.britenix.b4work.design R class rather than this package's R, so the inflated layout must
 * contain a view with that ID.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class LayoutDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvRateUs;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitleTooltip;

  private LayoutDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ImageView ivClose, @NonNull ImageView ivLogo,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvRateUs,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitleTooltip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tvDescription = tvDescription;
    this.tvRateUs = tvRateUs;
    this.tvSubtitle = tvSubtitle;
    this.tvTitleTooltip = tvTitleTooltip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached view, equivalent to passing a null parent and false.
   */
  @NonNull
  public static LayoutDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment happens only through the explicit addView
    // when attachToParent is true, so the view is added at most once.
    View root = inflater.inflate(R.layout.layout_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path, with id naming the first missing view in the order listed.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID is taken from the com.britenix.b4work.design R class.
      id = com.britenix.b4work.design.R.id.tvDescription;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      AppCompatTextView tvRateUs = rootView.findViewById(id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitleTooltip;
      AppCompatTextView tvTitleTooltip = rootView.findViewById(id);
      if (tvTitleTooltip == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, matching getRoot's declared type; a different root type
      // throws ClassCastException here.
      return new LayoutDialogFragmentBinding((FrameLayout) rootView, btnConfirm, ivClose, ivLogo,
          tvDescription, tvRateUs, tvSubtitle, tvTitleTooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

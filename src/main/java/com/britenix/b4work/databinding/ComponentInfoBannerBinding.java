/*
 * Gives typed access to the info banner layout: a ConstraintLayout root with an OK button, a
 * spacer view and a title text. bind looks up the three children by ID in order and throws a
 * NullPointerException naming the first one missing. The inflate overloads produce the view tree
 * and end in bind.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ComponentInfoBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatTextView tvInfoTitle;

  private ComponentInfoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull View spacer,
      @NonNull AppCompatTextView tvInfoTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.spacer = spacer;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInfoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false whatever the caller passed, and attaching happens below; that step
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.component_info_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInfoBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOk;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      AppCompatTextView tvInfoTitle = rootView.findViewById(id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeed, so every field of a returned binding is
      // non-null.
      return new ComponentInfoBannerBinding((ConstraintLayout) rootView, btnOk, spacer, tvInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

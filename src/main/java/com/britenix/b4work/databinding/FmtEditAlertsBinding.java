/*
 * Binds the fmt_edit_alerts layout, a ConstraintLayout with a NestedScrollView and an included
 * toolbar sub-layout, to typed fields. bind first checks the scroll view, then finds the included
 * toolbar view and wraps it in a B4wToolbarBinding. Either id missing ends binding with a
 * NullPointerException naming the resource. inflate, with or without a parent, always finishes in
 * bind.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class FmtEditAlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView editAlertScroll;

  /**
   * Nested binding for the included toolbar; its inner views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final B4wToolbarBinding toolbar;

  private FmtEditAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView editAlertScroll, @NonNull B4wToolbarBinding toolbar) {
    this.rootView = rootView;
    this.editAlertScroll = editAlertScroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtEditAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtEditAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the ConstraintLayout root that bind casts;
    // attachment needs a non-null parent.
    View root = inflater.inflate(R.layout.fmt_edit_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtEditAlertsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.editAlertScroll;
      NestedScrollView editAlertScroll = (NestedScrollView) rootView.findViewById(id);
      if (editAlertScroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and handed on to B4wToolbarBinding.bind rather than cast here,
      // because the included layout decides its type.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      B4wToolbarBinding binding_toolbar = B4wToolbarBinding.bind(toolbar);

      // The root must be a ConstraintLayout for this cast to succeed; both lookups have already
      // passed their null checks.
      return new FmtEditAlertsBinding((ConstraintLayout) rootView, editAlertScroll,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

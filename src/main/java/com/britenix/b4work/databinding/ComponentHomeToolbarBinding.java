/*
 * Binds the home toolbar layout, whose RelativeLayout root holds a company selector and a reset
 * image, to typed fields. Inflation goes through bind, which finds the two children by ID and
 * reports the first missing one by resource name. The root is reused as rlHomeToolbar, so that
 * field and getRoot return the same view.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.CompanySelectorView;

public final class ComponentHomeToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CompanySelectorView homeToolbarCompanySelector;

  @NonNull
  public final ImageView ivResetDebug;

  @NonNull
  public final RelativeLayout rlHomeToolbar;

  private ComponentHomeToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull CompanySelectorView homeToolbarCompanySelector, @NonNull ImageView ivResetDebug,
      @NonNull RelativeLayout rlHomeToolbar) {
    this.rootView = rootView;
    this.homeToolbarCompanySelector = homeToolbarCompanySelector;
    this.ivResetDebug = ivResetDebug;
    this.rlHomeToolbar = rlHomeToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, but with the parent supplied, gives the root layout params from
    // that parent before it is optionally added.
    View root = inflater.inflate(R.layout.component_home_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHomeToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_toolbar_company_selector;
      CompanySelectorView homeToolbarCompanySelector = rootView.findViewById(id);
      if (homeToolbarCompanySelector == null) {
        break missingId;
      }

      id = R.id.ivResetDebug;
      ImageView ivResetDebug = rootView.findViewById(id);
      if (ivResetDebug == null) {
        break missingId;
      }

      // No lookup is made for this field: the root is cast and reused, so this field can never
      // trigger the missing-ID error.
      RelativeLayout rlHomeToolbar = (RelativeLayout) rootView;

      return new ComponentHomeToolbarBinding((RelativeLayout) rootView, homeToolbarCompanySelector,
          ivResetDebug, rlHomeToolbar);
    }
    // Reached only by a break from the labeled block, when id holds the ID of the view that was
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

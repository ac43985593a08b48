/*
 * Wraps the item_company_tab_module_card layout, whose root is itself a CompanyCardView. bind
 * therefore does no child lookups; it checks the view and casts it.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.CompanyCardView;

public final class ItemCompanyTabModuleCardBinding implements ViewBinding {
  @NonNull
  private final CompanyCardView rootView;

  private ItemCompanyTabModuleCardBinding(@NonNull CompanyCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CompanyCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyTabModuleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyTabModuleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is left to the branch below, which calls
    // addView on parent and so needs it to be non-null.
    View root = inflater.inflate(R.layout.item_company_tab_module_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyTabModuleCardBinding bind(@NonNull View rootView) {
    // Checks for null even though the parameter is marked @NonNull, so a null view fails here and
    // never becomes a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a CompanyCardView makes this cast throw ClassCastException.
    return new ItemCompanyTabModuleCardBinding((CompanyCardView) rootView);
  }
}

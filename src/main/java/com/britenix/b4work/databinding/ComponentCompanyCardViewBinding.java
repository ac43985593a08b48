/*
 * Attaches the component_company_card_view layout to a required parent, binds that parent and
 * exposes the single CompanyItemView found under it.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.CompanyItemView;

public final class ComponentCompanyCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CompanyItemView companyItem;

  private ComponentCompanyCardViewBinding(@NonNull View rootView,
      @NonNull CompanyItemView companyItem) {
    this.rootView = rootView;
    this.companyItem = companyItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCompanyCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at runtime, since @NonNull alone does not stop one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.component_company_card_view, parent);
    // The parent, not an inflated root, becomes rootView, so getRoot() returns the parent.
    return bind(parent);
  }

  @NonNull
  public static ComponentCompanyCardViewBinding bind(@NonNull View rootView) {
    // If the view with this ID is not a CompanyItemView, the assignment throws ClassCastException
    // instead of the missing-view NullPointerException.
    int id = R.id.companyItem;
    CompanyItemView companyItem = rootView.findViewById(id);
    if (companyItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ComponentCompanyCardViewBinding(rootView, companyItem);
  }
}

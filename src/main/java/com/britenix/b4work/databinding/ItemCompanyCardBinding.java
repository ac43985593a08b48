/*
 * Wraps the item_company_card layout: a FrameLayout root with a CompanyItemView child looked up by
 * id. inflate always ends in bind, which either returns a binding holding both views or throws
 * NullPointerException naming the missing id.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.CompanyItemView;

public final class ItemCompanyCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CompanyItemView ccvCompany;

  private ItemCompanyCardBinding(@NonNull final FrameLayout rootView,
      @NonNull final CompanyItemView ccvCompany) {
    this.rootView = rootView;
    this.ccvCompany = ccvCompany;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is created without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built against parent for its layout params but never attached by the inflater;
    // addView below does that only on request, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_company_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyCardBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ccv_company;
      CompanyItemView ccvCompany = rootView.findViewById(id);
      if (ccvCompany == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a FrameLayout.
      return new ItemCompanyCardBinding((FrameLayout) rootView, ccvCompany);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

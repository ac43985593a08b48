/*
 * Binds the fmt_company_tab layout, whose FrameLayout root holds three included sub-layouts, and
 * wraps each of them in its own binding object. bind finds each included view by id and at once
 * hands it to that sub-layout's bind. The nested bindings are therefore built in a fixed order:
 * no-inscription view, selected view, then selector view. Each nested call checks all of its own
 * children before the next id here is looked up. Inner widgets are reached through the nested
 * fields, for example companySelectedView.ivLogo.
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

public final class FmtCompanyTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FmtCompanyTabGlobalWithoutInscriptionBinding companyNoInscriptionView;

  @NonNull
  public final FmtCompanySelectedViewBinding companySelectedView;

  @NonNull
  public final FmtCompanyTabGlobalScopeBinding companySelectorView;

  private FmtCompanyTabBinding(@NonNull FrameLayout rootView,
      @NonNull FmtCompanyTabGlobalWithoutInscriptionBinding companyNoInscriptionView,
      @NonNull FmtCompanySelectedViewBinding companySelectedView,
      @NonNull FmtCompanyTabGlobalScopeBinding companySelectorView) {
    this.rootView = rootView;
    this.companyNoInscriptionView = companyNoInscriptionView;
    this.companySelectedView = companySelectedView;
    this.companySelectorView = companySelectorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtCompanyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtCompanyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the FrameLayout itself, which bind casts; any attachment
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fmt_company_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtCompanyTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.companyNoInscriptionView;
      // Fetched as a plain View because its type is decided by the included layout; the nested
      // bind casts it to that layout's root type.
      View companyNoInscriptionView = rootView.findViewById(id);
      if (companyNoInscriptionView == null) {
        break missingId;
      }
      // If a child inside the included layout is missing, this nested bind throws its own
      // NullPointerException naming that child. That happens before the remaining ids here are
      // checked, so the message may name an inner view rather than one of these three.
      FmtCompanyTabGlobalWithoutInscriptionBinding binding_companyNoInscriptionView = FmtCompanyTabGlobalWithoutInscriptionBinding.bind(companyNoInscriptionView);

      id = R.id.companySelectedView;
      View companySelectedView = rootView.findViewById(id);
      if (companySelectedView == null) {
        break missingId;
      }
      // FmtCompanySelectedViewBinding.bind casts this view to CoordinatorLayout, so the include
      // must keep that root type.
      FmtCompanySelectedViewBinding binding_companySelectedView = FmtCompanySelectedViewBinding.bind(companySelectedView);

      id = R.id.companySelectorView;
      View companySelectorView = rootView.findViewById(id);
      if (companySelectorView == null) {
        break missingId;
      }
      FmtCompanyTabGlobalScopeBinding binding_companySelectorView = FmtCompanyTabGlobalScopeBinding.bind(companySelectorView);

      // The root must be a FrameLayout. The nested bindings refer to views inside this same tree,
      // so they stay valid only as long as this root does.
      return new FmtCompanyTabBinding((FrameLayout) rootView, binding_companyNoInscriptionView,
          binding_companySelectedView, binding_companySelectorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

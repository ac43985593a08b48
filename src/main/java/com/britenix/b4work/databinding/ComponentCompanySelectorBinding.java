/*
 * Holds typed references to the views of the company selector layout, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and callers can also pass an
 * existing root view straight to bind. bind resolves each required child by ID and fails fast with
 * the resource name of the first one it cannot find. The root must be a ConstraintLayout, and it
 * doubles as the content container.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.BulletView;

public final class ComponentCompanySelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BulletView companySelectorBulletCounter;

  @NonNull
  public final ConstraintLayout companySelectorContent;

  @NonNull
  public final TextView companySelectorTextCompanyName;

  @NonNull
  public final ConstraintLayout companySelectorWrapperTitle;

  private ComponentCompanySelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BulletView companySelectorBulletCounter,
      @NonNull ConstraintLayout companySelectorContent,
      @NonNull TextView companySelectorTextCompanyName,
      @NonNull ConstraintLayout companySelectorWrapperTitle) {
    this.rootView = rootView;
    this.companySelectorBulletCounter = companySelectorBulletCounter;
    this.companySelectorContent = companySelectorContent;
    this.companySelectorTextCompanyName = companySelectorTextCompanyName;
    this.companySelectorWrapperTitle = companySelectorWrapperTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCompanySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCompanySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it, and
    // attaching is left to the next step; attachToParent set to true needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.component_company_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCompanySelectorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that was not found, so the message names the first missing view in lookup
    // order.
    missingId: {
      id = R.id.company_selector_bullet_counter;
      BulletView companySelectorBulletCounter = rootView.findViewById(id);
      if (companySelectorBulletCounter == null) {
        break missingId;
      }

      ConstraintLayout companySelectorContent = (ConstraintLayout) rootView;

      id = R.id.company_selector_text_company_name;
      TextView companySelectorTextCompanyName = rootView.findViewById(id);
      if (companySelectorTextCompanyName == null) {
        break missingId;
      }

      id = R.id.company_selector_wrapper_title;
      ConstraintLayout companySelectorWrapperTitle = rootView.findViewById(id);
      if (companySelectorWrapperTitle == null) {
        break missingId;
      }

      return new ComponentCompanySelectorBinding((ConstraintLayout) rootView,
          companySelectorBulletCounter, companySelectorContent, companySelectorTextCompanyName,
          companySelectorWrapperTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dia_apply_offer_view layout, a LinearLayout root with one required CheckBox,
 * checkboxVolverAMostrar. Inflation and direct binding both end in bind, which finds the checkbox
 * by ID. If the layout lacks it, bind throws a NullPointerException with the resource name.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class DiaApplyOfferViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxVolverAMostrar;

  private DiaApplyOfferViewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxVolverAMostrar) {
    this.rootView = rootView;
    this.checkboxVolverAMostrar = checkboxVolverAMostrar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaApplyOfferViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaApplyOfferViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because it is inflated unattached; the parent, if given, only
    // supplies layout params, and it is required when attachToParent is true.
    View root = inflater.inflate(R.layout.dia_apply_offer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaApplyOfferViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkboxVolverAMostrar;
      CheckBox checkboxVolverAMostrar = rootView.findViewById(id);
      if (checkboxVolverAMostrar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new DiaApplyOfferViewBinding((LinearLayout) rootView, checkboxVolverAMostrar);
    }
    // Resolves the ID that failed to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

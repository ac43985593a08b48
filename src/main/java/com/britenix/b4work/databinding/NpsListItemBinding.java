/*
 * Binds the nps_list_item layout, a LinearLayout root wrapping a single NpsCompanyItemView.
 * inflate loads the layout, bind finds the item view by ID, and callers reach it through
 * npsListNpsItem to configure it.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.nps.NpsCompanyItemView;

public final class NpsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NpsCompanyItemView npsListNpsItem;

  private NpsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull NpsCompanyItemView npsListNpsItem) {
    this.rootView = rootView;
    this.npsListNpsItem = npsListNpsItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView runs only when attachToParent is true, so a
    // caller can pass its parent with false to get layout parameters alone.
    View root = inflater.inflate(R.layout.nps_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nps_list_nps_item;
      NpsCompanyItemView npsListNpsItem = rootView.findViewById(id);
      if (npsListNpsItem == null) {
        break missingId;
      }

      // Reached only when the item view was found; the root is cast to LinearLayout to match
      // getRoot.
      return new NpsListItemBinding((LinearLayout) rootView, npsListNpsItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the three InputSpinner children of the component_profile_taxonomy layout, rooted in a
 * LinearLayout, through final fields. The inflate overloads create the root and pass it to bind,
 * which looks up ipFirstSpinner, ipSecondSpinner and ipThirdSpinner in that order before calling
 * the private constructor.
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
import com.britenix.b4work.newcode.presentation.components.InputSpinner;

public final class ComponentProfileTaxonomyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputSpinner ipFirstSpinner;

  @NonNull
  public final InputSpinner ipSecondSpinner;

  @NonNull
  public final InputSpinner ipThirdSpinner;

  private ComponentProfileTaxonomyBinding(@NonNull LinearLayout rootView,
      @NonNull InputSpinner ipFirstSpinner, @NonNull InputSpinner ipSecondSpinner,
      @NonNull InputSpinner ipThirdSpinner) {
    this.rootView = rootView;
    this.ipFirstSpinner = ipFirstSpinner;
    this.ipSecondSpinner = ipSecondSpinner;
    this.ipThirdSpinner = ipThirdSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProfileTaxonomyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller can add getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProfileTaxonomyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout root and not the parent. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    @NonNull View root = inflater.inflate(R.layout.component_profile_taxonomy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProfileTaxonomyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If a spinner is missing, id holds that spinner's ID at the break and the exception names it;
    // spinners after it are not searched.
    missingId: {
      id = R.id.ipFirstSpinner;
      InputSpinner ipFirstSpinner = rootView.findViewById(id);
      if (ipFirstSpinner == null) {
        break missingId;
      }

      id = R.id.ipSecondSpinner;
      InputSpinner ipSecondSpinner = rootView.findViewById(id);
      if (ipSecondSpinner == null) {
        break missingId;
      }

      id = R.id.ipThirdSpinner;
      InputSpinner ipThirdSpinner = rootView.findViewById(id);
      if (ipThirdSpinner == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ComponentProfileTaxonomyBinding((LinearLayout) rootView, ipFirstSpinner,
          ipSecondSpinner, ipThirdSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

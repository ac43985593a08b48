/*
 * Binds the component_bullet layout, a ConstraintLayout with a single required TextView, as a view
 * binding. Inflation attaches by hand when asked and then looks up that one view.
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

public final class ComponentBulletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bulletTextNumber;

  private ComponentBulletBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bulletTextNumber) {
    this.rootView = rootView;
    this.bulletTextNumber = bulletTextNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand when attachToParent is true. That step calls
    // addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.component_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBulletBinding bind(@NonNull View rootView) {
    // With only one view to find, the check throws directly instead of breaking out of a labelled
    // block. The message carries the resource name of bullet_text_number.
    int id = R.id.bullet_text_number;
    TextView bulletTextNumber = rootView.findViewById(id);
    if (bulletTextNumber == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new ComponentBulletBinding((ConstraintLayout) rootView, bulletTextNumber);
  }
}

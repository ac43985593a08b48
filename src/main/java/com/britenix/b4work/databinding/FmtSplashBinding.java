/*
 * Binds the splash layout, whose only bound view is its RelativeLayout root. bind does no id
 * lookup, and layoutGeneral and getRoot refer to the same view.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class FmtSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutGeneral;

  private FmtSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutGeneral) {
    this.rootView = rootView;
    this.layoutGeneral = layoutGeneral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fmt_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtSplashBinding bind(@NonNull View rootView) {
    // There are no child lookups and so no id to report. A null root is rejected here by name,
    // instead of through the missing-view message the other bindings use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout makes this cast throw ClassCastException.
    RelativeLayout layoutGeneral = (RelativeLayout) rootView;

    return new FmtSplashBinding((RelativeLayout) rootView, layoutGeneral);
  }
}

/*
 * Wraps the dev_fragment_feature_flag layout, whose root is itself a RecyclerView, so the binding
 * exposes nothing but getRoot. The inflate overloads create the root and pass it to bind, which
 * has no child IDs to check.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class DevFragmentFeatureFlagBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private DevFragmentFeatureFlagBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DevFragmentFeatureFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevFragmentFeatureFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.dev_fragment_feature_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevFragmentFeatureFlagBinding bind(@NonNull View rootView) {
    // No lookups can fail here. The only checks are this explicit null test and the cast below,
    // which throws ClassCastException for a root that is not a RecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DevFragmentFeatureFlagBinding((RecyclerView) rootView);
  }
}

/*
 * Binds the dev_fragment_settings layout, whose root is a RecyclerView and is the only view kept.
 * Both inflate overloads funnel into bind, which casts the given view to RecyclerView.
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

public final class DevFragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private DevFragmentSettingsBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DevFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; inflating unattached returns the layout root itself,
    // and attaching happens below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dev_fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevFragmentSettingsBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming the parameter, because the annotation alone is
    // not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DevFragmentSettingsBinding((RecyclerView) rootView);
  }
}

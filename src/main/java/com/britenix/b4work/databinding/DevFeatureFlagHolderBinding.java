/*
 * Wraps the single SwitchCompat svFlag of the dev_feature_flag_holder layout, rooted in a
 * FrameLayout. The inflate overloads create the root detached and pass it to bind, which either
 * finds svFlag by ID or throws with its resource name.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class DevFeatureFlagHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCompat svFlag;

  private DevFeatureFlagHolderBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchCompat svFlag) {
    this.rootView = rootView;
    this.svFlag = svFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevFeatureFlagHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout parameters from a container; the caller adds
    // getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevFeatureFlagHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    @NonNull View root = inflater.inflate(R.layout.dev_feature_flag_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevFeatureFlagHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a failure always names svFlag.
    missingId: {
      id = R.id.svFlag;
      SwitchCompat svFlag = rootView.findViewById(id);
      if (svFlag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DevFeatureFlagHolderBinding((FrameLayout) rootView, svFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

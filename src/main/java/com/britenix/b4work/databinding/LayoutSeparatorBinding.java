/*
 * Wraps the separator layout, which exposes no child views, only its root. inflate loads it, and
 * bind stores whatever View it is given without casting or lookups.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class LayoutSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeparatorBinding bind(@NonNull View rootView) {
    // The parameter is annotated @NonNull, but a null can still reach this check at runtime from
    // Java callers; it fails fast with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSeparatorBinding(rootView);
  }
}

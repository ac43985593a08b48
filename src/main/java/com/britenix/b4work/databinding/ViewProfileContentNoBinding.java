/*
 * Binds a layout whose root is itself a single TextView, so there are no children to look up and
 * the root is the only view exposed. inflate builds R.layout.view_profile_content_no detached,
 * attaches it on request, and passes it to bind, which only checks for null and casts.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ViewProfileContentNoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewProfileContentNoBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileContentNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileContentNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_content_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileContentNoBinding bind(@NonNull View rootView) {
    // The check is explicit because a NonNull annotation does not stop a null at runtime; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any argument that is not a TextView fails here with ClassCastException.
    return new ViewProfileContentNoBinding((TextView) rootView);
  }
}

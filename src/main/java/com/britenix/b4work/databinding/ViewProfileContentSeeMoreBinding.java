/*
 * Gives typed access to R.layout.view_profile_content_see_more, whose root is a lone TextView with
 * no children to find. The inflate pair builds the view without attaching it, adds it to parent
 * when attachToParent is true, and then calls bind, which rejects null and casts the view.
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

public final class ViewProfileContentSeeMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewProfileContentSeeMoreBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileContentSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileContentSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the TextView itself. With attach set to true, the inflater
    // would return parent, which is a ViewGroup, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.view_profile_content_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileContentSeeMoreBinding bind(@NonNull View rootView) {
    // Guards against callers that pass null despite the annotation, throwing before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewProfileContentSeeMoreBinding((TextView) rootView);
  }
}

/*
 * Binds a layout whose root view is a RecyclerView and exposes that same view twice, as the root
 * and as rvItems. inflate builds R.layout.view_profile_content_state unattached, attaches it on
 * request, and calls bind, which performs no id lookup.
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

public final class ViewProfileContentStateBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, not a child, because bind assigns the root itself to this field.
   */
  @NonNull
  public final RecyclerView rvItems;

  private ViewProfileContentStateBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileContentStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileContentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_content_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileContentStateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself, so no findViewById call is needed and there is no missing-id
    // case. A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView rvItems = (RecyclerView) rootView;

    return new ViewProfileContentStateBinding((RecyclerView) rootView, rvItems);
  }
}

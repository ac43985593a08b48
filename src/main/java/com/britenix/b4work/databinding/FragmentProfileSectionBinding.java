/*
 * Binds the profile section layout: a scroll root holding two guidelines, a RecyclerView of items,
 * and three included layouts, each wrapped in its own generated binding. inflate inflates the
 * layout detached and hands its root to bind. bind resolves each id in order and throws, naming
 * the first id that is missing, so a returned instance has no null field.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

@SuppressWarnings("unused")
public final class FragmentProfileSectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline endPadding;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final Guideline startPadding;

  @NonNull
  public final B4wToolbarBinding toolbar;

  /**
   * A nested binding, built by ViewProfileEmptyStateBinding.bind from the view found under
   * R.id.viewEmptyState.
   */
  @NonNull
  public final ViewProfileEmptyStateBinding viewEmptyState;

  /**
   * A nested binding, built by ViewProfileTitleActionBinding.bind from the view found under
   * R.id.viewTitleAdd.
   */
  @NonNull
  public final ViewProfileTitleActionBinding viewTitleAdd;

  private FragmentProfileSectionBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline endPadding, @NonNull RecyclerView rvItems,
      @NonNull Guideline startPadding, @NonNull B4wToolbarBinding toolbar,
      @NonNull ViewProfileEmptyStateBinding viewEmptyState,
      @NonNull ViewProfileTitleActionBinding viewTitleAdd) {
    this.rootView = rootView;
    this.endPadding = endPadding;
    this.rvItems = rvItems;
    this.startPadding = startPadding;
    this.toolbar = toolbar;
    this.viewEmptyState = viewEmptyState;
    this.viewTitleAdd = viewTitleAdd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterwards through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSectionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, and id still holds the missing view's id for the
    // message below.
    missingId: {
      id = R.id.endPadding;
      Guideline endPadding = (Guideline) rootView.findViewById(id);
      if (endPadding == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = (RecyclerView) rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.startPadding;
      Guideline startPadding = (Guideline) rootView.findViewById(id);
      if (startPadding == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Each included layout is checked for null before its binding is built, so a missing include
      // is reported with its own id.
      B4wToolbarBinding binding_toolbar = B4wToolbarBinding.bind(toolbar);

      id = R.id.viewEmptyState;
      View viewEmptyState = rootView.findViewById(id);
      if (viewEmptyState == null) {
        break missingId;
      }
      ViewProfileEmptyStateBinding binding_viewEmptyState = ViewProfileEmptyStateBinding.bind(viewEmptyState);

      id = R.id.viewTitleAdd;
      View viewTitleAdd = rootView.findViewById(id);
      if (viewTitleAdd == null) {
        break missingId;
      }
      ViewProfileTitleActionBinding binding_viewTitleAdd = ViewProfileTitleActionBinding.bind(viewTitleAdd);

      // The root is cast to NestedScrollView; a layout whose root has another type fails with
      // ClassCastException here, and not with the missing-view error.
      return new FragmentProfileSectionBinding((NestedScrollView) rootView, endPadding, rvItems,
          startPadding, binding_toolbar, binding_viewEmptyState, binding_viewTitleAdd);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wires up the dev_activity layout: its LinearLayout root, a FragmentContainerView and a toolbar
 * whose views are bound by B4wToolbarBinding. The inflate overloads create the root and pass it to
 * bind. bind resolves each part by ID and builds the binding, so the toolbar's own binding already
 * exists when this one is returned.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class DevActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root by a cast rather than by ID.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Holds a nested binding rather than a view; the toolbar's views are reached through this
   * field's own members.
   */
  @NonNull
  public final B4wToolbarBinding toolbar;

  private DevActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drawerLayout,
      @NonNull FragmentContainerView navHostFragment, @NonNull B4wToolbarBinding toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.dev_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout throws ClassCastException before
      // any lookup.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = rootView.findViewById(id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is handed to the nested binding. Any exception it throws passes straight
      // out of this bind, bypassing the missingId message.
      B4wToolbarBinding binding_toolbar = B4wToolbarBinding.bind(toolbar);

      return new DevActivityBinding((LinearLayout) rootView, drawerLayout, navHostFragment,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

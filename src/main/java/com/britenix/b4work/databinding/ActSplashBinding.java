/*
 * View binding for the splash activity layout: inflate loads it and passes the root to bind, which
 * finds the included toolbar by id, wraps it in its own binding and builds the instance, or throws
 * a NullPointerException naming the missing id.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

/**
 * Binds R.layout.act_splash: the included generic_toolbar as toolbar, above the splash navigation host.
 */
public final class ActSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenericToolbarBinding toolbar;

  private ActSplashBinding(@NonNull LinearLayout rootView,
      @NonNull GenericToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added by hand only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id set to the view that was not found.
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The included layout gets its own binding, so its children are reached through the toolbar
      // field's own fields.
      GenericToolbarBinding binding_toolbar = GenericToolbarBinding.bind(toolbar);

      // The cast assumes the layout root is a LinearLayout.
      return new ActSplashBinding((LinearLayout) rootView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

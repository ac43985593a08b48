/*
 * View binding for the home activity layout: inflate loads the layout and passes the root to bind,
 * which finds each required child by id and builds the binding, or throws a NullPointerException
 * naming the first id it could not find. Afterwards, views are read through the final fields and
 * the root through getRoot.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.britenix.b4work.newcode.presentation.components.home.HomeToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.britenix.b4work.R;

/**
 * Binds R.layout.act_home: the home toolbar, the tabs' container and the bottom navigation.
 */
public final class ActHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final HomeToolbar homeToolbar;

  @NonNull
  public final View vAnchor;

  private ActHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull HomeToolbar homeToolbar,
      @NonNull View vAnchor) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.homeToolbar = homeToolbar;
    this.vAnchor = vAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the root is added below when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.act_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so one error path serves
    // all three views.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.homeToolbar;
      HomeToolbar homeToolbar = rootView.findViewById(id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.vAnchor;
      View vAnchor = rootView.findViewById(id);
      if (vAnchor == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActHomeBinding((ConstraintLayout) rootView, bottomNavigation, homeToolbar, vAnchor);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

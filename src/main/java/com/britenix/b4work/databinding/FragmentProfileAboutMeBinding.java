/*
 * Provides typed, null-checked references to the views of the profile about-me layout, built by
 * walking the inflated tree once. inflate creates the tree and optionally adds it to a parent.
 * bind then looks up each required view by id in a fixed order and fails with the name of the
 * first one that is absent. The root must itself be a NestedScrollView, and the toolbar is an
 * included layout wrapped in its own B4wToolbarBinding.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.design.component.TextInputLayoutView;

public final class FragmentProfileAboutMeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Guideline endPadding;

  @NonNull
  public final Guideline startPadding;

  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final TextInputLayoutView tilShortDescription;

  @NonNull
  public final B4wToolbarBinding toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private FragmentProfileAboutMeBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSave,
      @NonNull Guideline endPadding, @NonNull Guideline startPadding,
      @NonNull NestedScrollView svContainer,
      @NonNull TextInputLayoutView tilShortDescription, @NonNull B4wToolbarBinding toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.endPadding = endPadding;
    this.startPadding = startPadding;
    this.svContainer = svContainer;
    this.tilShortDescription = tilShortDescription;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, and attaching is done by hand below; with
    // attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAboutMeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // For example, a layout without tilShortDescription passes btnSave, endPadding and
    // startPadding, then stops at that check, and the message ends with its resource name.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.endPadding;
      Guideline endPadding = rootView.findViewById(id);
      if (endPadding == null) {
        break missingId;
      }

      id = R.id.startPadding;
      Guideline startPadding = rootView.findViewById(id);
      if (startPadding == null) {
        break missingId;
      }

      // The scroll container is the root itself rather than a child; a root of any other type
      // throws ClassCastException here.
      NestedScrollView svContainer = (NestedScrollView) rootView;

      id = R.id.tilShortDescription;
      TextInputLayoutView tilShortDescription = rootView.findViewById(id);
      if (tilShortDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar view is wrapped in its own binding, and any exception from that bind
      // propagates before tvTitle is checked.
      B4wToolbarBinding binding_toolbar = B4wToolbarBinding.bind(toolbar);

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentProfileAboutMeBinding((NestedScrollView) rootView, btnSave, endPadding,
          startPadding, svContainer, tilShortDescription, binding_toolbar, tvTitle);
    }
    // Reached only through a break; getResourceName gives the full package:type/name form of the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dlg_tooltip layout, whose RelativeLayout root holds a HomeToolbar, two LinearLayouts
 * and two TextViews that bind resolves by ID. inflate creates the tree, optionally attaches it to
 * a parent, and then delegates to bind. bind either returns a binding holding all five views or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.home.HomeToolbar;

public final class DlgTooltipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's HomeToolbar class, so bind assigns the generic findViewById result to it
   * through an implicit cast. A view with this ID but of another class fails at that assignment
   * with a ClassCastException, not a NullPointerException.
   */
  @NonNull
  public final HomeToolbar homeToolbar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTooltip;

  @NonNull
  public final TextView tvDescTooltip;

  @NonNull
  public final TextView tvTitleTooltip;

  private DlgTooltipBinding(@NonNull RelativeLayout rootView, @NonNull HomeToolbar homeToolbar,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llTooltip,
      @NonNull TextView tvDescTooltip, @NonNull TextView tvTitleTooltip) {
    this.rootView = rootView;
    this.homeToolbar = homeToolbar;
    this.llContainer = llContainer;
    this.llTooltip = llTooltip;
    this.tvDescTooltip = tvDescTooltip;
    this.tvTitleTooltip = tvTitleTooltip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but false for attaching, so the later addView
    // is the only attach. That addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTooltipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block with its ID.
    int id;
    missingId: {
      // The first failure stops the rest: a missing homeToolbar throws before llContainer or any
      // later view is looked up.
      id = R.id.homeToolbar;
      HomeToolbar homeToolbar = rootView.findViewById(id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llTooltip;
      LinearLayout llTooltip = rootView.findViewById(id);
      if (llTooltip == null) {
        break missingId;
      }

      id = R.id.tvDescTooltip;
      TextView tvDescTooltip = rootView.findViewById(id);
      if (tvDescTooltip == null) {
        break missingId;
      }

      id = R.id.tvTitleTooltip;
      TextView tvTitleTooltip = rootView.findViewById(id);
      if (tvTitleTooltip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast also requires the layout's root to
      // be a RelativeLayout.
      return new DlgTooltipBinding((RelativeLayout) rootView, homeToolbar, llContainer, llTooltip,
          tvDescTooltip, tvTitleTooltip);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

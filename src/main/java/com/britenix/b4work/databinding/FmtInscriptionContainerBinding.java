/*
 * Holds typed references to a screen layout made of a title, a tab strip and a frame container,
 * rooted in a LinearLayoutCompat. inflate builds the layout and hands its root to bind, which
 * looks up the three required views in order and throws a NullPointerException naming the first
 * one missing.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.britenix.b4work.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls.
 */
public final class FmtInscriptionContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout fmgContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvScreenTitle;

  private FmtInscriptionContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout fmgContainer, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvScreenTitle) {
    this.rootView = rootView;
    this.fmgContainer = fmgContainer;
    this.tabLayout = tabLayout;
    this.tvScreenTitle = tvScreenTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtInscriptionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtInscriptionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout's own root; with true it would
    // return parent. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fmt_inscription_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtInscriptionContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.fmg_container;
      FrameLayout fmgContainer = rootView.findViewById(R.id.fmg_container);
      if (fmgContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      AppCompatTextView tvScreenTitle = rootView.findViewById(R.id.tv_screen_title);
      if (tvScreenTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayoutCompat; any other root throws
      // ClassCastException.
      return new FmtInscriptionContainerBinding((LinearLayoutCompat) rootView, fmgContainer,
          tabLayout, tvScreenTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

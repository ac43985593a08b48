/*
 * Binds a layout whose root is a SwipeRefreshLayout holding an InfoBannerView and a RecyclerView.
 * inflate loads it, and bind finds the two children by ID and wraps them together with the root.
 * The same root object is exposed twice, as getRoot and as srlRefresh, so refresh listeners can be
 * set through either.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.InfoBannerView;

public final class LayoutRecyclerInfoBannerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final InfoBannerView infoBannerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  private LayoutRecyclerInfoBannerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull InfoBannerView infoBannerView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.infoBannerView = infoBannerView;
    this.recyclerView = recyclerView;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerInfoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment is left to the addView below.
    View root = inflater.inflate(R.layout.layout_recycler_info_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerInfoBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoBannerView;
      InfoBannerView infoBannerView = rootView.findViewById(id);
      if (infoBannerView == null) {
        break missingId;
      }

      // Reached only after infoBannerView was found; a missing recycler_view makes the error
      // message name this ID instead.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the refresh layout
      SwipeRefreshLayout srlRefresh = (SwipeRefreshLayout) rootView;

      // rootView and srlRefresh are the same instance, so no findViewById is needed for the
      // refresh layout and it can never be reported missing.
      return new LayoutRecyclerInfoBannerBinding((SwipeRefreshLayout) rootView, infoBannerView,
          recyclerView, srlRefresh);
    }
    // getResourceName yields the full name of the first ID not found, which becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

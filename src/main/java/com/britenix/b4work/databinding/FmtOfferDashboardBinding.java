/*
 * Gives typed access to the fmt_offer_dashboard layout, whose root is a FrameLayout. Its eighteen
 * fields include custom views such as JobQueryView and ShimmerFrameLayout, and a nested
 * OfferEmptyViewBinding. inflate builds the layout and defers to bind. bind checks seventeen child
 * ids in order, and for lytEmpty it delegates to the nested binding's bind. The first id not found
 * stops the process with an error naming it. When all are found, the private constructor receives
 * them, so every field of a returned instance is non-null.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.jobs.JobQueryView;

/**
 * Holds final references only; nothing is looked up after bind returns, so changes to the view
 * tree after binding are not reflected here.
 */
public final class FmtOfferDashboardBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout createAlertFeedLayout;

  @NonNull
  public final HorizontalScrollView hsvFilter;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ConstraintLayout jobContainer;

  @NonNull
  public final LinearLayoutCompat llFilterTagContainer;

  @NonNull
  public final CoordinatorLayout lytContent;

  /**
   * Nested binding rather than a View; its getRoot is the lytEmpty view that bind located.
   */
  @NonNull
  public final OfferEmptyViewBinding lytEmpty;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so the view with this id must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout lytLoading;

  @NonNull
  public final Spinner offerDashboardSpinnerSort;

  /**
   * Kept as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View offerSkeleton;

  @NonNull
  public final NestedScrollView offersNestedScroll;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Uses the app's JobQueryView type; as with the other typed fields, a different class under this
   * id makes the generic findViewById assignment throw ClassCastException.
   */
  @NonNull
  public final JobQueryView rlSearchContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvSearchHint;

  /**
   * Does no checks of its own; bind has already made sure every argument is non-null.
   */
  private FmtOfferDashboardBinding(@NonNull FrameLayout rootView, @NonNull Toolbar appbar,
      @NonNull AppBarLayout appbarLayout, @NonNull FrameLayout createAlertFeedLayout,
      @NonNull HorizontalScrollView hsvFilter, @NonNull ImageView ivFilter,
      @NonNull ConstraintLayout jobContainer, @NonNull LinearLayoutCompat llFilterTagContainer,
      @NonNull CoordinatorLayout lytContent, @NonNull OfferEmptyViewBinding lytEmpty,
      @NonNull ShimmerFrameLayout lytLoading, @NonNull Spinner offerDashboardSpinnerSort,
      @NonNull View offerSkeleton, @NonNull NestedScrollView offersNestedScroll,
      @NonNull RecyclerView recyclerView, @NonNull JobQueryView rlSearchContainer,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView tvSearchHint) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.appbarLayout = appbarLayout;
    this.createAlertFeedLayout = createAlertFeedLayout;
    this.hsvFilter = hsvFilter;
    this.ivFilter = ivFilter;
    this.jobContainer = jobContainer;
    this.llFilterTagContainer = llFilterTagContainer;
    this.lytContent = lytContent;
    this.lytEmpty = lytEmpty;
    this.lytLoading = lytLoading;
    this.offerDashboardSpinnerSort = offerDashboardSpinnerSort;
    this.offerSkeleton = offerSkeleton;
    this.offersNestedScroll = offersNestedScroll;
    this.recyclerView = recyclerView;
    this.rlSearchContainer = rlSearchContainer;
    this.swipeRefresh = swipeRefresh;
    this.tvSearchHint = tvSearchHint;
  }

  /**
   * Narrows the ViewBinding return type so callers get the FrameLayout directly.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtOfferDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result detached; with no parent, the root's layout_ attributes are not applied
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtOfferDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the root view, and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fmt_offer_dashboard, parent, false);
    // With this flag set, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtOfferDashboardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block, skipping the return and leaving id at the failing
    // id for the message below.
    missingId: {
      id = R.id.appbar;
      Toolbar appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.create_alert_feed_layout;
      FrameLayout createAlertFeedLayout = rootView.findViewById(id);
      if (createAlertFeedLayout == null) {
        break missingId;
      }

      id = R.id.hsv_filter;
      HorizontalScrollView hsvFilter = rootView.findViewById(id);
      if (hsvFilter == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.job_container;
      ConstraintLayout jobContainer = rootView.findViewById(id);
      if (jobContainer == null) {
        break missingId;
      }

      id = R.id.llFilterTagContainer;
      LinearLayoutCompat llFilterTagContainer = rootView.findViewById(id);
      if (llFilterTagContainer == null) {
        break missingId;
      }

      id = R.id.lytContent;
      CoordinatorLayout lytContent = rootView.findViewById(id);
      if (lytContent == null) {
        break missingId;
      }

      id = R.id.lytEmpty;
      // Fetched as a plain View so it can be handed to the nested binding.
      View lytEmpty = rootView.findViewById(id);
      // Checked here first, so a missing lytEmpty is reported by its own id rather than failing
      // inside the nested bind.
      if (lytEmpty == null) {
        break missingId;
      }
      // Runs before lytLoading is looked up, so faults in the empty view's own children surface
      // from the nested bind, and any exception it throws propagates unchanged.
      OfferEmptyViewBinding binding_lytEmpty = OfferEmptyViewBinding.bind(lytEmpty);

      id = R.id.lytLoading;
      ShimmerFrameLayout lytLoading = rootView.findViewById(id);
      if (lytLoading == null) {
        break missingId;
      }

      id = R.id.offerDashboardSpinnerSort;
      Spinner offerDashboardSpinnerSort = rootView.findViewById(id);
      if (offerDashboardSpinnerSort == null) {
        break missingId;
      }

      id = R.id.offerSkeleton;
      View offerSkeleton = rootView.findViewById(id);
      if (offerSkeleton == null) {
        break missingId;
      }

      id = R.id.offersNestedScroll;
      NestedScrollView offersNestedScroll = rootView.findViewById(id);
      if (offersNestedScroll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearchContainer;
      JobQueryView rlSearchContainer = rootView.findViewById(id);
      if (rlSearchContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvSearchHint;
      AppCompatTextView tvSearchHint = rootView.findViewById(id);
      if (tvSearchHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a FrameLayout.
      return new FmtOfferDashboardBinding((FrameLayout) rootView, appbar, appbarLayout,
          createAlertFeedLayout, hsvFilter, ivFilter, jobContainer, llFilterTagContainer,
          lytContent, binding_lytEmpty, lytLoading, offerDashboardSpinnerSort, offerSkeleton,
          offersNestedScroll, recyclerView, rlSearchContainer, swipeRefresh, tvSearchHint);
    }
    // For example, if offersNestedScroll is missing, every earlier lookup has already passed, id
    // equals R.id.offersNestedScroll, and the message ends with "package:id/offersNestedScroll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fmt_company_selected_view layout to typed fields, so callers reach each
 * widget without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which end in bind, or passes an already inflated root straight to bind. Either
 * way, bind resolves every required view by id, casts it to its widget type and hands all of them
 * to the private constructor. The object keeps only these references and exposes the
 * CoordinatorLayout root through getRoot. The first view that cannot be found stops construction
 * with a NullPointerException naming its resource.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.CompanyCardView;
import com.britenix.b4work.newcode.presentation.components.HorizontalOfferCarousel;
import com.britenix.b4work.newcode.presentation.nps.NpsCompanyItemView;

public final class FmtCompanySelectedViewBinding implements ViewBinding {
  /**
   * Private and returned unchanged by getRoot; it is the very view that was passed to bind, so it
   * is the root of the inflated layout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final HorizontalOfferCarousel companyOfferContainer;

  @NonNull
  public final Toolbar companyToolbar;

  @NonNull
  public final FrameLayout createAlertFromCompanyLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llCardContainer;

  @NonNull
  public final NpsCompanyItemView npsCard;

  @NonNull
  public final CompanyCardView profileCard;

  @NonNull
  public final NestedScrollView svScrollview;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null before it is stored here.
   */
  private FmtCompanySelectedViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull HorizontalOfferCarousel companyOfferContainer,
      @NonNull Toolbar companyToolbar, @NonNull FrameLayout createAlertFromCompanyLayout,
      @NonNull ImageView ivLogo, @NonNull LinearLayoutCompat llCardContainer,
      @NonNull NpsCompanyItemView npsCard, @NonNull CompanyCardView profileCard,
      @NonNull NestedScrollView svScrollview, @NonNull AppCompatTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.companyOfferContainer = companyOfferContainer;
    this.companyToolbar = companyToolbar;
    this.createAlertFromCompanyLayout = createAlertFromCompanyLayout;
    this.ivLogo = ivLogo;
    this.llCardContainer = llCardContainer;
    this.npsCard = npsCard;
    this.profileCard = profileCard;
    this.svScrollview = svScrollview;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtCompanySelectedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are taken from a container and nothing is attached, so the
    // caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtCompanySelectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; with true, LayoutInflater
    // returns the parent instead, and the cast to CoordinatorLayout in bind would then fail. A
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fmt_company_selected_view, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtCompanySelectedViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its resource id in id before searching. When a check breaks out of this
    // block, id therefore still holds the id that was not found. A full pass returns from inside
    // the block and never reaches the throw.
    missingId: {
      id = R.id.appbar_layout;
      // findViewById searches rootView and its descendants. A view found with this id but of
      // another class fails the cast with a ClassCastException, not the missing-view error.
      AppBarLayout appbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.companyOfferContainer;
      HorizontalOfferCarousel companyOfferContainer = (HorizontalOfferCarousel) rootView.findViewById(id);
      if (companyOfferContainer == null) {
        break missingId;
      }

      id = R.id.companyToolbar;
      Toolbar companyToolbar = (Toolbar) rootView.findViewById(id);
      if (companyToolbar == null) {
        break missingId;
      }

      id = R.id.createAlertFromCompanyLayout;
      FrameLayout createAlertFromCompanyLayout = (FrameLayout) rootView.findViewById(id);
      if (createAlertFromCompanyLayout == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llCardContainer;
      LinearLayoutCompat llCardContainer = (LinearLayoutCompat) rootView.findViewById(id);
      if (llCardContainer == null) {
        break missingId;
      }

      id = R.id.npsCard;
      NpsCompanyItemView npsCard = (NpsCompanyItemView) rootView.findViewById(id);
      if (npsCard == null) {
        break missingId;
      }

      id = R.id.profileCard;
      CompanyCardView profileCard = (CompanyCardView) rootView.findViewById(id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.sv_scrollview;
      NestedScrollView svScrollview = (NestedScrollView) rootView.findViewById(id);
      if (svScrollview == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      AppCompatTextView tvHeaderTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a CoordinatorLayout. Any other root type
      // fails here, after every child lookup has already succeeded.
      return new FmtCompanySelectedViewBinding((CoordinatorLayout) rootView, appbarLayout,
          companyOfferContainer, companyToolbar, createAlertFromCompanyLayout, ivLogo,
          llCardContainer, npsCard, profileCard, svScrollview, tvHeaderTitle);
    }
    // getResourceName turns the integer id into its package-qualified resource name, so the
    // message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

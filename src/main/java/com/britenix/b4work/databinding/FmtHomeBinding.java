/*
 * Holds typed references to the views of the home screen layout so callers can reach them without
 * repeated lookups. A binding comes either from inflate, which builds the layout and passes its
 * root to bind, or from bind on a view tree that already exists. bind searches the root's subtree
 * for each required id in a fixed order and stops at the first one not found, turning it into a
 * NullPointerException that names the resource. Once built, every field is final and points into
 * the same tree returned by getRoot.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.ApplicationSmallCardView;
import com.britenix.b4work.newcode.presentation.components.CompanyItemView;
import com.britenix.b4work.newcode.presentation.components.HorizontalOfferCarousel;

/**
 * Instances can only come from inflate or bind, because the constructor is private and bind is the
 * only caller of it.
 */
public final class FmtHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's outer CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CompanyItemView cccCompany;

  @NonNull
  public final CollapsingToolbarLayout ctlLayout;

  @NonNull
  public final ApplicationSmallCardView homeInscription;

  @NonNull
  public final RelativeLayout homeInscriptionContainer;

  @NonNull
  public final HorizontalOfferCarousel homeOffersContainer;

  @NonNull
  public final ImageView ivCompanyHeaderLogo;

  @NonNull
  public final LinearLayoutCompat llCompanyContainer;

  @NonNull
  public final ShimmerFrameLayout lytLoading;

  /**
   * A nested binding rather than a view: it gives access to the views inside the block found at
   * rl_empty_inscription through that binding's own fields.
   */
  @NonNull
  public final HomeInscriptionEmptyBinding rlEmptyInscription;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final NestedScrollView svScrollview;

  @NonNull
  public final AppCompatTextView tvApplicationSeeMore;

  @NonNull
  public final AppCompatTextView tvCompanyLabel;

  @NonNull
  public final AppCompatTextView tvHomeInscriptionTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final View vHeaderBg;

  /**
   * Performs no checks of its own; bind only reaches this call after every lookup has returned a
   * non-null view.
   */
  private FmtHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull CompanyItemView cccCompany, @NonNull CollapsingToolbarLayout ctlLayout,
      @NonNull ApplicationSmallCardView homeInscription,
      @NonNull RelativeLayout homeInscriptionContainer,
      @NonNull HorizontalOfferCarousel homeOffersContainer, @NonNull ImageView ivCompanyHeaderLogo,
      @NonNull LinearLayoutCompat llCompanyContainer, @NonNull ShimmerFrameLayout lytLoading,
      @NonNull HomeInscriptionEmptyBinding rlEmptyInscription,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull NestedScrollView svScrollview,
      @NonNull AppCompatTextView tvApplicationSeeMore, @NonNull AppCompatTextView tvCompanyLabel,
      @NonNull AppCompatTextView tvHomeInscriptionTitle, @NonNull AppCompatTextView tvUserName,
      @NonNull View vHeaderBg) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.cccCompany = cccCompany;
    this.ctlLayout = ctlLayout;
    this.homeInscription = homeInscription;
    this.homeInscriptionContainer = homeInscriptionContainer;
    this.homeOffersContainer = homeOffersContainer;
    this.ivCompanyHeaderLogo = ivCompanyHeaderLogo;
    this.llCompanyContainer = llCompanyContainer;
    this.lytLoading = lytLoading;
    this.rlEmptyInscription = rlEmptyInscription;
    this.srlRefresh = srlRefresh;
    this.svScrollview = svScrollview;
    this.tvApplicationSeeMore = tvApplicationSeeMore;
    this.tvCompanyLabel = tvCompanyLabel;
    this.tvHomeInscriptionTitle = tvHomeInscriptionTitle;
    this.tvUserName = tvUserName;
    this.vHeaderBg = vHeaderBg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout's own root; with true it would return the parent,
    // and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fmt_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single failure exit: each null result breaks out with id already
    // set and skips the return at the end of the block.
    missingId: {
      // Lookups run in this order and the first miss ends them; for example, if every view up to
      // tv_company_label is found but tv_home_inscription_title is not, id ends as
      // R.id.tv_home_inscription_title and the lookups for tv_user_name and v_header_bg never run.
      id = R.id.appbarLayout;
      // findViewById searches rootView and all its descendants; assigning to the typed local casts
      // the result, so a view of another type under this id throws ClassCastException instead of
      // reaching the missing-id path.
      AppBarLayout appbarLayout = rootView.findViewById(R.id.appbarLayout);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.ccc_company;
      CompanyItemView cccCompany = rootView.findViewById(R.id.ccc_company);
      if (cccCompany == null) {
        break missingId;
      }

      id = R.id.ctlLayout;
      CollapsingToolbarLayout ctlLayout = rootView.findViewById(R.id.ctlLayout);
      if (ctlLayout == null) {
        break missingId;
      }

      id = R.id.home_inscription;
      ApplicationSmallCardView homeInscription = rootView.findViewById(R.id.home_inscription);
      if (homeInscription == null) {
        break missingId;
      }

      id = R.id.home_inscription_container;
      RelativeLayout homeInscriptionContainer = rootView.findViewById(R.id.home_inscription_container);
      if (homeInscriptionContainer == null) {
        break missingId;
      }

      id = R.id.homeOffersContainer;
      HorizontalOfferCarousel homeOffersContainer = rootView.findViewById(R.id.homeOffersContainer);
      if (homeOffersContainer == null) {
        break missingId;
      }

      id = R.id.iv_company_header_logo;
      ImageView ivCompanyHeaderLogo = rootView.findViewById(R.id.iv_company_header_logo);
      if (ivCompanyHeaderLogo == null) {
        break missingId;
      }

      id = R.id.ll_company_container;
      LinearLayoutCompat llCompanyContainer = rootView.findViewById(R.id.ll_company_container);
      if (llCompanyContainer == null) {
        break missingId;
      }

      id = R.id.lytLoading;
      ShimmerFrameLayout lytLoading = rootView.findViewById(R.id.lytLoading);
      if (lytLoading == null) {
        break missingId;
      }

      id = R.id.rl_empty_inscription;
      View rlEmptyInscription = rootView.findViewById(R.id.rl_empty_inscription);
      if (rlEmptyInscription == null) {
        break missingId;
      }
      // The nested binding is created only after its root view has been found, and it searches
      // only inside that view.
      HomeInscriptionEmptyBinding binding_rlEmptyInscription = HomeInscriptionEmptyBinding.bind(rlEmptyInscription);

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(R.id.srlRefresh);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.sv_scrollview;
      NestedScrollView svScrollview = rootView.findViewById(R.id.sv_scrollview);
      if (svScrollview == null) {
        break missingId;
      }

      id = R.id.tv_application_see_more;
      AppCompatTextView tvApplicationSeeMore = rootView.findViewById(R.id.tv_application_see_more);
      if (tvApplicationSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_company_label;
      AppCompatTextView tvCompanyLabel = rootView.findViewById(R.id.tv_company_label);
      if (tvCompanyLabel == null) {
        break missingId;
      }

      id = R.id.tv_home_inscription_title;
      AppCompatTextView tvHomeInscriptionTitle = rootView.findViewById(R.id.tv_home_inscription_title);
      if (tvHomeInscriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_header_bg;
      View vHeaderBg = rootView.findViewById(R.id.v_header_bg);
      if (vHeaderBg == null) {
        break missingId;
      }

      // The cast means bind works only on a tree whose root is a CoordinatorLayout; passing a
      // child view of the layout throws ClassCastException here.
      return new FmtHomeBinding((CoordinatorLayout) rootView, appbarLayout, cccCompany, ctlLayout,
          homeInscription, homeInscriptionContainer, homeOffersContainer, ivCompanyHeaderLogo,
          llCompanyContainer, lytLoading, binding_rlEmptyInscription, srlRefresh, svScrollview,
          tvApplicationSeeMore, tvCompanyLabel, tvHomeInscriptionTitle, tvUserName, vHeaderBg);
    }
    // This is reached only after a lookup returns null. The message carries the full resource
    // name, for example "com.britenix.b4work:id/ccc_company".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so callers see the same exception type
    // whichever of the seventeen lookups failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

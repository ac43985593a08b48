/*
 * Binds the fmt_alert_details layout, whose LinearLayout root holds thirteen views that bind finds
 * by ID in a fixed order. They cover an empty-state group with its button, texts and icon, two
 * guidelines, the offers list with its refresh layout, a tag chip group with its scroll container,
 * and a toolbar. The toolbar is not stored as a view but handed to B4wToolbarBinding.bind, so this
 * binding nests that one. inflate builds the tree and feeds it to bind, and any absent ID ends
 * bind with a NullPointerException naming it.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.britenix.b4work.R;

public final class FmtAlertDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * changing alertEmptyView's visibility toggles all of those views in one call.
   */
  @NonNull
  public final Group alertEmptyView;

  @NonNull
  public final Button emptyAlertButton;

  @NonNull
  public final TextView emptyAlertDesc;

  @NonNull
  public final ImageView emptyAlertIcon;

  @NonNull
  public final TextView emptyAlertTitle;

  /**
   * Guidelines draw nothing and serve only as constraint anchors; both are still required, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline endMargin;

  @NonNull
  public final ConstraintLayout offersGroup;

  @NonNull
  public final RecyclerView recyclerAlertOffers;

  @NonNull
  public final Guideline startMargin;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshAlertOffers;

  @NonNull
  public final ChipGroup tagsGroup;

  @NonNull
  public final HorizontalScrollView tagsGroupContainer;

  /**
   * Holds a nested binding rather than a View: the included toolbar's own children are reached
   * through this field's members.
   */
  @NonNull
  public final B4wToolbarBinding toolbar;

  private FmtAlertDetailsBinding(@NonNull LinearLayout rootView, @NonNull Group alertEmptyView,
      @NonNull Button emptyAlertButton, @NonNull TextView emptyAlertDesc,
      @NonNull ImageView emptyAlertIcon, @NonNull TextView emptyAlertTitle,
      @NonNull Guideline endMargin, @NonNull ConstraintLayout offersGroup,
      @NonNull RecyclerView recyclerAlertOffers, @NonNull Guideline startMargin,
      @NonNull SwipeRefreshLayout swipeRefreshAlertOffers, @NonNull ChipGroup tagsGroup,
      @NonNull HorizontalScrollView tagsGroupContainer, @NonNull B4wToolbarBinding toolbar) {
    this.rootView = rootView;
    this.alertEmptyView = alertEmptyView;
    this.emptyAlertButton = emptyAlertButton;
    this.emptyAlertDesc = emptyAlertDesc;
    this.emptyAlertIcon = emptyAlertIcon;
    this.emptyAlertTitle = emptyAlertTitle;
    this.endMargin = endMargin;
    this.offersGroup = offersGroup;
    this.recyclerAlertOffers = recyclerAlertOffers;
    this.startMargin = startMargin;
    this.swipeRefreshAlertOffers = swipeRefreshAlertOffers;
    this.tagsGroup = tagsGroup;
    this.tagsGroupContainer = tagsGroupContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtAlertDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtAlertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params. addView below does
    // the single attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fmt_alert_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtAlertDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block with its ID.
    int id;
    missingId: {
      // Thirteen lookups run in this order. For example, if both emptyAlertTitle and tagsGroup are
      // absent, the exception names emptyAlertTitle, because it is checked first.
      id = R.id.alertEmptyView;
      Group alertEmptyView = rootView.findViewById(id);
      if (alertEmptyView == null) {
        break missingId;
      }

      id = R.id.emptyAlertButton;
      Button emptyAlertButton = rootView.findViewById(id);
      if (emptyAlertButton == null) {
        break missingId;
      }

      id = R.id.emptyAlertDesc;
      TextView emptyAlertDesc = rootView.findViewById(id);
      if (emptyAlertDesc == null) {
        break missingId;
      }

      id = R.id.emptyAlertIcon;
      ImageView emptyAlertIcon = rootView.findViewById(id);
      if (emptyAlertIcon == null) {
        break missingId;
      }

      id = R.id.emptyAlertTitle;
      TextView emptyAlertTitle = rootView.findViewById(id);
      if (emptyAlertTitle == null) {
        break missingId;
      }

      id = R.id.endMargin;
      Guideline endMargin = rootView.findViewById(id);
      if (endMargin == null) {
        break missingId;
      }

      id = R.id.offersGroup;
      ConstraintLayout offersGroup = rootView.findViewById(id);
      if (offersGroup == null) {
        break missingId;
      }

      id = R.id.recyclerAlertOffers;
      RecyclerView recyclerAlertOffers = rootView.findViewById(id);
      if (recyclerAlertOffers == null) {
        break missingId;
      }

      id = R.id.startMargin;
      Guideline startMargin = rootView.findViewById(id);
      if (startMargin == null) {
        break missingId;
      }

      id = R.id.swipeRefreshAlertOffers;
      SwipeRefreshLayout swipeRefreshAlertOffers = rootView.findViewById(id);
      if (swipeRefreshAlertOffers == null) {
        break missingId;
      }

      id = R.id.tagsGroup;
      ChipGroup tagsGroup = rootView.findViewById(id);
      if (tagsGroup == null) {
        break missingId;
      }

      id = R.id.tagsGroupContainer;
      HorizontalScrollView tagsGroupContainer = rootView.findViewById(id);
      if (tagsGroupContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its presence is checked here; its children are
      // resolved afterwards by B4wToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once every other view was found. Any exception from this call propagates out of
      // the method unchanged, rather than through the missing-ID message below.
      B4wToolbarBinding binding_toolbar = B4wToolbarBinding.bind(toolbar);

      // The arguments must follow the constructor's parameter order. emptyAlertDesc and
      // emptyAlertTitle share a type, as do endMargin and startMargin, so swapping either pair
      // would still compile but fill the wrong fields.
      return new FmtAlertDetailsBinding((LinearLayout) rootView, alertEmptyView, emptyAlertButton,
          emptyAlertDesc, emptyAlertIcon, emptyAlertTitle, endMargin, offersGroup,
          recyclerAlertOffers, startMargin, swipeRefreshAlertOffers, tagsGroup, tagsGroupContainer,
          binding_toolbar);
    }
    // Reached only by a break, so id is the resource whose lookup returned null; a failure inside
    // the nested toolbar bind never arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search filter screen: a RelativeLayout root holding an action button, three
 * FilterCategoryView instances for activity, conditions and location, a JobQueryView, a filter
 * container and an included toolbar. bind finds the plain views by id, hands the toolbar include's
 * root to B4wToolbarBinding.bind, and finally uses the root itself as rlViewContainer. Ids written
 * with underscores, such as btb_action, are held in camel-case fields such as btbAction.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.taxonomy.FilterCategoryView;
import com.britenix.b4work.newcode.presentation.jobs.JobQueryView;

public final class FmtSearchFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btbAction;

  @NonNull
  public final FilterCategoryView fcvActivity;

  @NonNull
  public final FilterCategoryView fcvConditions;

  @NonNull
  public final FilterCategoryView fcvLocation;

  @NonNull
  public final JobQueryView jvQuery;

  @NonNull
  public final LinearLayoutCompat llContainerFilter;

  /**
   * A nested binding for the included toolbar rather than a view. B4wToolbarBinding.bind builds it
   * from the view found under rl_app_bar.
   */
  @NonNull
  public final B4wToolbarBinding rlAppBar;

  /**
   * The same object as the root returned by getRoot; bind never looks it up by id.
   */
  @NonNull
  public final RelativeLayout rlViewContainer;

  private FmtSearchFilterBinding(@NonNull RelativeLayout rootView, @NonNull Button btbAction,
      @NonNull FilterCategoryView fcvActivity, @NonNull FilterCategoryView fcvConditions,
      @NonNull FilterCategoryView fcvLocation, @NonNull JobQueryView jvQuery,
      @NonNull LinearLayoutCompat llContainerFilter, @NonNull B4wToolbarBinding rlAppBar,
      @NonNull RelativeLayout rlViewContainer) {
    this.rootView = rootView;
    this.btbAction = btbAction;
    this.fcvActivity = fcvActivity;
    this.fcvConditions = fcvConditions;
    this.fcvLocation = fcvLocation;
    this.jvQuery = jvQuery;
    this.llContainerFilter = llContainerFilter;
    this.rlAppBar = rlAppBar;
    this.rlViewContainer = rlViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root instead of the parent. A true
    // attachToParent therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fmt_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtSearchFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups follow field order. The first one that returns null breaks out to the throw below,
    // so the views after it are never checked.
    missingId: {
      id = R.id.btb_action;
      Button btbAction = (Button) rootView.findViewById(id);
      if (btbAction == null) {
        break missingId;
      }

      id = R.id.fcv_activity;
      FilterCategoryView fcvActivity = (FilterCategoryView) rootView.findViewById(id);
      if (fcvActivity == null) {
        break missingId;
      }

      id = R.id.fcv_conditions;
      FilterCategoryView fcvConditions = (FilterCategoryView) rootView.findViewById(id);
      if (fcvConditions == null) {
        break missingId;
      }

      id = R.id.fcv_location;
      FilterCategoryView fcvLocation = (FilterCategoryView) rootView.findViewById(id);
      if (fcvLocation == null) {
        break missingId;
      }

      id = R.id.jvQuery;
      JobQueryView jvQuery = (JobQueryView) rootView.findViewById(id);
      if (jvQuery == null) {
        break missingId;
      }

      id = R.id.ll_container_filter;
      LinearLayoutCompat llContainerFilter = (LinearLayoutCompat) rootView.findViewById(id);
      if (llContainerFilter == null) {
        break missingId;
      }

      id = R.id.rl_app_bar;
      // Fetched as a plain View because B4wToolbarBinding.bind handles its type and the toolbar's
      // own views. A view missing inside the toolbar is reported by that call, not by this method.
      View rlAppBar = rootView.findViewById(id);
      if (rlAppBar == null) {
        break missingId;
      }
      B4wToolbarBinding binding_rlAppBar = B4wToolbarBinding.bind(rlAppBar);

      // The root doubles as rlViewContainer without any lookup. The cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      RelativeLayout rlViewContainer = (RelativeLayout) rootView;

      return new FmtSearchFilterBinding((RelativeLayout) rootView, btbAction, fcvActivity,
          fcvConditions, fcvLocation, jvQuery, llContainerFilter, binding_rlAppBar,
          rlViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fmt_company_tab_global_scope layout to typed fields. The layout is a ConstraintLayout
 * holding a RecyclerView, two plain Views, two Guidelines and two AppCompatTextViews. inflate
 * creates the layout and delegates to bind, which looks up each view by id in field order, casts
 * it and passes the set to the private constructor. The first id that cannot be found ends binding
 * with a NullPointerException naming it. FmtCompanyTabBinding calls bind on its included
 * companySelectorView, so the same checks run there.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class FmtCompanyTabGlobalScopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView companySelectorRecycler;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final View recyclerDivider;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitleTooltip;

  private FmtCompanyTabGlobalScopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView companySelectorRecycler, @NonNull View divider,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart, @NonNull View recyclerDivider,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitleTooltip) {
    this.rootView = rootView;
    this.companySelectorRecycler = companySelectorRecycler;
    this.divider = divider;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.recyclerDivider = recyclerDivider;
    this.tvDescription = tvDescription;
    this.tvTitleTooltip = tvTitleTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtCompanyTabGlobalScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtCompanyTabGlobalScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the ConstraintLayout root that bind casts;
    // attachment, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.fmt_company_tab_global_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtCompanyTabGlobalScopeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.companySelectorRecycler;
      RecyclerView companySelectorRecycler = (RecyclerView) rootView.findViewById(id);
      if (companySelectorRecycler == null) {
        break missingId;
      }

      // Kept as a plain View with no cast, so a view of any class carrying this id is accepted.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Guidelines are resolved like any other view, so the layout must give both guidelines these
      // ids or binding fails.
      id = R.id.guideEnd;
      Guideline guideEnd = (Guideline) rootView.findViewById(id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guideStart;
      Guideline guideStart = (Guideline) rootView.findViewById(id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.recyclerDivider;
      View recyclerDivider = rootView.findViewById(id);
      if (recyclerDivider == null) {
        break missingId;
      }

      // This id comes from the design module's R class rather than this package's, so the view
      // must carry the id defined there.
      id = com.britenix.b4work.design.R.id.tvDescription;
      AppCompatTextView tvDescription = (AppCompatTextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase; renaming the id in the layout
      // means changing this constant too.
      id = R.id.tv_title_tooltip;
      AppCompatTextView tvTitleTooltip = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitleTooltip == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast still requires the bound root to be
      // a ConstraintLayout.
      return new FmtCompanyTabGlobalScopeBinding((ConstraintLayout) rootView, companySelectorRecycler,
          divider, guideEnd, guideStart, recyclerDivider, tvDescription, tvTitleTooltip);
    }
    // id holds the id of the lookup that broke out, because each assignment comes before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fmt_nps_list layout, whose root is a ConstraintLayout, including a
 * nested binding for its toolbar. bind checks fourteen ids in a fixed order. For the toolbar, it
 * finds the included view and passes it to B4wToolbarBinding.bind, storing the returned binding
 * rather than the raw view. A missing id stops the lookup and raises an error naming it. When
 * every lookup succeeds, the private constructor receives all the results, so no field is ever
 * null.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

/**
 * Each field is final and stays tied to the view tree given to bind.
 */
public final class FmtNpsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExploreJobs;

  @NonNull
  public final ConstraintLayout clEmptyState;

  /**
   * Guidelines are layout-only helpers, but bind still requires both ids to exist in the layout.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivEmptyIcon;

  /**
   * A ConstraintLayout Group, which sets visibility for the views it references.
   */
  @NonNull
  public final Group npsGroupContent;

  @NonNull
  public final RecyclerView npsListRecyclerNps;

  @NonNull
  public final TextView npsListTextDesc;

  @NonNull
  public final TextView npsListTextListTitle;

  @NonNull
  public final TextView npsListTextTitle;

  /**
   * Typed as a binding, not a View; its own getRoot gives the toolbar view found by bind.
   */
  @NonNull
  public final B4wToolbarBinding toolbar;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Takes the nested toolbar binding already built, so this constructor never looks anything up
   * itself.
   */
  private FmtNpsListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExploreJobs,
      @NonNull ConstraintLayout clEmptyState, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView ivEmptyIcon,
      @NonNull Group npsGroupContent, @NonNull RecyclerView npsListRecyclerNps,
      @NonNull TextView npsListTextDesc, @NonNull TextView npsListTextListTitle,
      @NonNull TextView npsListTextTitle, @NonNull B4wToolbarBinding toolbar,
      @NonNull TextView tvEmptyDesc, @NonNull TextView tvEmptySubtitle,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnExploreJobs = btnExploreJobs;
    this.clEmptyState = clEmptyState;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivEmptyIcon = ivEmptyIcon;
    this.npsGroupContent = npsGroupContent;
    this.npsListRecyclerNps = npsListRecyclerNps;
    this.npsListTextDesc = npsListTextDesc;
    this.npsListTextListTitle = npsListTextListTitle;
    this.npsListTextTitle = npsListTextTitle;
    this.toolbar = toolbar;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtNpsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtNpsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fmt_nps_list, parent, false);
    // parent must be non-null when this flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtNpsListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this block, with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.btnExploreJobs;
      Button btnExploreJobs = rootView.findViewById(id);
      if (btnExploreJobs == null) {
        break missingId;
      }

      id = R.id.clEmptyState;
      ConstraintLayout clEmptyState = rootView.findViewById(id);
      if (clEmptyState == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivEmptyIcon;
      ImageView ivEmptyIcon = rootView.findViewById(id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.nps_group_content;
      Group npsGroupContent = rootView.findViewById(id);
      if (npsGroupContent == null) {
        break missingId;
      }

      id = R.id.nps_list_recycler_nps;
      RecyclerView npsListRecyclerNps = rootView.findViewById(id);
      if (npsListRecyclerNps == null) {
        break missingId;
      }

      id = R.id.nps_list_text_desc;
      TextView npsListTextDesc = rootView.findViewById(id);
      if (npsListTextDesc == null) {
        break missingId;
      }

      id = R.id.nps_list_text_list_title;
      TextView npsListTextListTitle = rootView.findViewById(id);
      if (npsListTextListTitle == null) {
        break missingId;
      }

      id = R.id.nps_list_text_title;
      TextView npsListTextTitle = rootView.findViewById(id);
      if (npsListTextTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the stored field is the nested binding built from it.
      View toolbar = rootView.findViewById(id);
      // The null check runs before delegating, so a missing toolbar is reported here as
      // R.id.toolbar.
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates straight out of this method, bypassing
      // this method's own error message.
      B4wToolbarBinding binding_toolbar = B4wToolbarBinding.bind(toolbar);

      id = R.id.tvEmptyDesc;
      TextView tvEmptyDesc = rootView.findViewById(id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tvEmptySubtitle;
      TextView tvEmptySubtitle = rootView.findViewById(id);
      if (tvEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = rootView.findViewById(id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout root is
      // another type.
      return new FmtNpsListBinding((ConstraintLayout) rootView, btnExploreJobs, clEmptyState,
          guideline1, guideline2, ivEmptyIcon, npsGroupContent, npsListRecyclerNps, npsListTextDesc,
          npsListTextListTitle, npsListTextTitle, binding_toolbar, tvEmptyDesc, tvEmptySubtitle,
          tvEmptyTitle);
    }
    // Reached only by break; if, say, tvEmptySubtitle is absent, the message names
    // "package:id/tvEmptySubtitle" and tvEmptyTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the NPS survey screen: a ConstraintLayout root with a content Group, four Guidelines, a
 * TabLayout of pager dots, a close TextView, a ViewPager2 and two included layouts. inflate
 * creates the layout and calls bind, which checks each child by id in order. For each included
 * layout it finds the included root view and runs that layout's own binding class on it, storing
 * the nested binding rather than the view. The instance is built only after all ten lookups pass;
 * otherwise a NullPointerException names the first id not found.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.britenix.b4work.R;

public final class FragmentNpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so several
   * children can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group npsGroupContent;

  @NonNull
  public final Guideline npsGuideLine1;

  @NonNull
  public final Guideline npsGuideLine2;

  @NonNull
  public final Guideline npsGuideLine3;

  @NonNull
  public final Guideline npsGuideLine4;

  /**
   * Holds the nested binding, not the included view; its root and children are reached through
   * NpsFullFillConditionPageBinding.
   */
  @NonNull
  public final NpsFullFillConditionPageBinding npsLayoutFullConditionPage;

  @NonNull
  public final NpsSendSuccessBinding npsLayoutSendSuccess;

  @NonNull
  public final TabLayout npsPagerDots;

  @NonNull
  public final TextView npsTextClose;

  @NonNull
  public final ViewPager2 npsViewPager;

  private FragmentNpsBinding(@NonNull ConstraintLayout rootView, @NonNull Group npsGroupContent,
      @NonNull Guideline npsGuideLine1, @NonNull Guideline npsGuideLine2,
      @NonNull Guideline npsGuideLine3, @NonNull Guideline npsGuideLine4,
      @NonNull NpsFullFillConditionPageBinding npsLayoutFullConditionPage,
      @NonNull NpsSendSuccessBinding npsLayoutSendSuccess, @NonNull TabLayout npsPagerDots,
      @NonNull TextView npsTextClose, @NonNull ViewPager2 npsViewPager) {
    this.rootView = rootView;
    this.npsGroupContent = npsGroupContent;
    this.npsGuideLine1 = npsGuideLine1;
    this.npsGuideLine2 = npsGuideLine2;
    this.npsGuideLine3 = npsGuideLine3;
    this.npsGuideLine4 = npsGuideLine4;
    this.npsLayoutFullConditionPage = npsLayoutFullConditionPage;
    this.npsLayoutSendSuccess = npsLayoutSendSuccess;
    this.npsPagerDots = npsPagerDots;
    this.npsTextClose = npsTextClose;
    this.npsViewPager = npsViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNpsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // id is assigned before each search, so a break leaves it naming the failing child; e.g.
    // R.id.nps_guide_line_3 when the first two guidelines exist but the third does not.
    missingId: {
      id = R.id.nps_group_content;
      Group npsGroupContent = rootView.findViewById(id);
      if (npsGroupContent == null) {
        break missingId;
      }

      id = R.id.nps_guide_line_1;
      Guideline npsGuideLine1 = rootView.findViewById(id);
      if (npsGuideLine1 == null) {
        break missingId;
      }

      id = R.id.nps_guide_line_2;
      Guideline npsGuideLine2 = rootView.findViewById(id);
      if (npsGuideLine2 == null) {
        break missingId;
      }

      id = R.id.nps_guide_line_3;
      Guideline npsGuideLine3 = rootView.findViewById(id);
      if (npsGuideLine3 == null) {
        break missingId;
      }

      id = R.id.nps_guide_line_4;
      Guideline npsGuideLine4 = rootView.findViewById(id);
      if (npsGuideLine4 == null) {
        break missingId;
      }

      id = R.id.nps_layout_full_condition_page;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested bind below.
      View npsLayoutFullConditionPage = rootView.findViewById(id);
      if (npsLayoutFullConditionPage == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, its exception
      // propagates and the later children are never searched.
      NpsFullFillConditionPageBinding binding_npsLayoutFullConditionPage = NpsFullFillConditionPageBinding.bind(npsLayoutFullConditionPage);

      id = R.id.nps_layout_send_success;
      View npsLayoutSendSuccess = rootView.findViewById(id);
      if (npsLayoutSendSuccess == null) {
        break missingId;
      }
      // Same two-step pattern for the success layout: the found view becomes the root passed to
      // NpsSendSuccessBinding.bind.
      NpsSendSuccessBinding binding_npsLayoutSendSuccess = NpsSendSuccessBinding.bind(npsLayoutSendSuccess);

      id = R.id.nps_pager_dots;
      TabLayout npsPagerDots = rootView.findViewById(id);
      if (npsPagerDots == null) {
        break missingId;
      }

      id = R.id.nps_text_close;
      TextView npsTextClose = rootView.findViewById(id);
      if (npsTextClose == null) {
        break missingId;
      }

      id = R.id.nps_view_pager;
      ViewPager2 npsViewPager = rootView.findViewById(id);
      if (npsViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentNpsBinding((ConstraintLayout) rootView, npsGroupContent, npsGuideLine1,
          npsGuideLine2, npsGuideLine3, npsGuideLine4, binding_npsLayoutFullConditionPage,
          binding_npsLayoutSendSuccess, npsPagerDots, npsTextClose, npsViewPager);
    }
    // Reached only via break; the message names the resource of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

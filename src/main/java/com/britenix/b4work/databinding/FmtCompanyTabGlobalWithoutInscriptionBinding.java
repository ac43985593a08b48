/*
 * Binds the fmt_company_tab_global_without_inscription layout to typed references for one button,
 * one image and three text views, under a ScrollView root. inflate produces the layout and passes
 * its root to bind. bind resolves the five views by id in field order and passes them, with the
 * root, to the private constructor. FmtCompanyTabBinding reaches this class by calling bind on its
 * included companyNoInscriptionView, so the same checks run there. The first id that is not found
 * raises a NullPointerException naming that resource.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class FmtCompanyTabGlobalWithoutInscriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnCompanySeeOffer;

  @NonNull
  public final ImageView ivCompanyImage;

  @NonNull
  public final AppCompatTextView tvDesc1;

  @NonNull
  public final AppCompatTextView tvDesc2;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances exist only through bind, after each reference has been checked for null.
   */
  private FmtCompanyTabGlobalWithoutInscriptionBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnCompanySeeOffer, @NonNull ImageView ivCompanyImage,
      @NonNull AppCompatTextView tvDesc1, @NonNull AppCompatTextView tvDesc2,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCompanySeeOffer = btnCompanySeeOffer;
    this.ivCompanyImage = ivCompanyImage;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtCompanyTabGlobalWithoutInscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtCompanyTabGlobalWithoutInscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the ScrollView itself as the returned view, which the cast in
    // bind needs.
    View root = inflater.inflate(R.layout.fmt_company_tab_global_without_inscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtCompanyTabGlobalWithoutInscriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnCompanySeeOffer;
      AppCompatButton btnCompanySeeOffer = (AppCompatButton) rootView.findViewById(id);
      if (btnCompanySeeOffer == null) {
        break missingId;
      }

      // The lookup uses the snake_case resource id while the field is camelCase, so renaming the
      // id in the layout requires changing this constant as well.
      id = R.id.iv_company_image;
      ImageView ivCompanyImage = (ImageView) rootView.findViewById(id);
      if (ivCompanyImage == null) {
        break missingId;
      }

      // tv_desc_1 and tv_desc_2 are two separate ids; each must be present in the layout, or
      // binding stops at the one that is missing.
      id = R.id.tv_desc_1;
      AppCompatTextView tvDesc1 = (AppCompatTextView) rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      AppCompatTextView tvDesc2 = (AppCompatTextView) rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with a ClassCastException, not the
      // missing-view error.
      return new FmtCompanyTabGlobalWithoutInscriptionBinding((ScrollView) rootView,
          btnCompanySeeOffer, ivCompanyImage, tvDesc1, tvDesc2, tvTitle);
    }
    // Because each assignment comes before its lookup, id holds whichever of the five lookups
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

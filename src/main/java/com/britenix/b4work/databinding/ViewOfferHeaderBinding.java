/*
 * Binds the views of an offer header that is inflated straight into a container supplied by the
 * caller, not under a root of its own. inflate requires a non-null parent, lets the inflater
 * attach the layout's views to it, and then binds on that parent, so getRoot returns the container
 * that was passed in. bind searches the given view for ten children in a fixed order, from the
 * alert fragment container to the title, and throws naming the first one missing. The object keeps
 * those references so the caller can set text, images and tags.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.OfferInfoTag;

import java.util.Objects;

public final class ViewOfferHeaderBinding implements ViewBinding {
  /**
   * Typed as a plain View, not a layout class, because it is whatever view bind was given; through
   * inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout createAlertFragmentContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivDiscard;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlTagContainer;

  /**
   * A custom component from the presentation package, found by the tags_container id; its
   * behaviour is defined in that class.
   */
  @NonNull
  public final OfferInfoTag tagsContainer;

  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final AppCompatTextView tvKqTag;

  @NonNull
  public final AppCompatTextView tvStatusDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewOfferHeaderBinding(@NonNull View rootView,
      @NonNull FrameLayout createAlertFragmentContainer, @NonNull ImageView image,
      @NonNull ImageView ivDiscard, @NonNull ImageView ivShare,
      @NonNull RelativeLayout rlTagContainer, @NonNull OfferInfoTag tagsContainer,
      @NonNull AppCompatTextView tvCompany, @NonNull AppCompatTextView tvKqTag,
      @NonNull AppCompatTextView tvStatusDate, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.createAlertFragmentContainer = createAlertFragmentContainer;
    this.image = image;
    this.ivDiscard = ivDiscard;
    this.ivShare = ivShare;
    this.rlTagContainer = rlTagContainer;
    this.tagsContainer = tagsContainer;
    this.tvCompany = tvCompany;
    this.tvKqTag = tvKqTag;
    this.tvStatusDate = tvStatusDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because this overload has no detached form. The inflated views must go into
    // parent, which then becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, the two-argument inflate attaches the layout to it, so the new
    // views become its children and the return value is not needed.
    inflater.inflate(R.layout.view_offer_header, parent);
    // The lookups run over the whole parent, so the ten ids are searched among everything it
    // contains after the attach.
    return bind(parent);
  }

  @NonNull
  public static ViewOfferHeaderBinding bind(@NonNull View rootView) {
    // The ten lookups run in field order and stop at the first null. For example, if iv_share is
    // absent, the exception names iv_share and the later views are never searched.
    int id;
    missingId: {
      id = R.id.createAlertFragmentContainer;
      FrameLayout createAlertFragmentContainer = rootView.findViewById(id);
      if (createAlertFragmentContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_discard;
      ImageView ivDiscard = rootView.findViewById(id);
      if (ivDiscard == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rl_tag_container;
      RelativeLayout rlTagContainer = rootView.findViewById(id);
      if (rlTagContainer == null) {
        break missingId;
      }

      id = R.id.tags_container;
      OfferInfoTag tagsContainer = rootView.findViewById(id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tv_company;
      AppCompatTextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_kq_tag;
      AppCompatTextView tvKqTag = rootView.findViewById(id);
      if (tvKqTag == null) {
        break missingId;
      }

      id = R.id.tv_status_date;
      AppCompatTextView tvStatusDate = rootView.findViewById(id);
      if (tvStatusDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View that contains these ten children is
      // accepted as the root.
      return new ViewOfferHeaderBinding(rootView, createAlertFragmentContainer, image, ivDiscard,
          ivShare, rlTagContainer, tagsContainer, tvCompany, tvKqTag, tvStatusDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

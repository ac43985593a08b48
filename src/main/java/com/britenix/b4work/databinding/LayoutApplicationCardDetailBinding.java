/*
 * Binds the card-detail layout to typed fields. inflate loads the layout resource, then bind
 * searches the resulting tree for eight child views by ID and hands them, with the root cast to
 * RelativeLayout, to the private constructor. Callers read the public final fields directly and
 * use getRoot to insert the card into a hierarchy. A missing child becomes a NullPointerException
 * naming that ID, so the layout and this class must change together.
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
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

/**
 * Instances exist only through inflate or bind, since the constructor is private, and every field
 * is fixed once built.
 */
public final class LayoutApplicationCardDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View blur;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlMainDescription;

  @NonNull
  public final AppCompatTextView tvCardTag;

  @NonNull
  public final AppCompatTextView tvCompanyName;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvTitleTooltip;

  @NonNull
  public final AppCompatTextView tvUpdated;

  private LayoutApplicationCardDetailBinding(@NonNull RelativeLayout rootView, @NonNull View blur,
      @NonNull ImageView ivImage, @NonNull RelativeLayout rlMainDescription,
      @NonNull AppCompatTextView tvCardTag, @NonNull AppCompatTextView tvCompanyName,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvTitleTooltip,
      @NonNull AppCompatTextView tvUpdated) {
    this.rootView = rootView;
    this.blur = blur;
    this.ivImage = ivImage;
    this.rlMainDescription = rlMainDescription;
    this.tvCardTag = tvCardTag;
    this.tvCompanyName = tvCompanyName;
    this.tvLocation = tvLocation;
    this.tvTitleTooltip = tvTitleTooltip;
    this.tvUpdated = tvUpdated;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutApplicationCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplicationCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent is used only to build layout
    // parameters for the root, and attaching is done just below when requested.
    View root = inflater.inflate(R.layout.layout_application_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplicationCardDetailBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.blur;
      View blur = rootView.findViewById(id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rlMainDescription;
      RelativeLayout rlMainDescription = rootView.findViewById(id);
      if (rlMainDescription == null) {
        break missingId;
      }

      id = R.id.tvCardTag;
      AppCompatTextView tvCardTag = rootView.findViewById(id);
      if (tvCardTag == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      AppCompatTextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTitleTooltip;
      AppCompatTextView tvTitleTooltip = rootView.findViewById(id);
      if (tvTitleTooltip == null) {
        break missingId;
      }

      id = R.id.tvUpdated;
      AppCompatTextView tvUpdated = rootView.findViewById(id);
      if (tvUpdated == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException rather than taking the missing-ID path.
      return new LayoutApplicationCardDetailBinding((RelativeLayout) rootView, blur, ivImage,
          rlMainDescription, tvCardTag, tvCompanyName, tvLocation, tvTitleTooltip, tvUpdated);
    }
    // For example, if ivImage is absent, the break leaves id at R.id.ivImage, the views after it
    // are never searched, and the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

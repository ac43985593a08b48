/*
 * Holds typed references to the views of the profile_main_view layout, whose root must be a
 * ScrollView. Callers either inflate the layout through one of the inflate overloads, which always
 * end by calling bind, or call bind on a root they already hold. bind looks up every child by id
 * in field order, wraps the profileInfoBanner view in its own ViewProfileSeparatorFaqBinding, and
 * only then builds the instance. If any id is not found, the lookup stops at that id and a
 * NullPointerException naming it is thrown, so a binding either has every reference or is never
 * created.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.design.component.RowNavView;

/**
 * Instances come only from inflate or bind, since the constructor is private.
 */
public final class ProfileMainViewBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * alertsCardView, npsCardView and the two rnv fields are RowNavView rows, typed by their own
   * class rather than a platform widget.
   */
  @NonNull
  public final RowNavView alertsCardView;

  @NonNull
  public final Button btnEditCv;

  @NonNull
  public final Button btnSeeCv;

  @NonNull
  public final CardView cardViewLevel;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llAvailability;

  @NonNull
  public final RowNavView npsCardView;

  /**
   * A nested binding: bind builds it from the view under R.id.profileInfoBanner, so that layout's
   * own lookups run, and can fail, during this bind.
   */
  @NonNull
  public final ViewProfileSeparatorFaqBinding profileInfoBanner;

  @NonNull
  public final RowNavView rnvAdditionalDocuments;

  @NonNull
  public final RowNavView rnvDocumentCv;

  /**
   * The three separators are plain Views found under the underscored ids separator_faqs,
   * separator_profile and separator_settings; renaming an id means changing the R.id reference in
   * bind, not the field.
   */
  @NonNull
  public final View separatorFaqs;

  @NonNull
  public final View separatorProfile;

  @NonNull
  public final View separatorSettings;

  @NonNull
  public final TextView tvAccountSettings;

  @NonNull
  public final TextView tvCardDescription;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvControlMovements;

  @NonNull
  public final TextView tvMyDocuments;

  /**
   * The only text field typed as AppCompatTextView; the other texts are plain TextViews, and the
   * lookup casts to the declared type.
   */
  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Called only after every lookup in bind has succeeded, so no field is ever null.
   */
  private ProfileMainViewBinding(@NonNull ScrollView rootView, @NonNull RowNavView alertsCardView,
      @NonNull Button btnEditCv, @NonNull Button btnSeeCv, @NonNull CardView cardViewLevel,
      @NonNull FrameLayout flHeader, @NonNull ImageView ivMenu, @NonNull LinearLayout llAvailability,
      @NonNull RowNavView npsCardView, @NonNull ViewProfileSeparatorFaqBinding profileInfoBanner,
      @NonNull RowNavView rnvAdditionalDocuments, @NonNull RowNavView rnvDocumentCv,
      @NonNull View separatorFaqs, @NonNull View separatorProfile, @NonNull View separatorSettings,
      @NonNull TextView tvAccountSettings, @NonNull TextView tvCardDescription,
      @NonNull TextView tvCardTitle, @NonNull TextView tvControlMovements,
      @NonNull TextView tvMyDocuments, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.alertsCardView = alertsCardView;
    this.btnEditCv = btnEditCv;
    this.btnSeeCv = btnSeeCv;
    this.cardViewLevel = cardViewLevel;
    this.flHeader = flHeader;
    this.ivMenu = ivMenu;
    this.llAvailability = llAvailability;
    this.npsCardView = npsCardView;
    this.profileInfoBanner = profileInfoBanner;
    this.rnvAdditionalDocuments = rnvAdditionalDocuments;
    this.rnvDocumentCv = rnvDocumentCv;
    this.separatorFaqs = separatorFaqs;
    this.separatorProfile = separatorProfile;
    this.separatorSettings = separatorSettings;
    this.tvAccountSettings = tvAccountSettings;
    this.tvCardDescription = tvCardDescription;
    this.tvCardTitle = tvCardTitle;
    this.tvControlMovements = tvControlMovements;
    this.tvMyDocuments = tvMyDocuments;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so root is always the layout's
    // own root rather than the parent; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.profile_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMainViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id currently being searched, so after a break the message names exactly the
    // view that was missing; the labeled block lets each failed check skip the constructor call.
    missingId: {
      id = R.id.alertsCardView;
      RowNavView alertsCardView = rootView.findViewById(R.id.alertsCardView);
      if (alertsCardView == null) {
        break missingId;
      }

      id = R.id.btnEditCv;
      Button btnEditCv = rootView.findViewById(R.id.btnEditCv);
      if (btnEditCv == null) {
        break missingId;
      }

      id = R.id.btnSeeCv;
      Button btnSeeCv = rootView.findViewById(R.id.btnSeeCv);
      if (btnSeeCv == null) {
        break missingId;
      }

      id = R.id.cardViewLevel;
      CardView cardViewLevel = rootView.findViewById(R.id.cardViewLevel);
      if (cardViewLevel == null) {
        break missingId;
      }

      id = R.id.flHeader;
      FrameLayout flHeader = rootView.findViewById(R.id.flHeader);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(R.id.ivMenu);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.llAvailability;
      LinearLayout llAvailability = rootView.findViewById(R.id.llAvailability);
      if (llAvailability == null) {
        break missingId;
      }

      id = R.id.npsCardView;
      RowNavView npsCardView = rootView.findViewById(R.id.npsCardView);
      if (npsCardView == null) {
        break missingId;
      }

      id = R.id.profileInfoBanner;
      View profileInfoBanner = rootView.findViewById(R.id.profileInfoBanner);
      if (profileInfoBanner == null) {
        break missingId;
      }
      // Errors raised inside the nested bind come from this call, not from the missingId branch.
      ViewProfileSeparatorFaqBinding binding_profileInfoBanner = ViewProfileSeparatorFaqBinding.bind(profileInfoBanner);

      id = R.id.rnvAdditionalDocuments;
      RowNavView rnvAdditionalDocuments = rootView.findViewById(R.id.rnvAdditionalDocuments);
      if (rnvAdditionalDocuments == null) {
        break missingId;
      }

      id = R.id.rnvDocumentCv;
      RowNavView rnvDocumentCv = rootView.findViewById(R.id.rnvDocumentCv);
      if (rnvDocumentCv == null) {
        break missingId;
      }

      // The resource id here is separator_faqs even though the field is separatorFaqs.
      id = R.id.separator_faqs;
      View separatorFaqs = rootView.findViewById(R.id.separator_faqs);
      if (separatorFaqs == null) {
        break missingId;
      }

      id = R.id.separator_profile;
      View separatorProfile = rootView.findViewById(R.id.separator_profile);
      if (separatorProfile == null) {
        break missingId;
      }

      id = R.id.separator_settings;
      View separatorSettings = rootView.findViewById(R.id.separator_settings);
      if (separatorSettings == null) {
        break missingId;
      }

      id = R.id.tvAccountSettings;
      TextView tvAccountSettings = rootView.findViewById(R.id.tvAccountSettings);
      if (tvAccountSettings == null) {
        break missingId;
      }

      id = R.id.tvCardDescription;
      TextView tvCardDescription = rootView.findViewById(R.id.tvCardDescription);
      if (tvCardDescription == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = rootView.findViewById(R.id.tvCardTitle);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvControlMovements;
      TextView tvControlMovements = rootView.findViewById(R.id.tvControlMovements);
      if (tvControlMovements == null) {
        break missingId;
      }

      id = R.id.tvMyDocuments;
      TextView tvMyDocuments = rootView.findViewById(R.id.tvMyDocuments);
      if (tvMyDocuments == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ScrollView; any other root type throws
      // ClassCastException here, after all children were found.
      return new ProfileMainViewBinding((ScrollView) rootView, alertsCardView, btnEditCv, btnSeeCv,
          cardViewLevel, flHeader, ivMenu, llAvailability, npsCardView, binding_profileInfoBanner,
          rnvAdditionalDocuments, rnvDocumentCv, separatorFaqs, separatorProfile, separatorSettings,
          tvAccountSettings, tvCardDescription, tvCardTitle, tvControlMovements, tvMyDocuments,
          tvUserName);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the inscription detail header layout: a ConstraintLayout with a see-offer
 * button, a status InfoTagView, a logo, title and province texts, image and text pairs named
 * all-application and b4work-application, and a Group. The inflate overloads create the view tree,
 * optionally attach it to a parent, and call bind. bind looks up all ten children by ID in a fixed
 * order and builds the binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing ID. The resulting object holds nothing but these
 * references.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.inscription.InfoTagView;

public final class ComponentInscriptionDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton inscriptionDetailHeaderButtonSeeOffer;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so setting it
   * overrides visibility set on those views one by one.
   */
  @NonNull
  public final Group inscriptionDetailHeaderGroupAllApplication;

  @NonNull
  public final ImageView inscriptionDetailHeaderImageAllApplied;

  @NonNull
  public final ImageView inscriptionDetailHeaderImageB4workApplication;

  @NonNull
  public final ImageView inscriptionDetailHeaderImageLogo;

  /**
   * A custom view from the components package, found like any other child; this binding does not
   * resolve its inner structure.
   */
  @NonNull
  public final InfoTagView inscriptionDetailHeaderInfoTagStatus;

  @NonNull
  public final TextView inscriptionDetailHeaderTextAllApplication;

  @NonNull
  public final TextView inscriptionDetailHeaderTextB4workApplications;

  @NonNull
  public final TextView inscriptionDetailHeaderTextProvince;

  @NonNull
  public final TextView inscriptionDetailHeaderTextTitle;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private ComponentInscriptionDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton inscriptionDetailHeaderButtonSeeOffer,
      @NonNull Group inscriptionDetailHeaderGroupAllApplication,
      @NonNull ImageView inscriptionDetailHeaderImageAllApplied,
      @NonNull ImageView inscriptionDetailHeaderImageB4workApplication,
      @NonNull ImageView inscriptionDetailHeaderImageLogo,
      @NonNull InfoTagView inscriptionDetailHeaderInfoTagStatus,
      @NonNull TextView inscriptionDetailHeaderTextAllApplication,
      @NonNull TextView inscriptionDetailHeaderTextB4workApplications,
      @NonNull TextView inscriptionDetailHeaderTextProvince,
      @NonNull TextView inscriptionDetailHeaderTextTitle) {
    // The fields are final and public, so callers read views directly and the set of views cannot
    // change after bind.
    this.rootView = rootView;
    this.inscriptionDetailHeaderButtonSeeOffer = inscriptionDetailHeaderButtonSeeOffer;
    this.inscriptionDetailHeaderGroupAllApplication = inscriptionDetailHeaderGroupAllApplication;
    this.inscriptionDetailHeaderImageAllApplied = inscriptionDetailHeaderImageAllApplied;
    this.inscriptionDetailHeaderImageB4workApplication = inscriptionDetailHeaderImageB4workApplication;
    this.inscriptionDetailHeaderImageLogo = inscriptionDetailHeaderImageLogo;
    this.inscriptionDetailHeaderInfoTagStatus = inscriptionDetailHeaderInfoTagStatus;
    this.inscriptionDetailHeaderTextAllApplication = inscriptionDetailHeaderTextAllApplication;
    this.inscriptionDetailHeaderTextB4workApplications = inscriptionDetailHeaderTextB4workApplications;
    this.inscriptionDetailHeaderTextProvince = inscriptionDetailHeaderTextProvince;
    this.inscriptionDetailHeaderTextTitle = inscriptionDetailHeaderTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInscriptionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInscriptionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The flag passed to the inflater is always false,
    // and attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_inscription_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInscriptionDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields, so when several views are missing the message
    // names the earliest one; for example, with both the group and the title absent it reports the
    // group's ID.
    missingId: {
      id = R.id.inscription_detail_header_button_see_offer;
      AppCompatButton inscriptionDetailHeaderButtonSeeOffer = rootView.findViewById(id);
      if (inscriptionDetailHeaderButtonSeeOffer == null) {
        break missingId;
      }

      id = R.id.inscription_detail_header_group_all_application;
      Group inscriptionDetailHeaderGroupAllApplication = rootView.findViewById(id);
      if (inscriptionDetailHeaderGroupAllApplication == null) {
        break missingId;
      }

      id = R.id.inscription_detail_header_image_all_applied;
      ImageView inscriptionDetailHeaderImageAllApplied = rootView.findViewById(id);
      if (inscriptionDetailHeaderImageAllApplied == null) {
        break missingId;
      }

      id = R.id.inscription_detail_header_image_b4work_application;
      ImageView inscriptionDetailHeaderImageB4workApplication = rootView.findViewById(id);
      if (inscriptionDetailHeaderImageB4workApplication == null) {
        break missingId;
      }

      id = R.id.inscription_detail_header_image_logo;
      ImageView inscriptionDetailHeaderImageLogo = rootView.findViewById(id);
      if (inscriptionDetailHeaderImageLogo == null) {
        break missingId;
      }

      // The assignment to InfoTagView casts the found view, so a view with this ID but of another
      // type fails with ClassCastException instead of the missing-ID message.
      id = R.id.inscription_detail_header_info_tag_status;
      InfoTagView inscriptionDetailHeaderInfoTagStatus = rootView.findViewById(id);
      if (inscriptionDetailHeaderInfoTagStatus == null) {
        break missingId;
      }

      id = R.id.inscription_detail_header_text_all_application;
      TextView inscriptionDetailHeaderTextAllApplication = rootView.findViewById(id);
      if (inscriptionDetailHeaderTextAllApplication == null) {
        break missingId;
      }

      id = R.id.inscription_detail_header_text_b4work_applications;
      TextView inscriptionDetailHeaderTextB4workApplications = rootView.findViewById(id);
      if (inscriptionDetailHeaderTextB4workApplications == null) {
        break missingId;
      }

      id = R.id.inscription_detail_header_text_province;
      TextView inscriptionDetailHeaderTextProvince = rootView.findViewById(id);
      if (inscriptionDetailHeaderTextProvince == null) {
        break missingId;
      }

      id = R.id.inscription_detail_header_text_title;
      TextView inscriptionDetailHeaderTextTitle = rootView.findViewById(id);
      if (inscriptionDetailHeaderTextTitle == null) {
        break missingId;
      }

      // Only here is the root cast to ConstraintLayout, after all ten children were found.
      return new ComponentInscriptionDetailHeaderBinding((ConstraintLayout) rootView,
          inscriptionDetailHeaderButtonSeeOffer, inscriptionDetailHeaderGroupAllApplication,
          inscriptionDetailHeaderImageAllApplied, inscriptionDetailHeaderImageB4workApplication,
          inscriptionDetailHeaderImageLogo, inscriptionDetailHeaderInfoTagStatus,
          inscriptionDetailHeaderTextAllApplication, inscriptionDetailHeaderTextB4workApplications,
          inscriptionDetailHeaderTextProvince, inscriptionDetailHeaderTextTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_ita_discard layout, a NestedScrollView root holding an action button, an
 * EditText, two Guidelines, a logo, four RadioButtons, a RadioGroup and three text views. bind
 * resolves all thirteen views in a fixed order and builds the binding only when every lookup
 * succeeds. The first missing view stops the search and is named in a NullPointerException. Both
 * inflate overloads inflate the layout unattached and pass its root to bind.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class DialogItaDiscardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatEditText etOther;

  /**
   * Guidelines are bound like any other view, so they too must be present or bind throws.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RadioButton rbLocation;

  @NonNull
  public final RadioButton rbNotInterested;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbWorking;

  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvTitleTooltip;

  /**
   * Private; instances come only from bind, after all thirteen lookups have returned a view.
   */
  private DialogItaDiscardBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnAction, @NonNull AppCompatEditText etOther,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull ImageView ivLogo,
      @NonNull RadioButton rbLocation, @NonNull RadioButton rbNotInterested,
      @NonNull RadioButton rbOther, @NonNull RadioButton rbWorking, @NonNull RadioGroup rgOptions,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvBody,
      @NonNull AppCompatTextView tvTitleTooltip) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.etOther = etOther;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivLogo = ivLogo;
    this.rbLocation = rbLocation;
    this.rbNotInterested = rbNotInterested;
    this.rbOther = rbOther;
    this.rbWorking = rbWorking;
    this.rgOptions = rgOptions;
    this.tvBack = tvBack;
    this.tvBody = tvBody;
    this.tvTitleTooltip = tvTitleTooltip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItaDiscardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItaDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because nothing is attached yet; the parent, if any, only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ita_discard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItaDiscardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores the ID before looking it up, so a break leaves id on the view that failed;
    // for example, with etOther absent, only btnAction was found and the message names etOther.
    missingId: {
      id = R.id.btnAction;
      AppCompatButton btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.etOther;
      AppCompatEditText etOther = rootView.findViewById(id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = rootView.findViewById(id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = rootView.findViewById(id);
      if (glStart == null) {
        break missingId;
      }

      // The field ivLogo maps to the snake_case ID iv_logo, so renaming the ID in the layout means
      // changing this lookup too.
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rbLocation;
      RadioButton rbLocation = rootView.findViewById(id);
      if (rbLocation == null) {
        break missingId;
      }

      id = R.id.rbNotInterested;
      RadioButton rbNotInterested = rootView.findViewById(id);
      if (rbNotInterested == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = rootView.findViewById(id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbWorking;
      RadioButton rbWorking = rootView.findViewById(id);
      if (rbWorking == null) {
        break missingId;
      }

      id = R.id.rgOptions;
      RadioGroup rgOptions = rootView.findViewById(id);
      if (rgOptions == null) {
        break missingId;
      }

      id = R.id.tvBack;
      AppCompatTextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvBody;
      AppCompatTextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      // tvTitleTooltip likewise maps to tv_title_tooltip; it is the last lookup, so it is reported
      // only when all twelve earlier views exist.
      id = R.id.tv_title_tooltip;
      AppCompatTextView tvTitleTooltip = rootView.findViewById(id);
      if (tvTitleTooltip == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView means a view of any other type throws
      // ClassCastException here.
      return new DialogItaDiscardBinding((NestedScrollView) rootView, btnAction, etOther, glEnd,
          glStart, ivLogo, rbLocation, rbNotInterested, rbOther, rbWorking, rgOptions, tvBack,
          tvBody, tvTitleTooltip);
    }
    // Converts id to its package:id/name string so the message identifies the layout entry, ending
    // in id/rgOptions if the group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

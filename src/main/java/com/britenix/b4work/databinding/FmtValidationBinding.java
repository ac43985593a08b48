/*
 * Binds the email validation layout: a ScrollView root with open-email and verified buttons, a
 * logo, a LoginCtaView and four text views. bind looks up all eight views by id in field order and
 * builds the object only when every lookup succeeds; both inflate overloads end in bind. The ids
 * btnOpenEmail, lcvComponent, tvEmail, tvHint and tvResend also appear in
 * FmtRecoveryConfirmationBinding. Lookups search only within the given root, so each binding finds
 * its own copies.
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
import com.britenix.b4work.newcode.presentation.components.LoginCtaView;

public final class FmtValidationBinding implements ViewBinding {
  /**
   * The ScrollView root returned by getRoot. bind casts the given view to this type only after
   * every child lookup succeeds.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnOpenEmail;

  @NonNull
  public final AppCompatButton btnVerified;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LoginCtaView lcvComponent;

  @NonNull
  public final AppCompatTextView tvChangeEmail;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvResend;

  private FmtValidationBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnOpenEmail,
      @NonNull AppCompatButton btnVerified, @NonNull ImageView ivLogo,
      @NonNull LoginCtaView lcvComponent, @NonNull AppCompatTextView tvChangeEmail,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvResend) {
    this.rootView = rootView;
    this.btnOpenEmail = btnOpenEmail;
    this.btnVerified = btnVerified;
    this.ivLogo = ivLogo;
    this.lcvComponent = lcvComponent;
    this.tvChangeEmail = tvChangeEmail;
    this.tvEmail = tvEmail;
    this.tvHint = tvHint;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, so the caller must place getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root rather than the parent. A true
    // attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fmt_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtValidationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this block to the throw below, skipping the constructor call.
    // Only the first missing view in field order is ever reported.
    missingId: {
      id = R.id.btnOpenEmail;
      AppCompatButton btnOpenEmail = (AppCompatButton) rootView.findViewById(id);
      if (btnOpenEmail == null) {
        break missingId;
      }

      id = R.id.btnVerified;
      AppCompatButton btnVerified = (AppCompatButton) rootView.findViewById(id);
      if (btnVerified == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lcvComponent;
      LoginCtaView lcvComponent = (LoginCtaView) rootView.findViewById(id);
      if (lcvComponent == null) {
        break missingId;
      }

      id = R.id.tvChangeEmail;
      AppCompatTextView tvChangeEmail = (AppCompatTextView) rootView.findViewById(id);
      if (tvChangeEmail == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = (AppCompatTextView) rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = (AppCompatTextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvResend;
      AppCompatTextView tvResend = (AppCompatTextView) rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      return new FmtValidationBinding((ScrollView) rootView, btnOpenEmail, btnVerified, ivLogo,
          lcvComponent, tvChangeEmail, tvEmail, tvHint, tvResend);
    }
    // If btnVerified were absent, for example, id would still hold R.id.btnVerified and the
    // message would end with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

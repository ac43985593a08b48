/*
 * Binds the recovery confirmation layout, whose root is a ScrollView. It is reached through
 * inflate or through FmtRecoveryBinding, which passes an included container to bind. bind looks up
 * five views by id in a fixed order: the open-email button, the LoginCtaView and three text views.
 * It builds the object only when all five are present.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.LoginCtaView;

public final class FmtRecoveryConfirmationBinding implements ViewBinding {
  /**
   * The ScrollView root. bind casts the given view to this type, so this binding only fits a root
   * of that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnOpenEmail;

  @NonNull
  public final LoginCtaView lcvComponent;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvResend;

  private FmtRecoveryConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnOpenEmail, @NonNull LoginCtaView lcvComponent,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvResend) {
    this.rootView = rootView;
    this.btnOpenEmail = btnOpenEmail;
    this.lcvComponent = lcvComponent;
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
  public static FmtRecoveryConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtRecoveryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root rather than the parent. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fmt_recovery_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtRecoveryConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Control leaves this labelled block either by returning the finished binding or by a break
    // when a lookup returns null. The code after the block therefore runs only for a missing view.
    missingId: {
      id = R.id.btnOpenEmail;
      AppCompatButton btnOpenEmail = (AppCompatButton) rootView.findViewById(id);
      if (btnOpenEmail == null) {
        break missingId;
      }

      id = R.id.lcvComponent;
      LoginCtaView lcvComponent = (LoginCtaView) rootView.findViewById(id);
      if (lcvComponent == null) {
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

      // The root cast happens after every child lookup has succeeded. A non-ScrollView root that
      // holds all five views fails here with ClassCastException.
      return new FmtRecoveryConfirmationBinding((ScrollView) rootView, btnOpenEmail, lcvComponent,
          tvEmail, tvHint, tvResend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

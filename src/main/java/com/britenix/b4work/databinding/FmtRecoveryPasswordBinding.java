/*
 * Binds the password recovery form: a LinearLayout root with a recovery button, an email input
 * layout, its edit text and a hint text. It is used through inflate or through FmtRecoveryBinding,
 * which passes its recovery_container include to bind. bind looks up the four views in a fixed
 * order and stops at the first missing one.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.britenix.b4work.R;

public final class FmtRecoveryPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRecovery;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final AppCompatTextView tvHint;

  private FmtRecoveryPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRecovery, @NonNull TextInputEditText tietEmail,
      @NonNull TextInputLayout tilEmail, @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.btnRecovery = btnRecovery;
    this.tietEmail = tietEmail;
    this.tilEmail = tilEmail;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; the parent only lends
    // layout parameters. If attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fmt_recovery_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtRecoveryPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // On a break, id keeps the last value set before the failed lookup, and that is what the
    // message reports. For example, it is R.id.tilEmail if the input layout is absent.
    missingId: {
      id = R.id.btnRecovery;
      AppCompatButton btnRecovery = (AppCompatButton) rootView.findViewById(id);
      if (btnRecovery == null) {
        break missingId;
      }

      id = R.id.tietEmail;
      TextInputEditText tietEmail = (TextInputEditText) rootView.findViewById(id);
      if (tietEmail == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = (TextInputLayout) rootView.findViewById(id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = (AppCompatTextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new FmtRecoveryPasswordBinding((LinearLayout) rootView, btnRecovery, tietEmail,
          tilEmail, tvHint);
    }
    // The exception type is NullPointerException, and its message carries the full resource name
    // of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

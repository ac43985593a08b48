/*
 * Binds the recovery screen, whose FrameLayout root contains two included layouts: the password
 * request form and the confirmation screen. bind finds each include's root by id and delegates to
 * that layout's own bind. The nested bindings give typed access to the inner views, so this class
 * holds only those two bindings and the root.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class FmtRecoveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FmtRecoveryConfirmationBinding confirmationContainer;

  @NonNull
  public final FmtRecoveryPasswordBinding recoveryContainer;

  private FmtRecoveryBinding(@NonNull FrameLayout rootView,
      @NonNull FmtRecoveryConfirmationBinding confirmationContainer,
      @NonNull FmtRecoveryPasswordBinding recoveryContainer) {
    this.rootView = rootView;
    this.confirmationContainer = confirmationContainer;
    this.recoveryContainer = recoveryContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fmt_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtRecoveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirmation_container;
      // The include's root is fetched as a plain View, since the child binding's bind casts it and
      // checks its own views.
      View confirmationContainer = rootView.findViewById(id);
      if (confirmationContainer == null) {
        break missingId;
      }
      // This call can throw by itself, naming a view missing inside the confirmation layout,
      // before the recovery container is looked up.
      FmtRecoveryConfirmationBinding binding_confirmationContainer = FmtRecoveryConfirmationBinding.bind(confirmationContainer);

      id = R.id.recovery_container;
      View recoveryContainer = rootView.findViewById(id);
      if (recoveryContainer == null) {
        break missingId;
      }
      FmtRecoveryPasswordBinding binding_recoveryContainer = FmtRecoveryPasswordBinding.bind(recoveryContainer);

      return new FmtRecoveryBinding((FrameLayout) rootView, binding_confirmationContainer,
          binding_recoveryContainer);
    }
    // Here id holds the container id that was not found, either confirmation_container or
    // recovery_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

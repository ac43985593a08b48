/*
 * Binds the input spinner layout, a FrameLayout root holding a TextInputLayout and a
 * TextInputEditText, to typed fields. The inflate overloads build the view tree without attaching
 * it, optionally add it to the parent and call bind. bind finds the edit text first, then the
 * layout, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.britenix.b4work.R;

public final class ComponentInputSpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText tietText;

  @NonNull
  public final TextInputLayout tilInput;

  private ComponentInputSpinnerBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText tietText, @NonNull TextInputLayout tilInput) {
    this.rootView = rootView;
    this.tietText = tietText;
    this.tilInput = tilInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInputSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInputSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_input_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInputSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tietText;
      // findViewById searches the whole subtree, so the edit text is found even when it is nested
      // inside tilInput.
      TextInputEditText tietText = rootView.findViewById(id);
      if (tietText == null) {
        break missingId;
      }

      id = R.id.tilInput;
      TextInputLayout tilInput = rootView.findViewById(id);
      if (tilInput == null) {
        break missingId;
      }

      // The root cast comes last, so a wrongly typed root with both children present fails with
      // ClassCastException instead of the missing-ID message.
      return new ComponentInputSpinnerBinding((FrameLayout) rootView, tietText, tilInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

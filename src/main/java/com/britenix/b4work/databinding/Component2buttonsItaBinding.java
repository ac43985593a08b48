/*
 * Binds the component_2buttons_ita layout, rooted in a LinearLayoutCompat, to two AppCompatButton
 * fields. Inflation creates the layout unattached, adds it to the parent when asked, and passes
 * the root to bind. bind finds both buttons by ID in order and throws if either is absent.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class Component2buttonsItaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnDiscard;

  @NonNull
  public final AppCompatButton btnItaApply;

  private Component2buttonsItaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnDiscard, @NonNull AppCompatButton btnItaApply) {
    this.rootView = rootView;
    this.btnDiscard = btnDiscard;
    this.btnItaApply = btnItaApply;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static Component2buttonsItaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Component2buttonsItaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done by addView, so bind always
    // receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.component_2buttons_ita, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Component2buttonsItaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btnDiscard is checked before btnItaApply, so if both are missing the exception names
    // btnDiscard.
    missingId: {
      id = R.id.btnDiscard;
      AppCompatButton btnDiscard = rootView.findViewById(id);
      if (btnDiscard == null) {
        break missingId;
      }

      id = R.id.btnItaApply;
      AppCompatButton btnItaApply = rootView.findViewById(id);
      if (btnItaApply == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast fails with ClassCastException.
      return new Component2buttonsItaBinding((LinearLayoutCompat) rootView, btnDiscard, btnItaApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a language row whose root is a ConstraintLayout holding an edit icon and
 * two text views. Both inflate overloads build R.layout.view_language_ready detached, add it to
 * the parent only when asked, and pass the root to bind. bind looks up each child by id and throws
 * on the first one it cannot find. The object holds the root and the three child views, and none
 * of these references change after construction.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ViewLanguageReadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageLevel;

  private ViewLanguageReadyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEdit,
      @NonNull TextView tvLanguage, @NonNull TextView tvLanguageLevel) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvLanguage = tvLanguage;
    this.tvLanguageLevel = tvLanguageLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater uses parent only for layout params.
    // Attaching is done separately by addView, so bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.view_language_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageReadyBinding bind(@NonNull View rootView) {
    // id holds the id being checked, so that after a break out of the labelled block the message
    // names the first child not found. For example, a layout lacking tvLanguage fails there, and
    // tvLanguageLevel is never looked up.
    int id;
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguageLevel;
      TextView tvLanguageLevel = rootView.findViewById(id);
      if (tvLanguageLevel == null) {
        break missingId;
      }

      // The cast expects the passed view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three children were found.
      return new ViewLanguageReadyBinding((ConstraintLayout) rootView, ivEdit, tvLanguage,
          tvLanguageLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

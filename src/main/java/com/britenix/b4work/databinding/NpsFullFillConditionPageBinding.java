/*
 * Binds the nps_full_fill_condition_page layout, a ConstraintLayout root with two buttons, an
 * image and two text views. inflate loads the layout, and bind resolves the five children by ID in
 * declaration order, building the binding only if every one is found. Callers wire click handlers
 * and content through the public fields and place the page via getRoot.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

/**
 * Immutable holder: every field is set once in the constructor, and none may be null.
 */
public final class NpsFullFillConditionPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button npsFullFillConditionButtonAffirmation;

  @NonNull
  public final Button npsFullFillConditionButtonNegation;

  @NonNull
  public final ImageView npsFullFillConditionImageCompany;

  @NonNull
  public final TextView npsFullFillConditionTextQuestion;

  @NonNull
  public final TextView npsFullFillConditionTextTitle;

  private NpsFullFillConditionPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button npsFullFillConditionButtonAffirmation,
      @NonNull Button npsFullFillConditionButtonNegation,
      @NonNull ImageView npsFullFillConditionImageCompany,
      @NonNull TextView npsFullFillConditionTextQuestion,
      @NonNull TextView npsFullFillConditionTextTitle) {
    this.rootView = rootView;
    this.npsFullFillConditionButtonAffirmation = npsFullFillConditionButtonAffirmation;
    this.npsFullFillConditionButtonNegation = npsFullFillConditionButtonNegation;
    this.npsFullFillConditionImageCompany = npsFullFillConditionImageCompany;
    this.npsFullFillConditionTextQuestion = npsFullFillConditionTextQuestion;
    this.npsFullFillConditionTextTitle = npsFullFillConditionTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static NpsFullFillConditionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsFullFillConditionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; the inflater never attaches the
    // view itself.
    View root = inflater.inflate(R.layout.nps_full_fill_condition_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsFullFillConditionPageBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the labeled block can report which
    // view was missing.
    int id;
    missingId: {
      id = R.id.nps_full_fill_condition_button_affirmation;
      Button npsFullFillConditionButtonAffirmation = rootView.findViewById(id);
      if (npsFullFillConditionButtonAffirmation == null) {
        break missingId;
      }

      id = R.id.nps_full_fill_condition_button_negation;
      Button npsFullFillConditionButtonNegation = rootView.findViewById(id);
      if (npsFullFillConditionButtonNegation == null) {
        break missingId;
      }

      id = R.id.nps_full_fill_condition_image_company;
      ImageView npsFullFillConditionImageCompany = rootView.findViewById(id);
      if (npsFullFillConditionImageCompany == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants; the first lookup that returns null
      // breaks out, and the remaining lookups are skipped.
      id = R.id.nps_full_fill_condition_text_question;
      TextView npsFullFillConditionTextQuestion = rootView.findViewById(id);
      if (npsFullFillConditionTextQuestion == null) {
        break missingId;
      }

      id = R.id.nps_full_fill_condition_text_title;
      TextView npsFullFillConditionTextTitle = rootView.findViewById(id);
      if (npsFullFillConditionTextTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout matches getRoot; a different root type throws
      // ClassCastException rather than the missing-view error.
      return new NpsFullFillConditionPageBinding((ConstraintLayout) rootView,
          npsFullFillConditionButtonAffirmation, npsFullFillConditionButtonNegation,
          npsFullFillConditionImageCompany, npsFullFillConditionTextQuestion,
          npsFullFillConditionTextTitle);
    }
    // For example, if the negation button is missing, id still equals
    // R.id.nps_full_fill_condition_button_negation, and the exception message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

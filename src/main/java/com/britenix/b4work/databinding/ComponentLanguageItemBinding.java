/*
 * Connects the views of the component_language_item layout to typed, final fields, so callers
 * reach them without repeated lookups. Either inflate overload creates the root view and hands it
 * to bind. bind finds each required child by ID and then calls the private constructor. bind can
 * also be called directly on a view tree inflated elsewhere. Once built, a binding holds fixed
 * references and shares no state with other instances.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ComponentLanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ConstraintLayout laguageItemContainer;

  @NonNull
  public final ImageView languageItemImageSelected;

  @NonNull
  public final TextView languageItemTextSelected;

  @NonNull
  public final AppCompatTextView languageItemTextTitle;

  private ComponentLanguageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNext, @NonNull ConstraintLayout laguageItemContainer,
      @NonNull ImageView languageItemImageSelected, @NonNull TextView languageItemTextSelected,
      @NonNull AppCompatTextView languageItemTextTitle) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.laguageItemContainer = laguageItemContainer;
    this.languageItemImageSelected = languageItemImageSelected;
    this.languageItemTextSelected = languageItemTextSelected;
    this.languageItemTextTitle = languageItemTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching is left to the next step. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    @NonNull View root = inflater.inflate(R.layout.component_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLanguageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the first missing ID in
    // order there, and later IDs go unchecked. For example, if language_item_text_selected is
    // absent, the message ends with that resource's name in package:type/entry form.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this happens only after
      // ivNext has already been found.
      ConstraintLayout laguageItemContainer = (ConstraintLayout) rootView;

      id = R.id.language_item_image_selected;
      ImageView languageItemImageSelected = rootView.findViewById(id);
      if (languageItemImageSelected == null) {
        break missingId;
      }

      id = R.id.language_item_text_selected;
      TextView languageItemTextSelected = rootView.findViewById(id);
      if (languageItemTextSelected == null) {
        break missingId;
      }

      id = R.id.language_item_text_title;
      AppCompatTextView languageItemTextTitle = rootView.findViewById(id);
      if (languageItemTextTitle == null) {
        break missingId;
      }

      return new ComponentLanguageItemBinding((ConstraintLayout) rootView, ivNext,
          laguageItemContainer, languageItemImageSelected, languageItemTextSelected,
          languageItemTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

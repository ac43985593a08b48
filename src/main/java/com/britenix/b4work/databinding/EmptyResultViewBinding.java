/*
 * Binds the empty_result_view layout. bind finds the logo image and the description and title
 * texts under a RelativeLayout root and passes them to the private constructor. inflate creates
 * the tree from the layout resource and forwards it to bind, attaching it to a parent first only
 * when asked. Callers get either an instance whose three views are all non-null or a
 * NullPointerException naming the first ID not found.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class EmptyResultViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each view field matches one ID that bind looks up, the snake-case resource name mapped to
   * camel case; for example, empty_result_image_logo fills emptyResultImageLogo.
   */
  @NonNull
  public final ImageView emptyResultImageLogo;

  @NonNull
  public final AppCompatTextView emptyResultTextDescription;

  @NonNull
  public final AppCompatTextView emptyResultTextTitle;

  private EmptyResultViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyResultImageLogo,
      @NonNull AppCompatTextView emptyResultTextDescription,
      @NonNull AppCompatTextView emptyResultTextTitle) {
    this.rootView = rootView;
    this.emptyResultImageLogo = emptyResultImageLogo;
    this.emptyResultTextDescription = emptyResultTextDescription;
    this.emptyResultTextTitle = emptyResultTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so it happens at most once; with attachToParent true, a null
    // parent makes that call throw.
    View root = inflater.inflate(R.layout.empty_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyResultViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block with its ID.
    int id;
    missingId: {
      // findViewById also checks rootView itself, so the root would satisfy a lookup if it carried
      // one of these IDs and had a compatible type.
      id = R.id.empty_result_image_logo;
      ImageView emptyResultImageLogo = rootView.findViewById(id);
      if (emptyResultImageLogo == null) {
        break missingId;
      }

      id = R.id.empty_result_text_description;
      AppCompatTextView emptyResultTextDescription = rootView.findViewById(id);
      if (emptyResultTextDescription == null) {
        break missingId;
      }

      id = R.id.empty_result_text_title;
      AppCompatTextView emptyResultTextTitle = rootView.findViewById(id);
      if (emptyResultTextTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; after three successful
      // lookups, that is the only remaining way for this method to fail.
      return new EmptyResultViewBinding((RelativeLayout) rootView, emptyResultImageLogo,
          emptyResultTextDescription, emptyResultTextTitle);
    }
    // id holds the last ID tried, the one that came back null, because each break leaves the block
    // right after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

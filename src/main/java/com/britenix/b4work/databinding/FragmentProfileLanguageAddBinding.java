/*
 * Binds the language-add form layout to typed references. inflate creates the tree and hands it to
 * bind, which looks up each required view and wraps the included toolbar in its own binding. If
 * any lookup returns null, bind throws with that view's resource name. svContainer is not looked
 * up but taken from the root itself.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.design.component.TextInputLayoutView;

public final class FragmentProfileLanguageAddBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Guideline endPadding;

  @NonNull
  public final Guideline startPadding;

  /**
   * This is the same object as rootView, since bind casts the root to fill both fields.
   */
  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final TextInputLayoutView tilLanguages;

  @NonNull
  public final TextInputLayoutView tilLanguagesLevel;

  @NonNull
  public final B4wToolbarBinding toolbar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  private FragmentProfileLanguageAddBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSave, @NonNull Guideline endPadding, @NonNull Guideline startPadding,
      @NonNull NestedScrollView svContainer, @NonNull TextInputLayoutView tilLanguages,
      @NonNull TextInputLayoutView tilLanguagesLevel, @NonNull B4wToolbarBinding toolbar,
      @NonNull TextView tvDelete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.endPadding = endPadding;
    this.startPadding = startPadding;
    this.svContainer = svContainer;
    this.tilLanguages = tilLanguages;
    this.tilLanguagesLevel = tilLanguagesLevel;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLanguageAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLanguageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only supplies layout params. Attaching is done
    // below when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_language_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLanguageAddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break out of this block leaves id holding the id that was not found, for the message built
    // after the block.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.endPadding;
      // Guideline lookups are checked like any other view, so removing one from the layout makes
      // bind throw.
      Guideline endPadding = rootView.findViewById(id);
      if (endPadding == null) {
        break missingId;
      }

      id = R.id.startPadding;
      Guideline startPadding = rootView.findViewById(id);
      if (startPadding == null) {
        break missingId;
      }

      // The root is used directly, with no lookup or null check. If it is not a NestedScrollView,
      // this cast throws ClassCastException before the remaining lookups run.
      NestedScrollView svContainer = (NestedScrollView) rootView;

      id = R.id.tilLanguages;
      TextInputLayoutView tilLanguages = rootView.findViewById(id);
      if (tilLanguages == null) {
        break missingId;
      }

      id = R.id.tilLanguagesLevel;
      TextInputLayoutView tilLanguagesLevel = rootView.findViewById(id);
      if (tilLanguagesLevel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      B4wToolbarBinding binding_toolbar;
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding checks its own children and can throw its own missing-view error
      // before tvDelete and tvTitle are checked.
      binding_toolbar = B4wToolbarBinding.bind(toolbar);

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentProfileLanguageAddBinding((NestedScrollView) rootView, btnSave, endPadding,
          startPadding, svContainer, tilLanguages, tilLanguagesLevel, binding_toolbar, tvDelete,
          tvTitle);
    }
    // For example, if only tvTitle is absent, every earlier check passes and the message carries
    // the name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

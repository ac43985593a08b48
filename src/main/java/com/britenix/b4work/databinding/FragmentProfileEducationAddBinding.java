/*
 * Gives typed access to the views of the fragment_profile_education_add layout. inflate builds the
 * view tree and passes its root to bind, which finds each required child by id in a fixed order,
 * wraps the toolbar view in its own nested binding, and hands all of them to the private
 * constructor. A missing view stops binding with an exception naming its id. Once built, the
 * object only holds references, and the root NestedScrollView is stored twice, as rootView and as
 * svContainer.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.britenix.b4work.R;
import com.britenix.b4work.design.component.TextInputLayoutView;

/**
 * Instances are only created through bind, so every field refers to a view that was found when the
 * binding was made.
 */
public final class FragmentProfileEducationAddBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts to this type, so the layout's top
   * element has to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Guideline endPadding;

  @NonNull
  public final TextInputEditText etBegin;

  @NonNull
  public final TextInputEditText etEnd;

  @NonNull
  public final Guideline startPadding;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final TextInputLayout tilBegin;

  @NonNull
  public final TextInputLayout tilEnd;

  @NonNull
  public final TextInputLayoutView tilStudiesLevel;

  @NonNull
  public final TextInputLayoutView tilStudyCenter;

  @NonNull
  public final TextInputLayoutView tilTitle;

  /**
   * Nested binding built by B4wToolbarBinding.bind from the view found under R.id.toolbar; the
   * toolbar's own children are reached through it.
   */
  @NonNull
  public final B4wToolbarBinding toolbar;

  @NonNull
  public final CheckBox tvCheck;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind's lookups are the only way to create an instance; it stores the arguments
   * as given.
   */
  private FragmentProfileEducationAddBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSave, @NonNull Guideline endPadding, @NonNull TextInputEditText etBegin,
      @NonNull TextInputEditText etEnd, @NonNull Guideline startPadding,
      @NonNull NestedScrollView svContainer, @NonNull TextInputLayout tilBegin,
      @NonNull TextInputLayout tilEnd, @NonNull TextInputLayoutView tilStudiesLevel,
      @NonNull TextInputLayoutView tilStudyCenter, @NonNull TextInputLayoutView tilTitle,
      @NonNull B4wToolbarBinding toolbar, @NonNull CheckBox tvCheck, @NonNull TextView tvDelete,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.endPadding = endPadding;
    this.etBegin = etBegin;
    this.etEnd = etEnd;
    this.startPadding = startPadding;
    this.svContainer = svContainer;
    this.tilBegin = tilBegin;
    this.tilEnd = tilEnd;
    this.tilStudiesLevel = tilStudiesLevel;
    this.tilStudyCenter = tilStudyCenter;
    this.tilTitle = tilTitle;
    this.toolbar = toolbar;
    this.tvCheck = tvCheck;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container from which to build the root's layout params,
   * and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentProfileEducationAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false still lets the inflater build layout params for that
   * parent. attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static FragmentProfileEducationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that inflate returns the layout root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_profile_education_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere; rootView must be this layout's NestedScrollView
   * root, or the cast below throws ClassCastException.
   */
  @NonNull
  public static FragmentProfileEducationAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id that was not found.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // after it.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.endPadding;
      Guideline endPadding = rootView.findViewById(id);
      if (endPadding == null) {
        break missingId;
      }

      id = R.id.etBegin;
      TextInputEditText etBegin = rootView.findViewById(id);
      if (etBegin == null) {
        break missingId;
      }

      id = R.id.etEnd;
      TextInputEditText etEnd = rootView.findViewById(id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.startPadding;
      Guideline startPadding = rootView.findViewById(id);
      if (startPadding == null) {
        break missingId;
      }

      // The cast comes after the first five lookups, so a missing btnSave, endPadding, etBegin,
      // etEnd or startPadding is reported before a wrong root type would be.
      NestedScrollView svContainer = (NestedScrollView) rootView;

      id = R.id.tilBegin;
      TextInputLayout tilBegin = rootView.findViewById(id);
      if (tilBegin == null) {
        break missingId;
      }

      id = R.id.tilEnd;
      TextInputLayout tilEnd = rootView.findViewById(id);
      if (tilEnd == null) {
        break missingId;
      }

      id = R.id.tilStudiesLevel;
      TextInputLayoutView tilStudiesLevel = rootView.findViewById(id);
      if (tilStudiesLevel == null) {
        break missingId;
      }

      id = R.id.tilStudyCenter;
      TextInputLayoutView tilStudyCenter = rootView.findViewById(id);
      if (tilStudyCenter == null) {
        break missingId;
      }

      id = R.id.tilTitle;
      TextInputLayoutView tilTitle = rootView.findViewById(id);
      if (tilTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because its children are resolved by the nested binding on the
      // following line, not here.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      B4wToolbarBinding binding_toolbar = B4wToolbarBinding.bind(toolbar);

      id = R.id.tvCheck;
      CheckBox tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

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

      // The root goes in twice, once as rootView and once through svContainer.
      return new FragmentProfileEducationAddBinding((NestedScrollView) rootView, btnSave,
          endPadding, etBegin, etEnd, startPadding, svContainer, tilBegin, tilEnd,
          tilStudiesLevel, tilStudyCenter, tilTitle, binding_toolbar, tvCheck, tvDelete, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name; if tvDelete is
    // absent, for example, the message carries the name of R.id.tvDelete instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout that lacks a view fails at binding
    // time rather than leaving a null field to be hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

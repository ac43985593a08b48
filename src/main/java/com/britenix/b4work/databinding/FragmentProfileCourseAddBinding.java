/*
 * Provides typed references to the views of the profile course form: title and study center
 * fields, begin and end date inputs, a checkbox, delete and save controls, an included toolbar and
 * padding guidelines. inflate builds the tree from R.layout.fragment_profile_course_add and passes
 * it to bind. bind looks up every required view by id in a fixed order and throws on the first one
 * missing. The root must be a NestedScrollView and doubles as svContainer. Once constructed, all
 * fields are final and non-null, so callers need no null checks.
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

public final class FragmentProfileCourseAddBinding implements ViewBinding {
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

  @NonNull
  public final NestedScrollView svContainer;

  /**
   * Begin and end use Material's TextInputLayout and TextInputEditText directly, while
   * tilStudyCenter and tilTitle use the app's TextInputLayoutView.
   */
  @NonNull
  public final TextInputLayout tilBegin;

  @NonNull
  public final TextInputLayout tilEnd;

  @NonNull
  public final TextInputLayoutView tilStudyCenter;

  @NonNull
  public final TextInputLayoutView tilTitle;

  @NonNull
  public final B4wToolbarBinding toolbar;

  /**
   * Typed as CheckBox, so its checked state is read through isChecked.
   */
  @NonNull
  public final CheckBox tvCheck;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as
   * svContainer.
   */
  private FragmentProfileCourseAddBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSave, @NonNull Guideline endPadding, @NonNull TextInputEditText etBegin,
      @NonNull TextInputEditText etEnd, @NonNull Guideline startPadding,
      @NonNull NestedScrollView svContainer, @NonNull TextInputLayout tilBegin,
      @NonNull TextInputLayout tilEnd, @NonNull TextInputLayoutView tilStudyCenter,
      @NonNull TextInputLayoutView tilTitle, @NonNull B4wToolbarBinding toolbar,
      @NonNull CheckBox tvCheck, @NonNull TextView tvDelete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.endPadding = endPadding;
    this.etBegin = etBegin;
    this.etEnd = etEnd;
    this.startPadding = startPadding;
    this.svContainer = svContainer;
    this.tilBegin = tilBegin;
    this.tilEnd = tilEnd;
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

  @NonNull
  public static FragmentProfileCourseAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCourseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and adding to it happens below;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_course_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCourseAddBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the identifier of the view being looked up, so breaking out leaves it
    // pointing at the absent one. If both etBegin and etEnd were missing, only etBegin would be
    // reported, because it is checked first.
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

      // Taken from the root instead of a child lookup, so no id is recorded, and a root that is
      // not a NestedScrollView throws ClassCastException.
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
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar view; an exception from B4wToolbarBinding.bind propagates
      // before tvCheck and the later views are checked.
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

      // Argument order must match the private constructor's parameter list. Several arguments
      // share a type, such as etBegin and etEnd or tilStudyCenter and tilTitle, so a swap would
      // still compile.
      return new FragmentProfileCourseAddBinding((NestedScrollView) rootView, btnSave, endPadding,
          etBegin, etEnd, startPadding, svContainer, tilBegin, tilEnd, tilStudyCenter, tilTitle,
          binding_toolbar, tvCheck, tvDelete, tvTitle);
    }
    // Reached only through a break; the message carries the full resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

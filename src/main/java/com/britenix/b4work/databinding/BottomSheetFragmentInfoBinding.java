/*
 * Wraps the bottom_sheet_fragment_info layout, whose root is a ConstraintLayout, as a view binding
 * with one button, two text views and a plain view. Both inflate overloads inflate the layout
 * without attaching, add it to the parent when asked, and then hand the root to bind. bind looks
 * up each child by ID and throws a NullPointerException naming the first ID it cannot find.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class BottomSheetFragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMark;

  private BottomSheetFragmentInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View vMark) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vMark = vMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent shape the layout params. The addView
    // below then does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // pointing at the view that was not found. For example, a missing tvTitle stops the lookups
    // there, and the message reports R.id.tvTitle.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // This ID comes from the R class of the com.britenix.b4work.design package, not from the
      // app's own R.
      id = com.britenix.b4work.design.R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMark;
      View vMark = rootView.findViewById(id);
      if (vMark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new BottomSheetFragmentInfoBinding((ConstraintLayout) rootView, btnOk, tvDescription,
          tvTitle, vMark);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

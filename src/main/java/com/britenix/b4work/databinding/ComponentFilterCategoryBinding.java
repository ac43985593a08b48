/*
 * Exposes the filter category layout, a LinearLayoutCompat holding a title and three InputSpinner
 * fields, as typed fields. The inflate overloads create the view tree and pass it to bind, and
 * bind can also be called on an already inflated root. Each child is found by ID in a fixed order.
 * The first lookup that returns null aborts construction with a NullPointerException naming that
 * ID.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.InputSpinner;

public final class ComponentFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The three spinners are separate views with separate IDs, so a layout that drops any one of
   * them cannot be bound.
   */
  @NonNull
  public final InputSpinner ipFirstSpinner;

  @NonNull
  public final InputSpinner ipSecondSpinner;

  @NonNull
  public final InputSpinner ipThirdSpinner;

  @NonNull
  public final TextView tvTitle;

  private ComponentFilterCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull InputSpinner ipFirstSpinner, @NonNull InputSpinner ipSecondSpinner,
      @NonNull InputSpinner ipThirdSpinner, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ipFirstSpinner = ipFirstSpinner;
    this.ipSecondSpinner = ipSecondSpinner;
    this.ipThirdSpinner = ipThirdSpinner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, and attachToParent is honoured by addView below; a true
    // value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFilterCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ipFirstSpinner;
      InputSpinner ipFirstSpinner = rootView.findViewById(id);
      if (ipFirstSpinner == null) {
        break missingId;
      }

      id = R.id.ipSecondSpinner;
      InputSpinner ipSecondSpinner = rootView.findViewById(id);
      if (ipSecondSpinner == null) {
        break missingId;
      }

      id = R.id.ipThirdSpinner;
      InputSpinner ipThirdSpinner = rootView.findViewById(id);
      if (ipThirdSpinner == null) {
        break missingId;
      }

      // The title is checked last, so if both a spinner and the title are missing, the error names
      // the spinner.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, even when all
      // children were found.
      return new ComponentFilterCategoryBinding((LinearLayoutCompat) rootView, ipFirstSpinner,
          ipSecondSpinner, ipThirdSpinner, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for a row layout of three TextViews, tvAction, tvRequired and tvTitle, in a
 * LinearLayout. Both inflate paths inflate row_profile_curriculum without attaching, add the root
 * to the parent if asked, and hand it to bind. bind finds each view by id and throws a
 * NullPointerException naming the first missing one.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class RowProfileCurriculumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvTitle;

  private RowProfileCurriculumBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAction,
      @NonNull TextView tvRequired, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvRequired = tvRequired;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProfileCurriculumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProfileCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated row, not the parent, is returned and bound; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.row_profile_curriculum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProfileCurriculumBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a lookup fails, it holds the id reported in the
    // exception.
    int id;
    missingId: {
      id = R.id.tvAction;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvRequired;
      TextView tvRequired = rootView.findViewById(id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a row whose root is another type fails here.
      return new RowProfileCurriculumBinding((LinearLayout) rootView, tvAction, tvRequired, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

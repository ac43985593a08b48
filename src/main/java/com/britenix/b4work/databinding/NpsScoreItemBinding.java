/*
 * Binds the nps_score_item layout, whose LinearLayout root doubles as the content container and
 * holds a TextView for the number. bind takes the content view from the root by cast and looks up
 * only the text view by ID, so that single view is the only one that can be reported missing.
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

public final class NpsScoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout npsScoreItemContent;

  @NonNull
  public final TextView npsScoreItemTextNumber;

  private NpsScoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout npsScoreItemContent, @NonNull TextView npsScoreItemTextNumber) {
    this.rootView = rootView;
    this.npsScoreItemContent = npsScoreItemContent;
    this.npsScoreItemTextNumber = npsScoreItemTextNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nps_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsScoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the content layout
      LinearLayout npsScoreItemContent = (LinearLayout) rootView;

      id = R.id.nps_score_item_text_number;
      TextView npsScoreItemTextNumber = rootView.findViewById(id);
      if (npsScoreItemTextNumber == null) {
        break missingId;
      }

      // npsScoreItemContent and getRoot return the same object.
      return new NpsScoreItemBinding((LinearLayout) rootView, npsScoreItemContent,
          npsScoreItemTextNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the empty_horizontal_offer_carousel layout, a ConstraintLayout root holding one ImageView
 * and one AppCompatTextView that bind looks up by ID. Both inflate overloads end in bind. bind
 * returns a binding only when both views exist; otherwise it throws a NullPointerException naming
 * the missing ID.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class EmptyHorizontalOfferCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final AppCompatTextView tvOfferEmpty;

  private EmptyHorizontalOfferCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearch, @NonNull AppCompatTextView tvOfferEmpty) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.tvOfferEmpty = tvOfferEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyHorizontalOfferCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes a null parent and false, so the result is detached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyHorizontalOfferCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. When attaching is asked for, it happens
    // once through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.empty_horizontal_offer_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyHorizontalOfferCarouselBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block with its ID.
    int id;
    missingId: {
      // With only two views, the message names ivSearch whenever ivSearch is absent, whatever the
      // state of tvOfferEmpty; tvOfferEmpty is reported only when ivSearch was found.
      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tvOfferEmpty;
      AppCompatTextView tvOfferEmpty = rootView.findViewById(id);
      if (tvOfferEmpty == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout, or a
      // ClassCastException follows.
      return new EmptyHorizontalOfferCarouselBinding((ConstraintLayout) rootView, ivSearch,
          tvOfferEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

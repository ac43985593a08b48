package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ViewTimeLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView timeLineItemImageStep;

  @NonNull
  public final RecyclerView timeLineItemRecyclerMessages;

  @NonNull
  public final TextView timeLineItemTextTime;

  @NonNull
  public final TextView timeLineItemTextTitle;

  /**
   * Kept as a plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View timeLineItemViewLine;

  /**
   * Not looked up by id: bind fills it with the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout timeLineMessageLayoutBackground;

  private ViewTimeLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView timeLineItemImageStep,
      @NonNull RecyclerView timeLineItemRecyclerMessages, @NonNull TextView timeLineItemTextTime,
      @NonNull TextView timeLineItemTextTitle, @NonNull View timeLineItemViewLine,
      @NonNull ConstraintLayout timeLineMessageLayoutBackground) {
    this.rootView = rootView;
    this.timeLineItemImageStep = timeLineItemImageStep;
    this.timeLineItemRecyclerMessages = timeLineItemRecyclerMessages;
    this.timeLineItemTextTime = timeLineItemTextTime;
    this.timeLineItemTextTitle = timeLineItemTextTitle;
    this.timeLineItemViewLine = timeLineItemViewLine;
    this.timeLineMessageLayoutBackground = timeLineMessageLayoutBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.view_time_line_item, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. A root of another type passes all five lookups and then
   * fails with ClassCastException at the background cast, not with the missing-view message.
   */
  @NonNull
  public static ViewTimeLineItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup. If time_line_item_text_time is absent, the block is
    // left with id still set to it, so the message names that view.
    int id;
    missingId: {
      id = R.id.time_line_item_image_step;
      ImageView timeLineItemImageStep = rootView.findViewById(id);
      if (timeLineItemImageStep == null) {
        break missingId;
      }

      id = R.id.time_line_item_recycler_messages;
      RecyclerView timeLineItemRecyclerMessages = rootView.findViewById(id);
      if (timeLineItemRecyclerMessages == null) {
        break missingId;
      }

      id = R.id.time_line_item_text_time;
      TextView timeLineItemTextTime = rootView.findViewById(id);
      if (timeLineItemTextTime == null) {
        break missingId;
      }

      id = R.id.time_line_item_text_title;
      TextView timeLineItemTextTitle = rootView.findViewById(id);
      if (timeLineItemTextTitle == null) {
        break missingId;
      }

      id = R.id.time_line_item_view_line;
      View timeLineItemViewLine = rootView.findViewById(id);
      if (timeLineItemViewLine == null) {
        break missingId;
      }

      // The background layout is the root view itself.
      ConstraintLayout timeLineMessageLayoutBackground = (ConstraintLayout) rootView;

      return new ViewTimeLineItemBinding((ConstraintLayout) rootView, timeLineItemImageStep,
          timeLineItemRecyclerMessages, timeLineItemTextTime, timeLineItemTextTitle,
          timeLineItemViewLine, timeLineMessageLayoutBackground);
    }
    // Reached only through a break, since the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

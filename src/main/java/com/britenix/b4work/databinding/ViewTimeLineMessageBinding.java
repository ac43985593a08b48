package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ViewTimeLineMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton timeLineMessageButtonAction;

  /**
   * Same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout timeLineMessageLayoutBackground;

  @NonNull
  public final TextView timeLineMessageTextMessage;

  private ViewTimeLineMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton timeLineMessageButtonAction,
      @NonNull ConstraintLayout timeLineMessageLayoutBackground,
      @NonNull TextView timeLineMessageTextMessage) {
    this.rootView = rootView;
    this.timeLineMessageButtonAction = timeLineMessageButtonAction;
    this.timeLineMessageLayoutBackground = timeLineMessageLayoutBackground;
    this.timeLineMessageTextMessage = timeLineMessageTextMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeLineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeLineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the message layout itself; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.view_time_line_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order decides which error appears. A missing button gives the missing-view
   * NullPointerException whatever the root's type. With the button present and a root that is not
   * a ConstraintLayout, the cast throws ClassCastException before the message text is looked up.
   */
  @NonNull
  public static ViewTimeLineMessageBinding bind(@NonNull View rootView) {
    // Holds the id last searched. The background cast needs no id, so after it id still names the
    // button until the text lookup sets it.
    int id;
    missingId: {
      id = R.id.time_line_message_button_action;
      AppCompatButton timeLineMessageButtonAction = rootView.findViewById(id);
      if (timeLineMessageButtonAction == null) {
        break missingId;
      }

      // The background layout is the root view itself.
      ConstraintLayout timeLineMessageLayoutBackground = (ConstraintLayout) rootView;

      id = R.id.time_line_message_text_message;
      TextView timeLineMessageTextMessage = rootView.findViewById(id);
      if (timeLineMessageTextMessage == null) {
        break missingId;
      }

      return new ViewTimeLineMessageBinding((ConstraintLayout) rootView,
          timeLineMessageButtonAction, timeLineMessageLayoutBackground, timeLineMessageTextMessage);
    }
    // The thrown NullPointerException carries the resource name, so callers see which view id the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the views of the item_history_notification layout into one object: badge and logo
 * images, title, subtitle, history title and elapsed-time texts, a constraint Group and an
 * included separator. bind checks each id in a fixed order and throws at the first one it cannot
 * find. When every lookup succeeds, it passes them all, with the ConstraintLayout root, to the
 * private constructor. inflate always goes through bind, so both entry points apply the same
 * checks.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ItemHistoryNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView logo;

  /**
   * A ConstraintLayout Group, so a change to its visibility applies to every view it references.
   */
  @NonNull
  public final Group notificationGroup;

  /**
   * Holds the binding of the included separator layout, not a raw View, so callers reach its views
   * through that binding.
   */
  @NonNull
  public final LayoutSeparatorBinding separator;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ItemHistoryNotificationBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView badge, @NonNull final TextView elapsedTime,
      @NonNull final TextView historyTitle, @NonNull final ImageView logo,
      @NonNull final Group notificationGroup, @NonNull final LayoutSeparatorBinding separator,
      @NonNull final TextView subTitle, @NonNull final TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.elapsedTime = elapsedTime;
    this.historyTitle = historyTitle;
    this.logo = logo;
    this.notificationGroup = notificationGroup;
    this.separator = separator;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below via addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_history_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryNotificationBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    // Lookups run in the order written and stop at the first miss, so the exception names only one
    // view; for example, if both logo and title are absent, the message names logo, because it is
    // checked first.
    missingId: {
      id = R.id.badge;
      ImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.elapsed_time;
      TextView elapsedTime = rootView.findViewById(id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      TextView historyTitle = rootView.findViewById(id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.notificationGroup;
      Group notificationGroup = rootView.findViewById(id);
      if (notificationGroup == null) {
        break missingId;
      }

      id = R.id.separator;
      // Looked up as a plain View because it is the root of an included layout; its own binding is
      // built from it next.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }
      // Runs before subTitle and title are checked, so if this call throws, those two lookups
      // never happen.
      LayoutSeparatorBinding binding_separator = LayoutSeparatorBinding.bind(separator);

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemHistoryNotificationBinding((ConstraintLayout) rootView, badge, elapsedTime,
          historyTitle, logo, notificationGroup, binding_separator, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

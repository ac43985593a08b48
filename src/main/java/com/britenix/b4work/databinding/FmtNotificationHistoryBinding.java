/*
 * Gives typed access to the views of the fmt_notification_history layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which needs seven child views to be
 * present. It looks them up one at a time, and the first one missing aborts with an error naming
 * its id. Only after all seven are found is the private constructor called, so no field of a
 * returned binding is null.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

/**
 * All references are final and fixed at bind time, so a binding stays tied to the one view tree it
 * was built from.
 */
public final class FmtNotificationHistoryBinding implements ViewBinding {
  /**
   * Same object the layout inflater returned; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, a helper that applies visibility to the views it references rather
   * than drawing anything itself.
   */
  @NonNull
  public final Group emptyNotifications;

  @NonNull
  public final Button emptyNotificationsButton;

  @NonNull
  public final TextView emptyNotificationsDescription;

  @NonNull
  public final ImageView emptyNotificationsLogo;

  @NonNull
  public final TextView emptyNotificationsTitle;

  @NonNull
  public final RecyclerView notificationRecyclerView;

  /**
   * Kept separately from notificationRecyclerView; both must be present in the layout for bind to
   * succeed.
   */
  @NonNull
  public final SwipeRefreshLayout notificationSwipeRefresh;

  /**
   * Private, so bind is the only way to build an instance and the null checks cannot be bypassed.
   */
  private FmtNotificationHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group emptyNotifications, @NonNull Button emptyNotificationsButton,
      @NonNull TextView emptyNotificationsDescription, @NonNull ImageView emptyNotificationsLogo,
      @NonNull TextView emptyNotificationsTitle, @NonNull RecyclerView notificationRecyclerView,
      @NonNull SwipeRefreshLayout notificationSwipeRefresh) {
    this.rootView = rootView;
    this.emptyNotifications = emptyNotifications;
    this.emptyNotificationsButton = emptyNotificationsButton;
    this.emptyNotificationsDescription = emptyNotificationsDescription;
    this.emptyNotificationsLogo = emptyNotificationsLogo;
    this.emptyNotificationsTitle = emptyNotificationsTitle;
    this.notificationRecyclerView = notificationRecyclerView;
    this.notificationSwipeRefresh = notificationSwipeRefresh;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the result is not attached, and the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root as the returned view; the parent, if any,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fmt_notification_history, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtNotificationHistoryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The labeled block collects all lookups, so one shared error path serves every missing view.
    missingId: {
      id = R.id.emptyNotifications;
      Group emptyNotifications = rootView.findViewById(id);
      if (emptyNotifications == null) {
        break missingId;
      }

      id = R.id.emptyNotificationsButton;
      Button emptyNotificationsButton = rootView.findViewById(id);
      if (emptyNotificationsButton == null) {
        break missingId;
      }

      id = R.id.emptyNotificationsDescription;
      TextView emptyNotificationsDescription = rootView.findViewById(id);
      if (emptyNotificationsDescription == null) {
        break missingId;
      }

      id = R.id.emptyNotificationsLogo;
      ImageView emptyNotificationsLogo = rootView.findViewById(id);
      if (emptyNotificationsLogo == null) {
        break missingId;
      }

      id = R.id.emptyNotificationsTitle;
      TextView emptyNotificationsTitle = rootView.findViewById(id);
      if (emptyNotificationsTitle == null) {
        break missingId;
      }

      id = R.id.notificationRecyclerView;
      RecyclerView notificationRecyclerView = rootView.findViewById(id);
      if (notificationRecyclerView == null) {
        break missingId;
      }

      id = R.id.notificationSwipeRefresh;
      SwipeRefreshLayout notificationSwipeRefresh = rootView.findViewById(id);
      if (notificationSwipeRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even when
      // every child was found.
      return new FmtNotificationHistoryBinding((ConstraintLayout) rootView, emptyNotifications,
          emptyNotificationsButton, emptyNotificationsDescription, emptyNotificationsLogo,
          emptyNotificationsTitle, notificationRecyclerView, notificationSwipeRefresh);
    }
    // For example, a layout without emptyNotificationsLogo leaves id at
    // R.id.emptyNotificationsLogo, so the message ends with "package:id/emptyNotificationsLogo";
    // views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

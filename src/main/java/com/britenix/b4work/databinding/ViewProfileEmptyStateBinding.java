/*
 * Binds an empty-state screen whose root is a NestedScrollView holding an image, three text views,
 * a button, a text-based action and a bottom FrameLayout. inflate creates
 * R.layout.view_profile_empty_state detached, optionally attaches it, and passes the root to bind.
 * bind looks up seven children by id in order and takes the scroll view from the root itself, so
 * svContainer and rootView are the same view. If any lookup returns null, bind throws naming that
 * id.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ViewProfileEmptyStateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnEmpty;

  /**
   * A TextView, not a Button, so the lookup accepts any TextView subclass with this id, and
   * callers get only TextView methods.
   */
  @NonNull
  public final TextView btnWithout;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Refers to the same NestedScrollView as rootView, so getRoot and this field return one object.
   */
  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final TextView tvEmptyCaption;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView tvEmptyTitle;

  private ViewProfileEmptyStateBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnEmpty, @NonNull TextView btnWithout, @NonNull FrameLayout flBottom,
      @NonNull ImageView ivEmpty, @NonNull NestedScrollView svContainer,
      @NonNull TextView tvEmptyCaption, @NonNull TextView tvEmptyDescription,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.btnWithout = btnWithout;
    this.flBottom = flBottom;
    this.ivEmpty = ivEmpty;
    this.svContainer = svContainer;
    this.tvEmptyCaption = tvEmptyCaption;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the scroll view; attaching here would make the inflater
    // return parent and break the cast in bind.
    View root = inflater.inflate(R.layout.view_profile_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnEmpty;
      Button btnEmpty = rootView.findViewById(id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.btnWithout;
      TextView btnWithout = rootView.findViewById(id);
      if (btnWithout == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // There is no lookup for svContainer, so id is not updated and this view can never be
      // reported as missing. The cast runs before the last three lookups, so with a wrong root
      // type a ClassCastException is thrown before tvEmptyCaption, tvEmptyDescription and
      // tvEmptyTitle are checked.
      NestedScrollView svContainer = (NestedScrollView) rootView;

      id = R.id.tvEmptyCaption;
      TextView tvEmptyCaption = rootView.findViewById(id);
      if (tvEmptyCaption == null) {
        break missingId;
      }

      id = R.id.tvEmptyDescription;
      TextView tvEmptyDescription = rootView.findViewById(id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = rootView.findViewById(id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      return new ViewProfileEmptyStateBinding((NestedScrollView) rootView, btnEmpty, btnWithout,
          flBottom, ivEmpty, svContainer, tvEmptyCaption, tvEmptyDescription, tvEmptyTitle);
    }
    // id holds the id of the lookup that failed, since the svContainer step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_channel layout. inflate builds the layout and
 * passes its root to bind, which looks up the one ChannelItemView child by id and pairs it with
 * the root LinearLayout. If that child is missing, bind throws instead of returning a partial
 * binding.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.home.ChannelItemView;

public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChannelItemView channelItemView;

  private ItemChannelBinding(@NonNull final LinearLayout rootView,
      @NonNull final ChannelItemView channelItemView) {
    this.rootView = rootView;
    this.channelItemView = channelItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params for parent
    // without adding the view; attaching happens just below, and attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.channelItemView;
      ChannelItemView channelItemView = rootView.findViewById(id);
      if (channelItemView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemChannelBinding((LinearLayout) rootView, channelItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fmt_offer_detail layout, whose FrameLayout root holds a single
 * included view bound through Component2buttonsItaBinding. inflate builds the layout and calls
 * bind. bind checks that itaContainer exists, builds the nested binding from it, and throws an
 * error naming the id if the view is absent.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class FmtOfferDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding, not a View; its root is the itaContainer view that bind located.
   */
  @NonNull
  public final Component2buttonsItaBinding itaContainer;

  private FmtOfferDetailBinding(@NonNull FrameLayout rootView,
      @NonNull Component2buttonsItaBinding itaContainer) {
    this.rootView = rootView;
    this.itaContainer = itaContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root, not the parent, is returned; a true attachToParent with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fmt_offer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtOfferDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.itaContainer;
      // Checked before delegating, so a missing include reports R.id.itaContainer rather than
      // failing inside the nested bind.
      View itaContainer = rootView.findViewById(id);
      if (itaContainer == null) {
        break missingId;
      }
      Component2buttonsItaBinding binding_itaContainer = Component2buttonsItaBinding.bind(itaContainer);

      // Throws ClassCastException if the root passed in is not a FrameLayout.
      return new FmtOfferDetailBinding((FrameLayout) rootView, binding_itaContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_loader layout, a RelativeLayout root containing one SpinKitView, loader2, from
 * the SpinKit library. Inflation and direct binding both pass through bind, which finds loader2 by
 * ID. When it is absent, bind throws a NullPointerException with its resource name.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.britenix.b4work.R;

public final class DialogLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpinKitView loader2;

  private DialogLoaderBinding(@NonNull RelativeLayout rootView, @NonNull SpinKitView loader2) {
    this.rootView = rootView;
    this.loader2 = loader2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loader2;
      SpinKitView loader2 = rootView.findViewById(id);
      if (loader2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; other root types throw
      // ClassCastException.
      return new DialogLoaderBinding((RelativeLayout) rootView, loader2);
    }
    // Resolves the missing ID to a name in package:id/loader2 form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the component_company_card views directly inside a parent the caller supplies. inflate
 * always attaches the layout to that parent and then binds the parent itself, so getRoot() returns
 * the parent rather than a separate inflated root. bind finds the divider, the check and left
 * icons and two text views by ID, and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ComponentCompanyCardBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever view bind receives; from inflate, that is
   * the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIconLeft;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitleTooltip;

  private ComponentCompanyCardBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull ImageView ivCheck, @NonNull ImageView ivIconLeft,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitleTooltip) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCheck = ivCheck;
    this.ivIconLeft = ivIconLeft;
    this.tvSubtitle = tvSubtitle;
    this.tvTitleTooltip = tvTitleTooltip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCompanyCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected explicitly before
    // inflating. There is no overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the card's views become children of parent,
    // and parent is what gets bound next.
    inflater.inflate(R.layout.component_company_card, parent);
    // Binding the parent means findViewById searches all of the parent's descendants, including
    // views that were there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static ComponentCompanyCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivIconLeft;
      ImageView ivIconLeft = rootView.findViewById(id);
      if (ivIconLeft == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitleTooltip;
      AppCompatTextView tvTitleTooltip = rootView.findViewById(id);
      if (tvTitleTooltip == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View type is accepted as the root.
      return new ComponentCompanyCardBinding(rootView, divider, ivCheck, ivIconLeft, tvSubtitle,
          tvTitleTooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

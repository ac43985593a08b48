/*
 * Binds the expandable text layout, rooted in a LinearLayout, to typed fields: the expandable
 * content text, an expand label and a nested binding for an included see-more section. inflate
 * builds the view tree without attaching it, optionally adds it to the parent, then hands it to
 * bind. bind looks up each child by ID and throws with the missing view's resource name if one is
 * absent.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.expandable.ExpandableTextView;

public final class ComponentExpandableLinearTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included see-more view instead of exposing it raw, so its own children are reached
   * through this nested binding.
   */
  @NonNull
  public final ViewProfileContentSeeMoreBinding seeMoreExpand;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvExpand;

  private ComponentExpandableLinearTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewProfileContentSeeMoreBinding seeMoreExpand,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvExpand) {
    this.rootView = rootView;
    this.seeMoreExpand = seeMoreExpand;
    this.tvContent = tvContent;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentExpandableLinearTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentExpandableLinearTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_expandable_linear_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentExpandableLinearTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seeMoreExpand;
      View seeMoreExpand = rootView.findViewById(id);
      if (seeMoreExpand == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind on the found view; anything that call throws
      // propagates unchanged instead of going through the missing-ID message below.
      ViewProfileContentSeeMoreBinding binding_seeMoreExpand = ViewProfileContentSeeMoreBinding.bind(seeMoreExpand);

      id = R.id.tvContent;
      ExpandableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      return new ComponentExpandableLinearTextViewBinding((LinearLayout) rootView,
          binding_seeMoreExpand, tvContent, tvExpand);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

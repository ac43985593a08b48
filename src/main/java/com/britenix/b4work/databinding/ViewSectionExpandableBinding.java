/*
 * Wraps the inflated view_section_expandable layout so callers reach its LinearLayout root, its
 * RecyclerView and the nested see-more section through fields. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves each child once, then either returns a complete
 * binding or throws.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ViewSectionExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSection;

  /**
   * Held as its own binding, built by ViewProfileContentSeeMoreBinding.bind on the view found
   * under the seeMoreSection id, so that section's children are reached through it.
   */
  @NonNull
  public final ViewProfileContentSeeMoreBinding seeMoreSection;

  private ViewSectionExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSection, @NonNull ViewProfileContentSeeMoreBinding seeMoreSection) {
    this.rootView = rootView;
    this.rvSection = rvSection;
    this.seeMoreSection = seeMoreSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false only so the inflater can size the root with the
    // parent's layout params. Attaching happens below, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.view_section_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionExpandableBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a lookup breaks out of the block the
    // exception names exactly that missing view.
    int id;
    missingId: {
      id = R.id.rv_section;
      RecyclerView rvSection = rootView.findViewById(id);
      if (rvSection == null) {
        break missingId;
      }

      id = R.id.seeMoreSection;
      View seeMoreSection = rootView.findViewById(id);
      if (seeMoreSection == null) {
        break missingId;
      }
      ViewProfileContentSeeMoreBinding binding_seeMoreSection = ViewProfileContentSeeMoreBinding.bind(seeMoreSection);

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ViewSectionExpandableBinding((LinearLayout) rootView, rvSection,
          binding_seeMoreSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the taxonomy layout: a LinearLayout root with a search field, back and clear icons, a
 * RecyclerView and a divider. The inflate methods inflate the layout detached and hand the root to
 * bind. bind looks up each id in order and throws, naming the first missing one, so a returned
 * instance has every field set.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

@SuppressWarnings("unused")
public final class FragmentTaxonomyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvTaxonomy;

  /**
   * Kept as a plain View, so bind applies no cast to it.
   */
  @NonNull
  public final View vDivider;

  private FragmentTaxonomyBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull RecyclerView rvTaxonomy,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.rvTaxonomy = rvTaxonomy;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxonomyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxonomyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, the next lines call
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_taxonomy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxonomyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, and id still holds the missing view's id
    // for the message below.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      // This id comes from the design module's R class, not this package's R, so the back icon is
      // declared under that module's id.
      id = com.britenix.b4work.design.R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = (ImageView) rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rvTaxonomy;
      RecyclerView rvTaxonomy = (RecyclerView) rootView.findViewById(id);
      if (rvTaxonomy == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails with
      // ClassCastException here.
      return new FragmentTaxonomyBinding((LinearLayout) rootView, etSearch, ivBack, ivClear,
          rvTaxonomy, vDivider);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search input layout, whose content is inflated directly into a caller-supplied parent.
 * The parent becomes the binding's root, so getRoot returns that container rather than a view of
 * the layout itself. bind checks six required views in order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

import java.util.Objects;

public final class FmtJobQueryBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the content was inflated into, not a
   * fixed layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView searchHistoryRecycler;

  @NonNull
  public final ConstraintLayout searchInput;

  @NonNull
  public final View vDivider;

  private FmtJobQueryBinding(@NonNull View rootView, @NonNull AppCompatEditText etSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull RecyclerView searchHistoryRecycler, @NonNull ConstraintLayout searchInput,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.searchHistoryRecycler = searchHistoryRecycler;
    this.searchInput = searchInput;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate variant, and it requires a parent, since the content cannot exist without a
   * container to hold it.
   */
  @NonNull
  public static FmtJobQueryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a message naming the argument instead of failing later inside the
    // inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent when parent is non-null and returns
    // parent, so the result is not needed here.
    inflater.inflate(R.layout.fmt_job_query, parent);
    // Lookups search parent and everything under it, including any views it already held before
    // this content was added.
    return bind(parent);
  }

  @NonNull
  public static FmtJobQueryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = rootView.findViewById(R.id.etSearch);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(R.id.ivClear);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(R.id.ivSearch);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.searchHistoryRecycler;
      RecyclerView searchHistoryRecycler = rootView.findViewById(R.id.searchHistoryRecycler);
      if (searchHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.searchInput;
      ConstraintLayout searchInput = rootView.findViewById(R.id.searchInput);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(R.id.vDivider);
      if (vDivider == null) {
        break missingId;
      }

      // No cast is made, so any View containing all six ids can serve as the root.
      return new FmtJobQueryBinding(rootView, etSearch, ivClear, ivSearch, searchHistoryRecycler,
          searchInput, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

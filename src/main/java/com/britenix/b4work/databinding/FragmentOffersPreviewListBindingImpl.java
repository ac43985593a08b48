/*
 * Concrete binding for the offers preview layout: it finds its views once at construction and then
 * has nothing to bind, because it declares no variables. The constructor collects the views into a
 * ten-slot array, passes the typed ones to the parent class, clears tags and wraps the included
 * toolbar. A single dirty-flag word, guarded by synchronized blocks, tracks whether a rebind is
 * pending. invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.britenix.b4work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britenix.b4work.R;

public class FragmentOffersPreviewListBindingImpl extends FragmentOffersPreviewListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to fixed slots 3 to 9 of the bindings array; slots 0 to 2 are not in this map
    // and are filled by mapBindings some other way.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.offers_preview_view_company_background, 3);
    sViewsWithIds.put(R.id.offers_preview_guideline, 4);
    sViewsWithIds.put(R.id.offers_preview_image_logo, 5);
    sViewsWithIds.put(R.id.offers_preview_text_company_welcome, 6);
    sViewsWithIds.put(R.id.offers_preview_text_company_description, 7);
    sViewsWithIds.put(R.id.offers_preview_recycler_offers, 8);
    sViewsWithIds.put(R.id.offers_preview_button_add_company, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final com.britenix.b4work.databinding.GenericToolbarBinding mboundView2;

  public FragmentOffersPreviewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree into a 10-element array, with indexes 0 to 9 matching the
    // casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentOffersPreviewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.Button) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[3]
        );
    // Clears the view tag so that the marker used during mapping is not left on the view.
    this.appBarLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 2 may be empty, so the toolbar binding is created only when a view was found; otherwise
    // it stays null, as its @Nullable mark allows.
    this.mboundView2 = (bindings[2] != null) ? com.britenix.b4work.databinding.GenericToolbarBinding.bind((android.view.View) bindings[2]) : null;
    setRootTag(root);
    // Marks everything dirty and asks for a rebind, so hasPendingBindings reports true until the
    // first executeBindings run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit value 1 is the only flag used; any nonzero value means a rebind is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count passed up is 0), so there is no
    // change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no variables there is nothing to push into the views, so resetting the flags is the
        // entire bind.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

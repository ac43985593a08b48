/*
 * Binds a preview card layout with the same three ids and view types as the offer card binding:
 * btnApply, header and tvDescription under a LinearLayout root. Construction maps them into four
 * slots, casts them for the base class, links the binding to the root and requests a rebind. Since
 * no variables exist, executeBindings just marks the binding clean.
 */
package com.britenix.b4work.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

public class OfferPreviewCardItemBindingImpl extends OfferPreviewCardItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnApply, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.tvDescription, 3);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public OfferPreviewCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root at 0 and the three mapped ids at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private OfferPreviewCardItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (com.britenix.b4work.newcode.presentation.components.OfferHeaderView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the layout tag on the root after mapping; setRootTag then stores the binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    // Ignores every variable id and value and returns true regardless.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

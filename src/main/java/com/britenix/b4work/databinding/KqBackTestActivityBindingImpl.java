/*
 * Concrete binding for kq_back_test_activity. It maps the single root view, clears its layout tag,
 * registers itself on the root, and schedules a first bind. The layout has no variables or
 * observed fields, so executeBindings only resets the dirty flag that invalidateAll sets and
 * hasPendingBindings reads.
 */
package com.britenix.b4work.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class KqBackTestActivityBindingImpl extends KqBackTestActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts and no views looked up by id, so mapBindings finds only the
    // tagged root.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set, so the binding counts as pending until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public KqBackTestActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A count of 1 sizes the bindings array for just the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private KqBackTestActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0]
        );
    // Clears the tag that marked this view during mapping, now that it is held in a field.
    this.kqBackTestActivityRoot.setTag(null);
    // Stores this binding on the root so the library can find it again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the single dirty bit under the lock shared with hasPendingBindings and
        // executeBindings, then schedules a rebind.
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
    // Reports every variable id as accepted.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever calls for a rebind.
    return false; 
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole bind pass, because no expressions need evaluating.
      mDirtyFlags = 0;
    }
  }
}

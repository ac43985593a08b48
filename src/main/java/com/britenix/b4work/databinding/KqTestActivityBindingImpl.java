/*
 * Concrete binding for kq_test_activity, whose root is a ScrollView with no id. It maps the three
 * id'd views and the root into an array and passes the id'd views to the base class. It keeps the
 * root in a private field, registers itself on the root, and schedules a bind. The layout has no
 * variables or observed fields, so a bind pass only clears the dirty flag.
 */
package com.britenix.b4work.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

public class KqTestActivityBindingImpl extends KqTestActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Gives each id'd view a slot from 1 to 3; slot 0 is the untagged-id root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.kq_test_root, 1);
    sViewsWithIds.put(R.id.kq_test_write_answer, 2);
    sViewsWithIds.put(R.id.kq_test, 3);
  }

  /**
   * All bits set at creation, so a binding counts as pending until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  /**
   * The root ScrollView has no id, so it is kept here instead of as a public field.
   */
  @NonNull
  private final ScrollView mboundView0;

  public KqTestActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A count of 4 sizes the array for the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private KqTestActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base class order: kqTest is slot 3, kqTestRoot slot 1,
    // kqTestWriteAnswer slot 2.
    super(bindingComponent, root, 0, (com.britenix.b4work.newcode.presentation.components.killerquestions.KillerQuestionView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (com.britenix.b4work.newcode.presentation.components.killerquestions.KillerQuestionView) bindings[2]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Slot 0 is found by its layout tag, which is cleared once the view is held.
    this.mboundView0.setTag(null);
    // Records this binding on the root view so the library can look it up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single dirty bit under the shared lock, then schedules the rebind.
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
    // Returns true for any variable id, though nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are tracked, so this never triggers a rebind.
    return false; 
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag is all a bind pass does here; hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
}

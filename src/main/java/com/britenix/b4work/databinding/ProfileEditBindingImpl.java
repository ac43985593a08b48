/*
 * Implements ProfileEditBinding by mapping the inflated profile_edit tree into a 13-slot array and
 * casting each slot into a field. Slot 0 is the ScrollView root, slot 1 a ConstraintLayout, slot 2
 * the included toolbar binding, and slots 3 to 12 the views that have ids. The only observed field
 * is the toolbar, so invalidation, pending-binding checks, the lifecycle owner and execution are
 * all passed on to it. The layout's own binding work is just clearing its dirty flags.
 */
package com.britenix.b4work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britenix.b4work.BR;

public class ProfileEditBindingImpl extends ProfileEditBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Thirteen matches the slot count passed to mapBindings. The include entry says the
    // b4w_toolbar layout sits inside slot 1 and its binding goes to slot 2.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, 
            new String[] {"b4w_toolbar"},
            new int[] {2},
            new int[] {com.britenix.b4work.R.layout.b4w_toolbar});
    // Maps each view id to the slot it fills. For example, btn_save maps to slot 10, which the
    // constructor then casts to AppCompatButton.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.britenix.b4work.R.id.tv_name, 3);
    sViewsWithIds.put(com.britenix.b4work.R.id.tv_surname, 4);
    sViewsWithIds.put(com.britenix.b4work.R.id.tv_email, 5);
    sViewsWithIds.put(com.britenix.b4work.R.id.tv_phone, 6);
    sViewsWithIds.put(com.britenix.b4work.R.id.fcvLocation, 7);
    sViewsWithIds.put(com.britenix.b4work.R.id.tv_city, 8);
    sViewsWithIds.put(com.britenix.b4work.R.id.tv_birthDate, 9);
    sViewsWithIds.put(com.britenix.b4work.R.id.btn_save, 10);
    sViewsWithIds.put(com.britenix.b4work.R.id.startPadding, 11);
    sViewsWithIds.put(com.britenix.b4work.R.id.endPadding, 12);
  }
  // views
  @NonNull
  private final android.widget.ScrollView boundScrollView;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundConstraintLayout;

  public ProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: a single observable field, the toolbar, at local id 0.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatButton) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (com.britenix.b4work.newcode.presentation.components.taxonomy.ProfileTaxonomyView) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (com.britenix.b4work.databinding.B4wToolbarBinding) bindings[2]
        , (com.britenix.b4work.newcode.presentation.components.InputField) bindings[9]
        , (com.britenix.b4work.newcode.presentation.components.InputField) bindings[8]
        , (com.britenix.b4work.newcode.presentation.components.InputField) bindings[5]
        , (com.britenix.b4work.newcode.presentation.components.InputField) bindings[3]
        , (com.britenix.b4work.newcode.presentation.components.InputField) bindings[6]
        , (com.britenix.b4work.newcode.presentation.components.InputField) bindings[4]
        );
    this.boundScrollView = (android.widget.ScrollView) bindings[0];
    // The two unnamed containers are located through their tags in mapBindings, and those tags are
    // then reset to null.
    this.boundScrollView.setTag(null);
    this.boundConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.boundConstraintLayout.setTag(null);
    // Registers the toolbar as a child binding, so its changes and executions run through this
    // binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is flag 1, this binding's own flag. The toolbar flag 0x1 is set only through
      // onChangeToolbar.
      mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.britenix.b4work.databinding.B4wToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(B4wToolbarBinding Toolbar, int fieldId) {
    // Only a whole-object change on the toolbar (BR._all) marks flag 0x1. Any other field id
    // returns false and requests nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are reset before the toolbar executes, so changes made during that execution set
      // fresh flags and stay pending.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for the profile settings screen: a ConstraintLayout root with an app bar,
 * guidelines, separators, a language row, three RowNavView rows and text links. mapBindings
 * collects fifteen mapped views plus the root into a sixteen-slot array, and the private
 * constructor casts each slot to the type the base class takes. The binding then tags the root and
 * schedules its first rebind. There are no variables or observed fields, so the dirty flag is the
 * only state and executeBindings simply clears it.
 */
package com.britenix.b4work.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

public class ProfileSettingsBindingImpl extends ProfileSettingsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here drive the casts in the private constructor; for example, separatorTermsDot
    // at 9 becomes a TextView and tvDeleteAccount at 11 a RowNavView. Changing a slot without its
    // cast breaks with ClassCastException.
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.endPadding, 2);
    sViewsWithIds.put(R.id.profileSettingsLanguageItem, 3);
    sViewsWithIds.put(R.id.separatorAppbar, 4);
    sViewsWithIds.put(R.id.separator_language, 5);
    sViewsWithIds.put(R.id.separatorLogout, 6);
    sViewsWithIds.put(R.id.separatorShare, 7);
    sViewsWithIds.put(R.id.separatorTerms, 8);
    sViewsWithIds.put(R.id.separatorTermsDot, 9);
    sViewsWithIds.put(R.id.startPadding, 10);
    sViewsWithIds.put(R.id.tvDeleteAccount, 11);
    sViewsWithIds.put(R.id.tvLogout, 12);
    sViewsWithIds.put(R.id.tvShareApp, 13);
    sViewsWithIds.put(R.id.tvTermsCondition, 14);
    sViewsWithIds.put(R.id.tvTermsPrivacy, 15);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ProfileSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Sixteen slots: the root at 0 plus ids 1 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.britenix.b4work.design.component.AppBarView) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (com.britenix.b4work.newcode.presentation.components.LanguageItemView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (com.britenix.b4work.design.component.RowNavView) bindings[11]
        , (com.britenix.b4work.design.component.RowNavView) bindings[12]
        , (com.britenix.b4work.design.component.RowNavView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until
    // executeBindings runs.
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
    // Accepts any id without storing anything.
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

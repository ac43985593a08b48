/*
 * Concrete binding for profile_edit_exp that has no variables and observes no fields. The public
 * constructor has mapBindings walk the view tree once and fill an eight-slot array: slot 0 is the
 * root ScrollView and slots 1 to 7 are the views whose ids sViewsWithIds maps to those indices.
 * The private constructor passes the slots to the parent in its parameter order, then marks the
 * binding dirty so a rebind is scheduled. With no bound expressions, executeBindings only clears
 * the dirty flags.
 */
package com.britenix.b4work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

public class ProfileEditExpBindingImpl extends ProfileEditExpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index must match the bindings[] read in the private constructor; for example
        // R.id.tv_area maps to 5, and bindings[5] becomes tvArea.
        sViewsWithIds.put(R.id.tvToolbar, 1);
        sViewsWithIds.put(R.id.tv_titulation, 2);
        sViewsWithIds.put(R.id.tv_discipline, 3);
        sViewsWithIds.put(R.id.tv_sector, 4);
        sViewsWithIds.put(R.id.tv_area, 5);
        sViewsWithIds.put(R.id.tv_last_position, 6);
        sViewsWithIds.put(R.id.btn_save, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public ProfileEditExpBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus seven mapped views, one more than the largest index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProfileEditExpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.britenix.b4work.newcode.presentation.components.InputSpinner) bindings[5]
            , (com.britenix.b4work.newcode.presentation.components.InputSpinner) bindings[3]
            , (com.britenix.b4work.newcode.presentation.components.InputField) bindings[6]
            , (com.britenix.b4work.newcode.presentation.components.InputSpinner) bindings[4]
            , (com.britenix.b4work.newcode.presentation.components.InputSpinner) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // Stores this binding on the root view's tag so later lookups on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit means everything must be rebound; requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flags.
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
        // There are no observable fields, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flags only makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

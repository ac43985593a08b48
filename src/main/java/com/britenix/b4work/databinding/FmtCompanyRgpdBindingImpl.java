/*
 * Concrete binding for the fmt_company_rgpd layout. The public constructor has mapBindings fill a
 * seven-slot array from the root, using sViewsWithIds to decide which view goes in which slot, and
 * the private constructor casts each slot into the superclass fields. A single dirty flag tracks
 * whether a rebind is pending: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it. No variables or observable fields are handled, so a rebind only
 * resets that flag.
 */
package com.britenix.b4work.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britenix.b4work.R;

public class FmtCompanyRgpdBindingImpl extends FmtCompanyRgpdBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots in the bindings array; slot 0 is left for the root view, so the
     * mapped slots run from 1 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final NestedScrollView mboundView0;

    /**
     * Starts with every bit set, so bindings count as pending even before invalidateAll narrows
     * the value to 1.
     */
    private long mDirtyFlags = -1L;

    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rgpdImageHeader, 1);
        sViewsWithIds.put(R.id.rgpdTitle, 2);
        sViewsWithIds.put(R.id.company_rgpd_wrapper_info, 3);
        sViewsWithIds.put(R.id.company_rgpd_text_description, 4);
        sViewsWithIds.put(R.id.rgpdRecyclerView, 5);
        sViewsWithIds.put(R.id.rgpdNextButton, 6);
    }

    public FmtCompanyRgpdBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 plus the six views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FmtCompanyRgpdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds; for example, rgpdTitle is mapped to 2, so bindings[2]
        // is cast to TextView and passed as rgpdTitle, and 0 is passed as the local field count.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ConstraintLayout) bindings[3], (ImageView) bindings[1], (Button) bindings[6], (RecyclerView) bindings[5], (TextView) bindings[2]);
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's tag before setRootTag associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is changed under the object's lock because requestRebind can lead to
        // executeBindings, which clears it under the same lock.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings resets the flag to 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here: any id is accepted, nothing is stored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can change and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the flag, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

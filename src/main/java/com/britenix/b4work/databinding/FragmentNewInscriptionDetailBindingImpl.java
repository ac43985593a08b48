/*
 * Concrete binding for the inscription-detail layout. The public constructor gathers the layout's
 * views into a six-slot array with mapBindings. The private constructor then hands slots 1, 3, 4
 * and 5 to the base fields, keeps slot 0 as the CoordinatorLayout root and binds slot 2 as a
 * GenericToolbarBinding. No variables or observed fields are held, so the dirty-flag cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears a single bit.
 */
package com.britenix.b4work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

public class FragmentNewInscriptionDetailBindingImpl extends FragmentNewInscriptionDetailBinding  {

    /**
     * null, so mapBindings receives no include descriptions; slot 2 is bound by hand in the
     * constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the header, timeline title and timeline list ids to array slots 3, 4 and 5, which
        // the private constructor casts to the matching field types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_inscription_detail_header, 3);
        sViewsWithIds.put(R.id.new_inscription_details_text_timeline_title, 4);
        sViewsWithIds.put(R.id.new_inscription_details_recycler_timeline, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final com.britenix.b4work.databinding.GenericToolbarBinding mboundView1;

    public FragmentNewInscriptionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array: the highest slot used, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNewInscriptionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.britenix.b4work.newcode.presentation.components.inscription.InscriptionDetailHeader) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Tags on the mapped views are reset to null once mapping is done.
        this.appBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 may be null; when present, its view is bound with GenericToolbarBinding,
        // otherwise mboundView1 stays null.
        this.mboundView1 = bindings[2] != null ? com.britenix.b4work.databinding.GenericToolbarBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L replaces the all-ones initial value, marking one pending rebind before
                // requestRebind schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work, so hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the terms binding. It maps the inflated layout's views into numbered slots, registers
 * the included toolbar as a contained binding, and tracks pending work in a dirty-flag word
 * guarded by synchronizing on this. The layout has no variables, so a rebind only clears the flags
 * and runs the toolbar's own bindings. invalidateAll sets one bit, a toolbar change sets another,
 * and executeBindings clears both together.
 */
package com.britenix.b4work.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

public class FragmentTermsBindingImpl extends FragmentTermsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 for the root LinearLayout, 1 for the included toolbar and 2 for
        // the WebView. The include is registered on slot 0 because the root view is its parent.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"b4w_toolbar"},
            new int[] {1},
            new int[] {R.layout.b4w_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Maps the WebView's id to slot 2, so mapBindings stores it there for the constructor's
        // cast.
        sViewsWithIds.put(R.id.webView, 2);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTermsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the toolbar is field 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.britenix.b4work.databinding.B4wToolbarBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is only needed while mapBindings maps the views, so it is cleared afterwards.
        this.mboundView0.setTag(null);
        // Registering the toolbar as contained ties it to this binding, so its pending bindings
        // and lifecycle follow this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 to the whole word, replacing any earlier bits.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated first, so the rebind requested below also refreshes it.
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
        // Pending work in the included toolbar counts as pending here too, even when this
        // binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so this returns true for any id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, matching the count of 1 passed to the base constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.britenix.b4work.databinding.B4wToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.britenix.b4work.databinding.B4wToolbarBinding Toolbar, int fieldId) {
        // 0 is the "all fields changed" id
        if (fieldId == 0) {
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
            // Flags are cleared under the lock before binding runs, so a change reported during
            // the run sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        // Only the toolbar's bindings run, since this layout has no expressions of its own.
        executeBindingsOn(toolbar);
    }
}

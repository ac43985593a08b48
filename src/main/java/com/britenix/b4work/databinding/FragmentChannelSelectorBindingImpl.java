/*
 * Concrete binding for the channel selector layout; it has no layout variables, so its rebinding
 * cycle only toggles a dirty flag. The public constructor lets mapBindings collect the views into
 * an array indexed by the id map, and the private one casts each slot to the type the base class
 * expects and then requests the first rebind.
 */
package com.britenix.b4work.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.R;

public class FragmentChannelSelectorBindingImpl extends FragmentChannelSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot numbers must match the casts
        // in the private constructor, for example slot 3 is cast to Group for
        // channel_selector_group_all_channel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_selector_button_rounded_add_company, 1);
        sViewsWithIds.put(R.id.channel_selector_channel_item_all, 2);
        sViewsWithIds.put(R.id.channel_selector_group_all_channel, 3);
        sViewsWithIds.put(R.id.channel_selector_group_companies_list, 4);
        sViewsWithIds.put(R.id.channel_selector_main, 5);
        sViewsWithIds.put(R.id.channel_selector_recycler_companies, 6);
    }
    /**
     * Non-zero means a rebind is pending; starts at -1 and is set to 1 by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentChannelSelectorBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the six mapped views at 1 to 6 plus slot 0, which this class never reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChannelSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.britenix.b4work.newcode.presentation.components.ButtonRoundedView) bindings[1]
            , (com.britenix.b4work.newcode.presentation.components.home.ChannelItemView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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

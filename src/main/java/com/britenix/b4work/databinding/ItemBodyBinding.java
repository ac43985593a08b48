/*
 * Binds the item_body layout, whose root is a single TextView with no children to look up. bind
 * casts the root and stores the same object as both rootView and tvText. There is no id search and
 * no missing-view exception.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ItemBodyBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvText;

    private ItemBodyBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBodyBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null argument would be stored as
        // the root instead of failing here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tvText and rootView are the same TextView, so text set through one is what getRoot
        // shows.
        TextView tvText = (TextView) rootView;

        return new ItemBodyBinding((TextView) rootView, tvText);
    }
}

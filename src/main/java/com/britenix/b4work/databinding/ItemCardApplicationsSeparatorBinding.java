/*
 * Wraps the item_card_applications_separator layout, which has no referenced children; the binding
 * holds only its FrameLayout root. The inflate overloads build the tree, attach it to the parent
 * if asked, and pass it to bind, which null-checks and casts it.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ItemCardApplicationsSeparatorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemCardApplicationsSeparatorBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardApplicationsSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardApplicationsSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_card_applications_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardApplicationsSeparatorBinding bind(@NonNull View rootView) {
        // Needed because the cast below accepts null. This makes a null argument fail at once with
        // the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemCardApplicationsSeparatorBinding((FrameLayout) rootView);
    }
}

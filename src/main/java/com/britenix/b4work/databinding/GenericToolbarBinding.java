/*
 * Holds typed references to the views of the generic_toolbar layout so callers need no repeated
 * lookups. Either inflate overload builds a view tree and passes it to bind. bind casts the root
 * to Toolbar and finds the back image and title text by id. A missing child makes bind throw
 * instead of returning a partly filled binding.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class GenericToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    /**
     * Same object as rootView. The layout's root is itself the toolbar, so bind stores the one
     * cast view in both fields.
     */
    @NonNull
    public final Toolbar genericToolbar;

    @NonNull
    public final ImageView genericToolbarImageBack;

    @NonNull
    public final TextView genericToolbarTextTitle;

    private GenericToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar genericToolbar,
            @NonNull ImageView genericToolbarImageBack, @NonNull TextView genericToolbarTextTitle) {
        this.rootView = rootView;
        this.genericToolbar = genericToolbar;
        this.genericToolbarImageBack = genericToolbarImageBack;
        this.genericToolbarTextTitle = genericToolbarTextTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static GenericToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenericToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent set to false, so the parent only supplies layout
        // params. When attachment is requested, the explicit addView below does it.
        View root = inflater.inflate(R.layout.generic_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenericToolbarBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break out of the labelled block it holds the id
        // that was not found. For example, a missing title leaves R.id.genericToolbarTextTitle
        // here, and that name goes into the exception.
        int id;
        missingId: {
            Toolbar genericToolbar = (Toolbar) rootView;

            id = R.id.genericToolbarImageBack;
            ImageView genericToolbarImageBack = rootView.findViewById(id);
            if (genericToolbarImageBack == null) {
                break missingId;
            }

            id = R.id.genericToolbarTextTitle;
            TextView genericToolbarTextTitle = rootView.findViewById(id);
            if (genericToolbarTextTitle == null) {
                break missingId;
            }

            return new GenericToolbarBinding((Toolbar) rootView, genericToolbar, genericToolbarImageBack,
                    genericToolbarTextTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

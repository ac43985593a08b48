/*
 * Binds the view_documents_description layout, whose root is itself the only view. bind does no
 * lookup by id: it casts the root to TextView and exposes it both as root and as tvDescription.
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

public final class ViewDocumentsDescriptionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvDescription;

    private ViewDocumentsDescriptionBinding(@NonNull TextView rootView,
            @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDocumentsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDocumentsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView attaches it and throws
        // NullPointerException if asked to attach to a null parent.
        View root = inflater.inflate(R.layout.view_documents_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDocumentsDescriptionBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null root is rejected here
        // with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a TextView.
        TextView tvDescription = (TextView) rootView;

        // The same object fills both fields, so getRoot() and tvDescription return one view.
        return new ViewDocumentsDescriptionBinding((TextView) rootView, tvDescription);
    }
}

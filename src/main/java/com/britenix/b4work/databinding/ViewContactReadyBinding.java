/*
 * Binds the view_contact_ready layout, a LinearLayout with mail and phone text views. inflate
 * creates the tree and passes it to bind, which finds both text views by id. bind returns an
 * instance only when both exist; otherwise it throws a NullPointerException naming the missing
 * one.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ViewContactReadyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContactMail;

    @NonNull
    public final TextView tvContactPhone;

    private ViewContactReadyBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvContactMail, @NonNull TextView tvContactPhone) {
        this.rootView = rootView;
        this.tvContactMail = tvContactMail;
        this.tvContactPhone = tvContactPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewContactReadyBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewContactReadyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so LayoutInflater can apply its layout params, but attaching is done
        // by the explicit addView. A null parent with attachToParent true throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.view_contact_ready, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewContactReadyBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        missingId: {
            id = R.id.tvContactMail;
            TextView tvContactMail = rootView.findViewById(id);
            if (tvContactMail == null) {
                break missingId;
            }

            // This is reached only when the mail view was found, so a miss here always reports
            // tvContactPhone.
            id = R.id.tvContactPhone;
            TextView tvContactPhone = rootView.findViewById(id);
            if (tvContactPhone == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ViewContactReadyBinding((LinearLayout) rootView, tvContactMail,
                    tvContactPhone);
        }
        // Example: if tvContactMail is missing, the break happens before id is reassigned, so the
        // message names tvContactMail even if tvContactPhone is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

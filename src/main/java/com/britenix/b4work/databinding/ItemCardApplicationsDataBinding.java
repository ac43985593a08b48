/*
 * Binds the item_card_applications_data layout: a RelativeLayout root that holds an
 * ApplicationCardView and a top label. Both inflate overloads go through bind. bind finds
 * acvApplication and tvTopLabel by id and takes rlContainer directly from the root.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.ApplicationCardView;

public final class ItemCardApplicationsDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ApplicationCardView acvApplication;

    /**
     * Always the same object as rootView; bind casts the root once for each field.
     */
    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final TextView tvTopLabel;

    private ItemCardApplicationsDataBinding(@NonNull RelativeLayout rootView,
            @NonNull ApplicationCardView acvApplication, @NonNull RelativeLayout rlContainer,
            @NonNull TextView tvTopLabel) {
        this.rootView = rootView;
        this.acvApplication = acvApplication;
        this.rlContainer = rlContainer;
        this.tvTopLabel = tvTopLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardApplicationsDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardApplicationsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_card_applications_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardApplicationsDataBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.acvApplication;
            ApplicationCardView acvApplication = rootView.findViewById(id);
            if (acvApplication == null) {
                break missingId;
            }

            // No id lookup is needed because the container is the root itself. This cast sits
            // between the two lookups, so a wrong root type raises ClassCastException only after
            // acvApplication was found.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            id = R.id.tvTopLabel;
            TextView tvTopLabel = rootView.findViewById(id);
            if (tvTopLabel == null) {
                break missingId;
            }

            return new ItemCardApplicationsDataBinding((RelativeLayout) rootView, acvApplication, rlContainer,
                    tvTopLabel);
        }
        // Reached only through a break. id then holds R.id.acvApplication or R.id.tvTopLabel,
        // whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

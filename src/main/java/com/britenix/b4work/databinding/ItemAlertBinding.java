/*
 * Holds references to the views of one alert card from the item_alert layout: badge, divider,
 * inner ConstraintLayout, title, description, and an edit button with its icon. inflate builds the
 * tree, attaches it to the parent if asked, and calls bind. bind searches the root for the seven
 * children one id at a time in a fixed order. The first id with no match stops the search and is
 * reported by resource name in a NullPointerException; otherwise the root is cast to CardView and
 * every reference is stored in a final field.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ItemAlertBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView alertBadge;

    @NonNull
    public final View alertItemDivider;

    /**
     * Inner container, a different object from the CardView root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout alertLayout;

    @NonNull
    public final TextView description;

    @NonNull
    public final AppCompatButton editButton;

    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final TextView title;

    private ItemAlertBinding(@NonNull CardView rootView, @NonNull ImageView alertBadge,
            @NonNull View alertItemDivider, @NonNull ConstraintLayout alertLayout, @NonNull TextView description,
            @NonNull AppCompatButton editButton, @NonNull ImageView editIcon, @NonNull TextView title) {
        this.rootView = rootView;
        this.alertBadge = alertBadge;
        this.alertItemDivider = alertItemDivider;
        this.alertLayout = alertLayout;
        this.description = description;
        this.editButton = editButton;
        this.editIcon = editIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // At this point a given parent only supplies layout params. With false passed here, the
        // returned root carries those params but is not yet in the hierarchy.
        View root = inflater.inflate(R.layout.item_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlertBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, after a break, it names the view that failed. If
        // editButton is missing, the message uses R.id.editButton's name, and editIcon and title
        // are never checked.
        int id;
        missingId: {
            id = R.id.alertBadge;
            ImageView alertBadge = rootView.findViewById(id);
            if (alertBadge == null) {
                break missingId;
            }

            id = R.id.alertItemDivider;
            View alertItemDivider = rootView.findViewById(id);
            if (alertItemDivider == null) {
                break missingId;
            }

            id = R.id.alertLayout;
            ConstraintLayout alertLayout = rootView.findViewById(id);
            if (alertLayout == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.editButton;
            AppCompatButton editButton = rootView.findViewById(id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.editIcon;
            ImageView editIcon = rootView.findViewById(id);
            if (editIcon == null) {
                break missingId;
            }

            // The title's id constant comes from coil.base.R rather than the app's R. findViewById
            // compares only the integer, so this finds the view in the tree that carries that
            // value.
            id = coil.base.R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed, so a missing child is
            // reported before a wrong root type would be.
            return new ItemAlertBinding((CardView) rootView, alertBadge, alertItemDivider, alertLayout, description,
                    editButton, editIcon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the fmt_alerts layout so callers can use them without
 * repeated lookups. Either inflate overload inflates the layout and passes the new root to bind.
 * bind finds each required child by id, wraps the two separator includes and the toolbar include
 * in their own binding objects, and hands everything to the private constructor. The first child
 * that cannot be found stops the lookups and raises a NullPointerException naming that id, so an
 * instance exists only when every lookup succeeded. All fields are final and set once, and getRoot
 * returns the same root ConstraintLayout every time.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

/**
 * Class that allows access to a layout resource id via binding
 */
public final class FmtAlertsBinding implements ViewBinding {
    /**
     * Root of the inflated layout, reachable only through getRoot; linearLayout holds this same
     * object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView alertCompanyIcon;

    @NonNull
    public final ImageView alertErrorImage;

    @NonNull
    public final ImageView alertIcon;

    @NonNull
    public final TextView alertsCompanyDescription;

    /**
     * Binding object for the included separator layout rather than a raw View, so the separator's
     * own children are reached through it.
     */
    @NonNull
    public final LayoutSeparatorBinding alertsCompanyDivider;

    @NonNull
    public final RecyclerView alertsCompanyRecycler;

    @NonNull
    public final TextView alertsCompanyTitle;

    @NonNull
    public final TextView alertsDescription;

    @NonNull
    public final LayoutSeparatorBinding alertsDivider;

    @NonNull
    public final Button alertsErrorButton;

    @NonNull
    public final TextView alertsErrorDescription;

    @NonNull
    public final TextView alertsErrorTitle;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, which
     * lets a caller show or hide a set of alert views in one call.
     */
    @NonNull
    public final Group alertsGroup;

    @NonNull
    public final NestedScrollView alertsNestedScroll;

    @NonNull
    public final RecyclerView alertsRecycler;

    @NonNull
    public final TextView alertsTitle;

    @NonNull
    public final Group generalChannelGroup;

    /**
     * The root view itself, not a child: bind casts rootView here instead of searching by id.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    @NonNull
    public final Group noCompaniesGroup;

    /**
     * Binding for the included toolbar layout; its child views are reached through this object.
     */
    @NonNull
    public final B4wToolbarBinding toolbar;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private FmtAlertsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alertCompanyIcon,
            @NonNull ImageView alertErrorImage, @NonNull ImageView alertIcon,
            @NonNull TextView alertsCompanyDescription, @NonNull LayoutSeparatorBinding alertsCompanyDivider,
            @NonNull RecyclerView alertsCompanyRecycler, @NonNull TextView alertsCompanyTitle,
            @NonNull TextView alertsDescription, @NonNull LayoutSeparatorBinding alertsDivider,
            @NonNull Button alertsErrorButton, @NonNull TextView alertsErrorDescription,
            @NonNull TextView alertsErrorTitle, @NonNull Group alertsGroup,
            @NonNull NestedScrollView alertsNestedScroll, @NonNull RecyclerView alertsRecycler,
            @NonNull TextView alertsTitle, @NonNull Group generalChannelGroup,
            @NonNull ConstraintLayout linearLayout, @NonNull Group noCompaniesGroup,
            @NonNull B4wToolbarBinding toolbar) {
        this.rootView = rootView;
        this.alertCompanyIcon = alertCompanyIcon;
        this.alertErrorImage = alertErrorImage;
        this.alertIcon = alertIcon;
        this.alertsCompanyDescription = alertsCompanyDescription;
        this.alertsCompanyDivider = alertsCompanyDivider;
        this.alertsCompanyRecycler = alertsCompanyRecycler;
        this.alertsCompanyTitle = alertsCompanyTitle;
        this.alertsDescription = alertsDescription;
        this.alertsDivider = alertsDivider;
        this.alertsErrorButton = alertsErrorButton;
        this.alertsErrorDescription = alertsErrorDescription;
        this.alertsErrorTitle = alertsErrorTitle;
        this.alertsGroup = alertsGroup;
        this.alertsNestedScroll = alertsNestedScroll;
        this.alertsRecycler = alertsRecycler;
        this.alertsTitle = alertsTitle;
        this.generalChannelGroup = generalChannelGroup;
        this.linearLayout = linearLayout;
        this.noCompaniesGroup = noCompaniesGroup;
        this.toolbar = toolbar;
    }

    /**
     * Returns the stored root and does no lookup, so repeated calls are cheap and return the same
     * instance.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FmtAlertsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, so it only supplies layout params;
     * when attachToParent is true the root is added afterwards with addView, which needs a
     * non-null parent, and bind then runs on the root.
     */
    @NonNull
    public static FmtAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fmt_alerts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child of rootView in a fixed order and builds the binding; the first
     * lookup that returns null ends the search and its id is reported in the exception.
     */
    @NonNull
    public static FmtAlertsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break the exception can name exactly
        // the view that was not found.
        int id;
        // Labeled block: any break skips the return at its end and falls through to the throw
        // below it.
        missingId: {
            id = R.id.alertCompanyIcon;
            ImageView alertCompanyIcon = rootView.findViewById(R.id.alertCompanyIcon);
            if (alertCompanyIcon == null) {
                break missingId;
            }

            id = R.id.alertErrorImage;
            ImageView alertErrorImage = rootView.findViewById(R.id.alertErrorImage);
            if (alertErrorImage == null) {
                break missingId;
            }

            id = R.id.alertIcon;
            ImageView alertIcon = rootView.findViewById(R.id.alertIcon);
            if (alertIcon == null) {
                break missingId;
            }

            id = R.id.alertsCompanyDescription;
            TextView alertsCompanyDescription = rootView.findViewById(R.id.alertsCompanyDescription);
            if (alertsCompanyDescription == null) {
                break missingId;
            }

            id = R.id.alertsCompanyDivider;
            // Found as a plain View and wrapped by LayoutSeparatorBinding.bind, so
            // alertsCompanyDivider exposes the included layout's own views.
            View alertsCompanyDivider = rootView.findViewById(R.id.alertsCompanyDivider);
            if (alertsCompanyDivider == null) {
                break missingId;
            }
            LayoutSeparatorBinding binding_alertsCompanyDivider = LayoutSeparatorBinding.bind(alertsCompanyDivider);

            id = R.id.alertsCompanyRecycler;
            RecyclerView alertsCompanyRecycler = rootView.findViewById(R.id.alertsCompanyRecycler);
            if (alertsCompanyRecycler == null) {
                break missingId;
            }

            id = R.id.alertsCompanyTitle;
            TextView alertsCompanyTitle = rootView.findViewById(R.id.alertsCompanyTitle);
            if (alertsCompanyTitle == null) {
                break missingId;
            }

            id = R.id.alertsDescription;
            TextView alertsDescription = rootView.findViewById(R.id.alertsDescription);
            if (alertsDescription == null) {
                break missingId;
            }

            id = R.id.alertsDivider;
            // Same pattern as the company divider: the found View is wrapped in its own
            // LayoutSeparatorBinding.
            View alertsDivider = rootView.findViewById(R.id.alertsDivider);
            if (alertsDivider == null) {
                break missingId;
            }
            LayoutSeparatorBinding binding_alertsDivider = LayoutSeparatorBinding.bind(alertsDivider);

            id = R.id.alertsErrorButton;
            Button alertsErrorButton = rootView.findViewById(R.id.alertsErrorButton);
            if (alertsErrorButton == null) {
                break missingId;
            }

            id = R.id.alertsErrorDescription;
            TextView alertsErrorDescription = rootView.findViewById(R.id.alertsErrorDescription);
            if (alertsErrorDescription == null) {
                break missingId;
            }

            id = R.id.alertsErrorTitle;
            TextView alertsErrorTitle = rootView.findViewById(R.id.alertsErrorTitle);
            if (alertsErrorTitle == null) {
                break missingId;
            }

            id = R.id.alertsGroup;
            // Group views are looked up like any other child; a missing Group fails bind just as a
            // missing TextView does.
            Group alertsGroup = rootView.findViewById(R.id.alertsGroup);
            if (alertsGroup == null) {
                break missingId;
            }

            id = R.id.alertsNestedScroll;
            NestedScrollView alertsNestedScroll = rootView.findViewById(R.id.alertsNestedScroll);
            if (alertsNestedScroll == null) {
                break missingId;
            }

            id = R.id.alertsRecycler;
            RecyclerView alertsRecycler = rootView.findViewById(R.id.alertsRecycler);
            if (alertsRecycler == null) {
                break missingId;
            }

            id = R.id.alertsTitle;
            TextView alertsTitle = rootView.findViewById(R.id.alertsTitle);
            if (alertsTitle == null) {
                break missingId;
            }

            id = R.id.generalChannelGroup;
            Group generalChannelGroup = rootView.findViewById(R.id.generalChannelGroup);
            if (generalChannelGroup == null) {
                break missingId;
            }

            // No lookup and id is not updated here: if rootView is not a ConstraintLayout, this
            // cast throws a ClassCastException instead of the missing-view exception.
            ConstraintLayout linearLayout = (ConstraintLayout) rootView;

            id = R.id.noCompaniesGroup;
            Group noCompaniesGroup = rootView.findViewById(R.id.noCompaniesGroup);
            if (noCompaniesGroup == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Found as a plain View and then passed to B4wToolbarBinding.bind, so callers reach
            // the toolbar's children through the wrapper.
            View toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            B4wToolbarBinding binding_toolbar = B4wToolbarBinding.bind(toolbar);

            // Reached only after every lookup found its view; rootView is cast again for the
            // private root field.
            return new FmtAlertsBinding((ConstraintLayout) rootView, alertCompanyIcon, alertErrorImage, alertIcon,
                    alertsCompanyDescription, binding_alertsCompanyDivider, alertsCompanyRecycler, alertsCompanyTitle,
                    alertsDescription, binding_alertsDivider, alertsErrorButton, alertsErrorDescription,
                    alertsErrorTitle, alertsGroup, alertsNestedScroll, alertsRecycler, alertsTitle, generalChannelGroup,
                    linearLayout, noCompaniesGroup, binding_toolbar);
        }
        // Example: if alertsTitle is absent, id still holds R.id.alertsTitle, getResourceName
        // returns its full name in the form package:id/alertsTitle, and the message reads "Missing
        // required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_card_applications_section layout: a CardView root with an arrow image, an icon
 * image, a RelativeLayout section, a RecyclerView and three text views. inflate produces a
 * detached tree, attaches it to the parent if asked, and calls bind. bind resolves the seven
 * children by id in a fixed order. Each lookup stores its id before searching, so the first
 * missing child is the one named in the thrown NullPointerException. Only when all seven are found
 * is the root cast to CardView and the binding built.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;

public final class ItemCardApplicationsSectionBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final RelativeLayout rlSection;

    /**
     * Only the reference is held; this class sets nothing on the list.
     */
    @NonNull
    public final RecyclerView rvApplications;

    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitleTooltip;

    private ItemCardApplicationsSectionBinding(@NonNull CardView rootView, @NonNull ImageView ivArrow,
            @NonNull ImageView ivIcon, @NonNull RelativeLayout rlSection, @NonNull RecyclerView rvApplications,
            @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView tvTitleTooltip) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.rlSection = rlSection;
        this.rvApplications = rvApplications;
        this.tvCount = tvCount;
        this.tvSubtitle = tvSubtitle;
        this.tvTitleTooltip = tvTitleTooltip;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardApplicationsSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardApplicationsSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed whatever attachToParent is, so the inflater returns the layout's own
        // root rather than the parent. The optional addView below then attaches it.
        View root = inflater.inflate(R.layout.item_card_applications_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardApplicationsSectionBinding bind(@NonNull View rootView) {
        // Example: with ivArrow and ivIcon present but rlSection absent, id ends as
        // R.id.rlSection. The message then reads 'Missing required view with ID: ' followed by
        // that id's resource name.
        int id;
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.rlSection;
            RelativeLayout rlSection = rootView.findViewById(id);
            if (rlSection == null) {
                break missingId;
            }

            id = R.id.rvApplications;
            RecyclerView rvApplications = rootView.findViewById(id);
            if (rvApplications == null) {
                break missingId;
            }

            id = R.id.tvCount;
            AppCompatTextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            AppCompatTextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitleTooltip;
            AppCompatTextView tvTitleTooltip = rootView.findViewById(id);
            if (tvTitleTooltip == null) {
                break missingId;
            }

            // The cast to CardView is the last step and runs only after every child is found.
            return new ItemCardApplicationsSectionBinding((CardView) rootView, ivArrow, ivIcon, rlSection,
                    rvApplications, tvCount, tvSubtitle, tvTitleTooltip);
        }
        // getResourceName throws Resources.NotFoundException if these resources do not know the
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the fmt_base_offer_detail layout: an apply button, an
 * OfferHeaderView, a container, a status label, a WebView for the offer detail and the included
 * toolbar. inflate inflates the layout and passes the root to bind, which looks up each view by
 * id, wraps the toolbar in its own binding and builds the instance. If a view is missing, bind
 * throws a NullPointerException with that view's resource name.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.OfferHeaderView;

/**
 * Class that allows access to a layout resource id via binding
 */
public final class FmtBaseOfferDetailBinding implements ViewBinding {
    /**
     * Root NestedScrollView returned by getRoot; no public field exposes it.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatButton btnApply;

    @NonNull
    public final OfferHeaderView header;

    @NonNull
    public final LinearLayoutCompat llContainer;

    /**
     * Binding object for the included toolbar layout, not the raw View.
     */
    @NonNull
    public final B4wToolbarBinding toolbar;

    @NonNull
    public final AppCompatTextView tvStatusLabel;

    @NonNull
    public final WebView wvOfferDetail;

    private FmtBaseOfferDetailBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton btnApply,
            @NonNull OfferHeaderView header, @NonNull LinearLayoutCompat llContainer,
            @NonNull B4wToolbarBinding toolbar, @NonNull AppCompatTextView tvStatusLabel,
            @NonNull WebView wvOfferDetail) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.header = header;
        this.llContainer = llContainer;
        this.toolbar = toolbar;
        this.tvStatusLabel = tvStatusLabel;
        this.wvOfferDetail = wvOfferDetail;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FmtBaseOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives the parent only for layout params; attachment happens afterwards
     * through addView when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static FmtBaseOfferDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fmt_base_offer_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in turn; the first null result breaks out and is reported by id.
     */
    @NonNull
    public static FmtBaseOfferDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The layout id is btn_apply with an underscore, while the field is btnApply; a rename
            // must change the id used here, not just the field.
            id = R.id.btn_apply;
            AppCompatButton btnApply = rootView.findViewById(R.id.btn_apply);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.header;
            OfferHeaderView header = rootView.findViewById(R.id.header);
            if (header == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayoutCompat llContainer = rootView.findViewById(R.id.llContainer);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Found as a plain View and then wrapped by B4wToolbarBinding.bind.
            View toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            B4wToolbarBinding binding_toolbar = B4wToolbarBinding.bind(toolbar);

            id = R.id.tvStatusLabel;
            AppCompatTextView tvStatusLabel = rootView.findViewById(R.id.tvStatusLabel);
            if (tvStatusLabel == null) {
                break missingId;
            }

            id = R.id.wvOfferDetail;
            WebView wvOfferDetail = rootView.findViewById(R.id.wvOfferDetail);
            if (wvOfferDetail == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root must be a NestedScrollView or
            // this cast fails.
            return new FmtBaseOfferDetailBinding((NestedScrollView) rootView, btnApply, header, llContainer,
                    binding_toolbar, tvStatusLabel, wvOfferDetail);
        }
        // Example: if wvOfferDetail is absent, id is R.id.wvOfferDetail and the message names it
        // in the form package:id/wvOfferDetail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

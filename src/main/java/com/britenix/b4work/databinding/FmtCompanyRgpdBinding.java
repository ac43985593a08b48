/*
 * Abstract data-binding class for the fmt_company_rgpd layout that exposes six views as final
 * fields, which are filled by a subclass constructor. The inflate and bind overloads all resolve
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), and the deprecated
 * overloads let a caller supply the component directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britenix.b4work.R;

public abstract class FmtCompanyRgpdBinding extends ViewDataBinding {
    @NonNull
    public final TextView companyRgpdTextDescription;

    @NonNull
    public final ConstraintLayout companyRgpdWrapperInfo;

    @NonNull
    public final ImageView rgpdImageHeader;

    @NonNull
    public final Button rgpdNextButton;

    @NonNull
    public final RecyclerView rgpdRecyclerView;

    @NonNull
    public final TextView rgpdTitle;

    /**
     * Protected, so instances come from a subclass; _localFieldCount is passed straight to
     * ViewDataBinding and counts the observable fields that binding tracks.
     */
    protected FmtCompanyRgpdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView companyRgpdTextDescription, ConstraintLayout companyRgpdWrapperInfo, ImageView rgpdImageHeader,
            Button rgpdNextButton, RecyclerView rgpdRecyclerView, TextView rgpdTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyRgpdTextDescription = companyRgpdTextDescription;
        this.companyRgpdWrapperInfo = companyRgpdWrapperInfo;
        this.rgpdImageHeader = rgpdImageHeader;
        this.rgpdNextButton = rgpdNextButton;
        this.rgpdRecyclerView = rgpdRecyclerView;
        this.rgpdTitle = rgpdTitle;
    }

    /**
     * Uses the default binding component; otherwise the same as the four-argument form.
     */
    @NonNull
    public static FmtCompanyRgpdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FmtCompanyRgpdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fmt_company_rgpd with these arguments and returns the binding
        // for it, typed here as FmtCompanyRgpdBinding.
        return ViewDataBinding.<FmtCompanyRgpdBinding>inflateInternal(inflater, R.layout.fmt_company_rgpd, root, attachToRoot, component);
    }

    /**
     * No parent and no attach: resolves to inflateInternal with null and false.
     */
    @NonNull
    public static FmtCompanyRgpdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FmtCompanyRgpdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FmtCompanyRgpdBinding>inflateInternal(inflater, R.layout.fmt_company_rgpd, null, false, component);
    }

    @NonNull
    public static FmtCompanyRgpdBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FmtCompanyRgpdBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this
        // type.
        return (FmtCompanyRgpdBinding)bind(component, view, R.layout.fmt_company_rgpd);
    }
}

/*
 * Holds typed references to the views of the offers preview list layout, plus static factories
 * that either inflate that layout or attach to a view tree that is already inflated. Each inflate
 * and bind overload without a component argument fetches DataBindingUtil's default component and
 * passes it on to its counterpart. That counterpart calls into ViewDataBinding with
 * R.layout.fragment_offers_preview_list. Subclasses supply the view instances through the
 * protected constructor, and the public fields cannot change once the object exists.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.britenix.b4work.R;

/**
 * Abstract, so only a subclass that has located the views can build an instance; callers use the
 * static inflate and bind methods instead of a constructor.
 */
public abstract class FragmentOffersPreviewListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button offersPreviewButtonAddCompany;

  @NonNull
  public final Guideline offersPreviewGuideline;

  @NonNull
  public final ImageView offersPreviewImageLogo;

  @NonNull
  public final RecyclerView offersPreviewRecyclerOffers;

  @NonNull
  public final TextView offersPreviewTextCompanyDescription;

  @NonNull
  public final TextView offersPreviewTextCompanyWelcome;

  @NonNull
  public final View offersPreviewViewCompanyBackground;

  /**
   * Stores each view exactly as the subclass passes it, and hands _localFieldCount to
   * ViewDataBinding unchanged.
   */
  protected FragmentOffersPreviewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button offersPreviewButtonAddCompany, Guideline offersPreviewGuideline,
      ImageView offersPreviewImageLogo, RecyclerView offersPreviewRecyclerOffers,
      TextView offersPreviewTextCompanyDescription, TextView offersPreviewTextCompanyWelcome,
      View offersPreviewViewCompanyBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.offersPreviewButtonAddCompany = offersPreviewButtonAddCompany;
    this.offersPreviewGuideline = offersPreviewGuideline;
    this.offersPreviewImageLogo = offersPreviewImageLogo;
    this.offersPreviewRecyclerOffers = offersPreviewRecyclerOffers;
    this.offersPreviewTextCompanyDescription = offersPreviewTextCompanyDescription;
    this.offersPreviewTextCompanyWelcome = offersPreviewTextCompanyWelcome;
    this.offersPreviewViewCompanyBackground = offersPreviewViewCompanyBackground;
  }

  @NonNull
  public static FragmentOffersPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, root still supplies layout parameters, but the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOffersPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOffersPreviewListBinding>inflateInternal(inflater, R.layout.fragment_offers_preview_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOffersPreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOffersPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the inflated view has no parent; the caller
    // must add getRoot() somewhere itself.
    return ViewDataBinding.<FragmentOffersPreviewListBinding>inflateInternal(inflater, R.layout.fragment_offers_preview_list, null, false, component);
  }

  public static FragmentOffersPreviewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOffersPreviewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, and the cast narrows it to
    // this type.
    return (FragmentOffersPreviewListBinding)bind(component, view, R.layout.fragment_offers_preview_list);
  }
}

/*
 * Declares the data-binding base for the inscription-detail layout: four public view fields plus
 * static factories that inflate or bind that layout through ViewDataBinding. Each factory without
 * a component argument fetches DataBindingUtil's default component and forwards to its deprecated
 * twin. That twin does the work with R.layout.fragment_new_inscription_detail. The class is
 * abstract; its constructor passes the component, root and observed-field count up and stores the
 * views it is handed.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.inscription.InscriptionDetailHeader;

public abstract class FragmentNewInscriptionDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final InscriptionDetailHeader newInscriptionDetailHeader;

  @NonNull
  public final RecyclerView newInscriptionDetailsRecyclerTimeline;

  @NonNull
  public final TextView newInscriptionDetailsTextTimelineTitle;

  protected FragmentNewInscriptionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      InscriptionDetailHeader newInscriptionDetailHeader,
      RecyclerView newInscriptionDetailsRecyclerTimeline,
      TextView newInscriptionDetailsTextTimelineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.newInscriptionDetailHeader = newInscriptionDetailHeader;
    this.newInscriptionDetailsRecyclerTimeline = newInscriptionDetailsRecyclerTimeline;
    this.newInscriptionDetailsTextTimelineTitle = newInscriptionDetailsTextTimelineTitle;
  }

  /**
   * root supplies layout params and, when attachToRoot is true, is the parent the inflated view is
   * added to.
   */
  @NonNull
  public static FragmentNewInscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewInscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding the data-binding library
    // produces for it, typed as this class.
    return ViewDataBinding.<FragmentNewInscriptionDetailBinding>inflateInternal(inflater, R.layout.fragment_new_inscription_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewInscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewInscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with no parent and no attachment.
    return ViewDataBinding.<FragmentNewInscriptionDetailBinding>inflateInternal(inflater, R.layout.fragment_new_inscription_detail, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static FragmentNewInscriptionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewInscriptionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind of ViewDataBinding selects the binding by layout id; the result is cast to
    // this type.
    return (FragmentNewInscriptionDetailBinding)bind(component, view, R.layout.fragment_new_inscription_detail);
  }
}

/*
 * Declares the view-holder type for the date-period header used with RatingsViewModel: public
 * fields expose the left and right buttons and the period and remaining-time texts. A subclass
 * stores the model and applies it; the static inflate and bind methods build instances from
 * R.layout.item_date_period.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.RatingsViewModel;

public abstract class ItemDatePeriodBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabLeft;

  @NonNull
  public final FloatingActionButton fabRight;

  @NonNull
  public final AppCompatTextView tvPeriod;

  @NonNull
  public final AppCompatTextView tvRemain;

  /**
   * Written by setModel in the subclass and returned by getModel.
   */
  @Bindable
  protected RatingsViewModel mModel;

  protected ItemDatePeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabLeft, FloatingActionButton fabRight, AppCompatTextView tvPeriod,
      AppCompatTextView tvRemain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabLeft = fabLeft;
    this.fabRight = fabRight;
    this.tvPeriod = tvPeriod;
    this.tvRemain = tvRemain;
  }

  /**
   * An implementation must store the model and request a rebind.
   */
  public abstract void setModel(@Nullable RatingsViewModel Model);

  @Nullable
  public RatingsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemDatePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDatePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed through to inflateInternal along with the layout id.
    return ViewDataBinding.<ItemDatePeriodBinding>inflateInternal(inflater, R.layout.item_date_period, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDatePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDatePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root itself.
    return ViewDataBinding.<ItemDatePeriodBinding>inflateInternal(inflater, R.layout.item_date_period, null, false, component);
  }

  public static ItemDatePeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDatePeriodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_date_period.
    return (ItemDatePeriodBinding)bind(component, view, R.layout.item_date_period);
  }
}

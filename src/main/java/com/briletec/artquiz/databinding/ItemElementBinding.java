/*
 * Declares the binding type for item_element, exposing the btnImage view and an ElementViewModel
 * slot. The inflate overloads end in inflateInternal with R.layout.item_element, and the bind
 * overloads end in the base bind with the same id. Overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public abstract class ItemElementBinding extends ViewDataBinding {
    @NonNull
    public static ItemElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_element, root, attachToRoot, component);
    }
    @NonNull
    public static ItemElementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemElementBinding>inflateInternal(inflater, R.layout.item_element, null, false, component);
    }
    public static ItemElementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemElementBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemElementBinding)bind(component, view, R.layout.item_element);
    }

    /**
     * The subclass passes in the image view it found in the layout, so btnImage is reachable from
     * this type without casting to the implementation.
     */
    protected ItemElementBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,@NonNull androidx.appcompat.widget.AppCompatImageView btnImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnImage = btnImage;
    }
    /**
     * Final and non-null, set once in the constructor; the implementation's executeBindings writes
     * the image and the visibility into it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnImage;
    public abstract void setModel(@Nullable com.briletec.artquiz.viewmodels.ElementViewModel Model);

    @Nullable
    public com.briletec.artquiz.viewmodels.ElementViewModel getModel() {
        return mModel;
    }

    /**
     * Holds the last value given to setModel and stays null until then.
     */
    @Bindable
    protected com.briletec.artquiz.viewmodels.ElementViewModel mModel;
}

/*
 * Declares the binding type for the item_dot_progress layout around a ProgressDot from the model
 * package rather than a view model. Every inflate overload resolves to inflateInternal with
 * R.layout.item_dot_progress, and the bind overloads resolve to the base bind with the same layout
 * id. The variants without a component argument use DataBindingUtil's default component.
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

public abstract class ItemDotProgressBinding extends ViewDataBinding {
    @NonNull
    public static ItemDotProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDotProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; with a null root no layout
        // parameters come from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_dot_progress, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDotProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDotProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDotProgressBinding>inflateInternal(inflater, R.layout.item_dot_progress, null, false, component);
    }
    public static ItemDotProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDotProgressBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDotProgressBinding)bind(component, view, R.layout.item_dot_progress);
    }

    protected ItemDotProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The subclass stores the model in mModel and schedules a rebind; getModel reads the same
     * field.
     */
    public abstract void setModel(@Nullable com.briletec.artquiz.model.ProgressDot Model);

    @Nullable
    public com.briletec.artquiz.model.ProgressDot getModel() {
        return mModel;
    }

    @Bindable
    protected com.briletec.artquiz.model.ProgressDot mModel;
}

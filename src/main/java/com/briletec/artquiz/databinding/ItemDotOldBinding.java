/*
 * Declares the binding type for the item_dot_old layout. Every static inflate and bind overload
 * ends in inflateInternal or bind with R.layout.item_dot_old, and the overloads without a
 * component argument fill in DataBindingUtil's default component. Subclasses implement setModel to
 * store a DotViewModelOld in mModel and schedule a rebind, while getModel only reads that field.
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

public abstract class ItemDotOldBinding extends ViewDataBinding {
    @NonNull
    public static ItemDotOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDotOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_dot_old, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDotOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDotOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root view to a layout itself.
        return ViewDataBinding.<ItemDotOldBinding>inflateInternal(inflater, R.layout.item_dot_old, null, false, component);
    }
    public static ItemDotOldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDotOldBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDotOldBinding)bind(component, view, R.layout.item_dot_old);
    }

    /**
     * The local field count tells the base class how many observable slots to reserve; the
     * implementation passes 0.
     */
    protected ItemDotOldBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable com.briletec.artquiz.viewmodels.DotViewModelOld Model);

    @Nullable
    public com.briletec.artquiz.viewmodels.DotViewModelOld getModel() {
        return mModel;
    }

    @Bindable
    protected com.briletec.artquiz.viewmodels.DotViewModelOld mModel;
}

/*
 * Holds the image, name and description views of an app item from R.layout.item_app, plus the
 * AppViewModel bound to them. Its static factories inflate that layout or attach to a view that is
 * already inflated. Every factory passes through ViewDataBinding, which builds the concrete
 * subclass. That subclass hands the located views to the protected constructor and implements
 * setModel, while getModel reads mModel back.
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

public abstract class ItemAppBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivImage;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvDescr;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvName;
    /**
     * Read by getModel; it is null until a value is stored in it.
     */
    @Bindable
    protected com.briletec.artquiz.viewmodels.AppViewModel mModel;

    /**
     * The three views must be passed in this order, since ivImage, tvDescr and tvName are assigned
     * by position.
     */
    protected ItemAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView ivImage
        , com.google.android.material.textview.MaterialTextView tvDescr
        , com.google.android.material.textview.MaterialTextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvDescr = tvDescr;
        this.tvName = tvName;
    }
    public abstract void setModel(@Nullable com.briletec.artquiz.viewmodels.AppViewModel Model);
    @Nullable
    public com.briletec.artquiz.viewmodels.AppViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAppBinding>inflateInternal(inflater, R.layout.item_app, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAppBinding>inflateInternal(inflater, R.layout.item_app, null, false, component);
    }
    @NonNull
    public static ItemAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAppBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAppBinding)bind(component, view, R.layout.item_app);
    }
}

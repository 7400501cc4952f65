/*
 * Declares the binding type for item_faberge, holding eight views from that layout and a
 * FabergeViewModel slot. The inflate overloads all end in inflateInternal with
 * R.layout.item_faberge, and the bind overloads end in the base bind with the same id. Where no
 * component is given, DataBindingUtil's default component is filled in. A subclass supplies the
 * views through the constructor and implements setModel; getModel only returns mModel.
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

public abstract class ItemFabergeBinding extends ViewDataBinding {
    @NonNull
    public static ItemFabergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFabergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_faberge, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFabergeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFabergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFabergeBinding>inflateInternal(inflater, R.layout.item_faberge, null, false, component);
    }
    public static ItemFabergeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFabergeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFabergeBinding)bind(component, view, R.layout.item_faberge);
    }

    /**
     * Views arrive in a fixed order and are assigned field by field. Five of them share the
     * MaterialTextView type, so a subclass that swaps two of them still compiles but binds text to
     * the wrong view.
     */
    protected ItemFabergeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,@NonNull androidx.constraintlayout.widget.Barrier barrier
        ,@NonNull com.briletec.ui.controls.AsymmetricCardView btnItem
        ,@NonNull androidx.appcompat.widget.AppCompatImageView ivImage
        ,@NonNull com.google.android.material.textview.MaterialTextView tvCount
        ,@NonNull com.google.android.material.textview.MaterialTextView tvFaberge
        ,@NonNull com.google.android.material.textview.MaterialTextView tvPopular
        ,@NonNull com.google.android.material.textview.MaterialTextView tvPrice
        ,@NonNull com.google.android.material.textview.MaterialTextView tvProfit) {
        // The local field count is passed through unchanged and sets how many observable slots the
        // base class keeps for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.btnItem = btnItem;
        this.ivImage = ivImage;
        this.tvCount = tvCount;
        this.tvFaberge = tvFaberge;
        this.tvPopular = tvPopular;
        this.tvPrice = tvPrice;
        this.tvProfit = tvProfit;
    }
    /**
     * Every view field is final and marked non-null, set once in the constructor and never
     * reassigned in this class.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final com.briletec.ui.controls.AsymmetricCardView btnItem;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivImage;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvCount;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvFaberge;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPopular;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvPrice;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvProfit;
    public abstract void setModel(@Nullable com.briletec.artquiz.viewmodels.FabergeViewModel Model);

    @Nullable
    public com.briletec.artquiz.viewmodels.FabergeViewModel getModel() {
        return mModel;
    }

    @Bindable
    protected com.briletec.artquiz.viewmodels.FabergeViewModel mModel;
}

package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.artquiz.R;

/**
 * Binds item_faberge to a FabergeViewModel: picture, count, price with its colours and background, and the popular/profit badges.
 */
public class ItemFabergeBindingImpl extends ItemFabergeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.tv_faberge, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemFabergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFabergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        this.btnItem.setTag(null);
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvPopular.setTag(null);
        this.tvPrice.setTag(null);
        this.tvProfit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.FabergeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.FabergeViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelEnabled = false;
        android.graphics.drawable.Drawable modelBackground = null;
        java.lang.String modelImage = null;
        java.lang.String modelCount = null;
        int modelCountColor = 0;
        java.lang.String modelPrice = null;
        int modelPriceColor = 0;
        android.graphics.drawable.Drawable modelPriceBackground = null;
        boolean modelIsPopular = false;
        boolean modelIsProfit = false;
        com.briletec.artquiz.viewmodels.FabergeViewModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {

            {
                    if (model != null) {
                        // read model.enabled
                        modelEnabled = model.getEnabled();
                        // read model.background
                        modelBackground = model.getBackground();
                        // read model.image
                        modelImage = model.getImage();
                        // read model.count
                        modelCount = model.getCount();
                        // read model.countColor
                        modelCountColor = model.getCountColor();
                        // read model.price
                        modelPrice = model.getPrice();
                        // read model.priceColor
                        modelPriceColor = model.getPriceColor();
                        // read model.priceBackground
                        modelPriceBackground = model.getPriceBackground();
                        // read model.isPopular
                        modelIsPopular = model.isPopular();
                        // read model.isProfit
                        modelIsProfit = model.isProfit();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // enabled
            this.btnItem.setEnabled(modelEnabled);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // background
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnItem, modelBackground);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // image
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivImage, modelImage);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // count
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, modelCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // countColor
            this.tvCount.setTextColor(modelCountColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // isPopular
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvPopular, modelIsPopular);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // price
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, modelPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // priceColor
            this.tvPrice.setTextColor(modelPriceColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // priceBackground
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvPrice, modelPriceBackground);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // isProfit
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvProfit, modelIsProfit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.artquiz.R;

/**
 * Binding for dialog_energy: the ways to restore energy (faberge, month subscription, ad), bound to an EnergyViewModel.
 */
public class DialogEnergyBindingImpl extends DialogEnergyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 11);
        sViewsWithIds.put(R.id.card_month, 12);
        sViewsWithIds.put(R.id.content, 13);
    }

    public DialogEnergyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogEnergyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[2]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[3]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            );
        this.btnFaberge.setTag(null);
        this.cardAd.setTag(null);
        this.cardFaberge.setTag(null);
        this.coordinator.setTag(null);
        this.ivHeader.setTag(null);
        this.tvAdError.setTag(null);
        this.tvAdMsg.setTag(null);
        this.tvDescr.setTag(null);
        this.tvFaberge.setTag(null);
        this.tvMonet.setTag(null);
        this.tvTitle.setTag(null);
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
            setModel((com.briletec.artquiz.viewmodels.EnergyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.EnergyViewModel Model) {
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
        android.graphics.drawable.Drawable modelHeaderPic = null;
        java.lang.String modelTitle = null;
        java.lang.String modelDescr = null;
        java.lang.String modelAllSectorsMsg = null;
        java.lang.String modelMonthMsg = null;
        java.lang.String modelAdMsg = null;
        java.lang.String modelAdError = null;
        java.lang.String modelCoinsText = null;
        boolean modelHasAllSections = false;
        boolean modelHasAd = false;
        com.briletec.artquiz.viewmodels.EnergyViewModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {

            {
                    if (model != null) {
                        // read model.headerPic
                        modelHeaderPic = model.getHeaderPic();
                        // read model.title
                        modelTitle = model.getTitle();
                        // read model.descr
                        modelDescr = model.getDescr();
                        // read model.allSectorsMsg
                        modelAllSectorsMsg = model.getAllSectorsMsg();
                        // read model.monthMsg
                        modelMonthMsg = model.getMonthMsg();
                        // read model.adMsg
                        modelAdMsg = model.getAdMsg();
                        // read model.adError
                        modelAdError = model.getAdError();
                        // read model.coinsText
                        modelCoinsText = model.getCoinsText();
                        // read model.hasAllSections
                        modelHasAllSections = model.getHasAllSections();
                        // read model.hasAd
                        modelHasAd = model.getHasAd();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // coinsText
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFaberge, modelCoinsText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // hasAd
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.cardAd, modelHasAd);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // hasAllSections
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.cardFaberge, modelHasAllSections);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // headerPic
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivHeader, modelHeaderPic);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // adError
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdError, modelAdError);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // adMsg
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdMsg, modelAdMsg);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // descr
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescr, modelDescr);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // allSectorsMsg
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFaberge, modelAllSectorsMsg);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // monthMsg
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonet, modelMonthMsg);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

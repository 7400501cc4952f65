/*
 * Binds a BuyPuzzleViewModel to the purchase dialog. The price and two colors go to the buy
 * button, the header and picture URLs go to two image views, and the description goes to a text
 * view. The constructor locates eleven views, five without an id entry and six through the id
 * table, then invalidates everything. setModel and invalidateAll set dirty bits and request a
 * rebind. executeBindings copies and clears those bits, then reads all model values before
 * applying them.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class DialogBuyPuzzleBindingImpl extends DialogBuyPuzzleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six views are looked up by id into slots 5 to 10. Slots 0 to 4 (coordinator, ivHeader,
        // ivPicture, tvDescr, btnBuy) have no entry; they are the five views whose tags the
        // constructor clears, giving 11 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.tv_my_faberge, 7);
        sViewsWithIds.put(R.id.iv_faberge, 8);
        sViewsWithIds.put(R.id.btn_faberge, 9);
        sViewsWithIds.put(R.id.progress_action, 10);
    }

    public DialogBuyPuzzleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogBuyPuzzleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.briletec.artquiz.controls.GradientButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        // After the tags are cleared, setRootTag attaches this binding to the root. invalidateAll
        // then replaces the all-ones initial flags with the invalidate bit 0x2.
        this.btnBuy.setTag(null);
        this.coordinator.setTag(null);
        this.ivHeader.setTag(null);
        this.ivPicture.setTag(null);
        this.tvDescr.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3, the id that setModel notifies, is accepted. Other ids return false without
        // touching the model.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.BuyPuzzleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.BuyPuzzleViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing in bit 0x1 keeps an invalidate bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a bit set by setModel while the
        // views below are being bound is not cleared by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model is null: colors 0, cache period 0, and null
        // for the texts, URLs and glare drawable.
        int modelFirstColor = 0;
        com.briletec.artquiz.viewmodels.BuyPuzzleViewModel model = mModel;
        com.briletec.artquiz.drawables.GlareDrawable modelGlare = null;
        java.lang.String modelDescription = null;
        java.lang.String modelHeaderUrl = null;
        long modelCachePeriodMillis = 0L;
        java.lang.String modelPictureUrl = null;
        java.lang.CharSequence modelPriceFormatted = null;
        int modelSecondColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // Values are read whenever either bit in 0x3 is set. For example, invalidateAll
                // leaves 0x2, and 0x2 & 0x3 = 0x2, so a fresh dialog binds even before setModel is
                // called.
                if (model != null) {
                    // read model.firstColor
                    modelFirstColor = model.getFirstColor();
                    // read model.glare
                    modelGlare = model.getGlare();
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.headerUrl
                    modelHeaderUrl = model.getHeaderUrl();
                    // read model.cachePeriodMillis
                    modelCachePeriodMillis = model.getCachePeriodMillis();
                    // read model.pictureUrl
                    modelPictureUrl = model.getPictureUrl();
                    // read model.priceFormatted
                    modelPriceFormatted = model.getPriceFormatted();
                    // read model.secondColor
                    modelSecondColor = model.getSecondColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBuy, modelPriceFormatted);
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setGradientColors(this.btnBuy, modelFirstColor, modelSecondColor);
            // Both image calls pass the same modelCachePeriodMillis. The header call passes the
            // rect_gray1_21 drawable as its third argument, while the picture call passes
            // modelGlare there and the rect_photo_placeholder_round_8 drawable in sixth position.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivHeader, modelHeaderUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivHeader.getContext(), R.drawable.rect_gray1_21), android.widget.ImageView.ScaleType.CENTER_CROP, android.widget.ImageView.ScaleType.CENTER_CROP, null, null, null, null, 1, null, modelCachePeriodMillis, null, null, null, null, null, null, null, null, null, null);
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivPicture, modelPictureUrl, modelGlare, android.widget.ImageView.ScaleType.CENTER_CROP, android.widget.ImageView.ScaleType.CENTER_CROP, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPicture.getContext(), R.drawable.rect_photo_placeholder_round_8), null, null, null, 1, null, modelCachePeriodMillis, null, null, null, null, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescr, modelDescription);
        }
    }

    /**
     * No observable fields are registered, so this reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

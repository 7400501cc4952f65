/*
 * Binds a Category model to the category card layout: the constructor captures every view once,
 * setModel stores the model and schedules a rebind, and executeBindings later copies the model's
 * getters onto the views. The state shared between these steps is mDirtyFlags, where bit 0x1 marks
 * a model change and bit 0x2 marks a full refresh. executeBindings reads and clears both bits
 * under the instance lock before touching any view. When the model is null, the setters receive
 * null, false or 0 instead of model values.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class ItemCategoryBindingImpl extends ItemCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_light, 10);
        sViewsWithIds.put(R.id.top_anchor, 11);
        sViewsWithIds.put(R.id.bottom_anchor, 12);
        sViewsWithIds.put(R.id.left_anchor, 13);
        sViewsWithIds.put(R.id.right_anchor, 14);
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.iv_progress, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCategoryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 17 slots (0 to 16),
        // which the private constructor then casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        // Once the views are captured, their layout tags are cleared.
        this.btnCategory.setTag(null);
        this.icComplete.setTag(null);
        this.ivDecor.setTag(null);
        this.ivFaberge.setTag(null);
        this.ivLock.setTag(null);
        this.ivPic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvNew.setTag(null);
        this.tvPrice.setTag(null);
        // Associates this binding with the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first pass applies values even if setModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so it replaces any pending 0x1 bit; that loss does
                // no harm because executeBindings treats either bit as a full refresh.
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
        // Variable id 3 is the model property, the same id setModel reports through
        // notifyPropertyChanged; any other id returns false so the caller knows this layout has no
        // such variable.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.model.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.model.Category Model) {
        // Only the flag update is synchronized, and the field is read again when executeBindings
        // runs.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags together under the lock means a setModel that arrives
        // during this pass sets its bit again and schedules another pass, so the change is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String modelPriceText = null;
        android.graphics.drawable.Drawable modelDecorImage = null;
        java.lang.String modelCoinImageUrl = null;
        boolean modelHasPrice = false;
        long modelCachePeriodMillis = 0;
        com.briletec.artquiz.model.Category Model = mModel;
        java.lang.String modelName = null;
        java.lang.Object modelCardImage = null;
        boolean modelInProgress = false;
        int modelLockVisibility = 0;
        int modelNameColor = 0;
        boolean modelHasCheck = false;
        boolean modelIsNew = false;

        // 0x3 covers both the model bit and the full-refresh bit, so either one rereads every
        // getter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Model != null) {
                // read model.priceText
                modelPriceText = Model.getPriceText();
                // read model.decorImage
                modelDecorImage = Model.getDecorImage();
                // read model.coinImageUrl
                modelCoinImageUrl = Model.getCoinImageUrl();
                // read model.hasPrice
                modelHasPrice = Model.getHasPrice();
                // read model.cachePeriodMillis
                modelCachePeriodMillis = Model.getCachePeriodMillis();
                // read model.name
                modelName = Model.getName();
                // read model.cardImage
                modelCardImage = Model.getCardImage();
                // read model.inProgress
                modelInProgress = Model.getInProgress();
                // read model.lockVisibility
                modelLockVisibility = Model.getLockVisibility();
                // read model.nameColor
                modelNameColor = Model.getNameColor();
                // read model.hasCheck
                modelHasCheck = Model.getHasCheck();
                // read model.isNew
                modelIsNew = Model.isNew();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // While the category is in progress the card button stops taking clicks.
            this.btnCategory.setClickable(!modelInProgress);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.icComplete, modelHasCheck);
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(
                    this.ivDecor, modelDecorImage);
            // hasPrice drives the presence of both ivFaberge and tvPrice below.
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.ivFaberge, modelHasPrice);
            // ivFaberge loads the coin image from its URL, using the model's cache period.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(
                    this.ivFaberge, modelCoinImageUrl, null, null, android.widget.ImageView.ScaleType.FIT_CENTER,
                    null, null, null, null, 1,
                    null, modelCachePeriodMillis, null, null, null,
                    null, null, null, null, null,
                    null, null);
            this.ivLock.setVisibility(modelLockVisibility);
            // If modelCardImage is null or fails to load, ivPic shows ic_category_default; this
            // drawable is resolved again on each pass.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(
                    this.ivPic, modelCardImage

                    , androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPic.getContext(), R.drawable.ic_category_default)
                    , android.widget.ImageView.ScaleType.CENTER_CROP, android.widget.ImageView.ScaleType.CENTER_CROP, null
                    , null, null, true, 1
                    , null, modelCachePeriodMillis, null, null
                    , null, null, null, null, null
                    , null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
            // The name colour is set directly, so 0 (null model) makes the text transparent.
            this.tvName.setTextColor(modelNameColor);
            // The NEW label fades in or out rather than switching visibility at once.
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(
                    this.tvNew, modelIsNew, null, null
                    , null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, modelPriceText);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvPrice, modelHasPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

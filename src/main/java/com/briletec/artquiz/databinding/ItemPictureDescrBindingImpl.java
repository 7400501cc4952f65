/*
 * Fills a picture description item from a PictureDescrViewModel whose values are read through
 * plain getters, not observable fields. The binding therefore refreshes only when setModel or
 * invalidateAll is called. The root ExtraMeasureFrameLayout holds a card whose background is set
 * to the model's surface colour, and three text views that get the description, author name and
 * author period with the model's text colours. Every dirty bit leads to the same full pass in
 * executeBindings.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPictureDescrBindingImpl extends ItemPictureDescrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All five slots (root, card and three text views) are located by tags, and none is looked
        // up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.briletec.artquiz.controls.ExtraMeasureFrameLayout mboundView0;

    public ItemPictureDescrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPictureDescrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots, so no listener is ever registered and onFieldChange has
        // no cases to handle.
        super(bindingComponent, root, 0
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.cardView.setTag(null);
        this.mboundView0 = (com.briletec.artquiz.controls.ExtraMeasureFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescr.setTag(null);
        this.tvName.setTag(null);
        this.tvPeriod.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means a full rebind. Together with the model bit 0x1 it forms the
                // 0x3 mask that guards every read and write in executeBindings.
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
            setModel((com.briletec.artquiz.viewmodels.PictureDescrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No listener watches the model's values, so calling setModel again, even with the same
     * object, is what makes later changes in it reach the views.
     */
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.PictureDescrViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * This always returns false, because no field is ever registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDescrGet = null;
        java.lang.String modelAuthorNameGet = null;
        com.briletec.artquiz.viewmodels.PictureDescrViewModel model = mModel;
        int modelTextColor50GetModelTextColorInt0mModelTextColorAndroidGraphicsColorTRANSPARENTInt0mModelTextColor50Int0 = 0;
        int modelSurfaceColorGet = 0;
        java.lang.String modelAuthorPeriodGet = null;
        int modelTextColorGet = 0;

        // With a null model the strings stay null and every colour becomes 0, which is fully
        // transparent. The text views are then cleared and their text colour set to transparent.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                // textColor50 is read only when the model exists; otherwise its variable keeps the
                // default 0.
                if (model != null) {
                    // read model.textColor50
                    modelTextColor50GetModelTextColorInt0mModelTextColorAndroidGraphicsColorTRANSPARENTInt0mModelTextColor50Int0 = model.getTextColor50();
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                        // read model.surfaceColor
                        modelSurfaceColorGet = (model != null) ? model.getSurfaceColor() : 0;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                        // read model.descr
                        modelDescrGet = (model != null) ? model.getDescr() : null;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                        // read model.authorName
                        modelAuthorNameGet = (model != null) ? model.getAuthorName() : null;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                        // read model.textColor
                        modelTextColorGet = (model != null) ? model.getTextColor() : 0;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                        // read model.authorPeriod
                        modelAuthorPeriodGet = (model != null) ? model.getAuthorPeriod() : null;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The surface colour is boxed to Integer. Animation flag and duration are passed as null.
            com.briletec.databinding.CardViewAnimBindingAdaptersKt.setFadeBackgroundColor(this.cardView, modelSurfaceColorGet, (java.lang.Boolean)null, (java.lang.Long)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescr, modelDescrGet);
            // Name and description share the main text colour, while the period gets the
            // textColor50 value.
            this.tvDescr.setTextColor(modelTextColorGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelAuthorNameGet);
            this.tvName.setTextColor(modelTextColorGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeriod, modelAuthorPeriodGet);
            this.tvPeriod.setTextColor(modelTextColor50GetModelTextColorInt0mModelTextColorAndroidGraphicsColorTRANSPARENTInt0mModelTextColor50Int0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

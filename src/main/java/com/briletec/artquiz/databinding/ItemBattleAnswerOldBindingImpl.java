/*
 * Copies six BattleAnswerModel properties onto the answer item's views. setModel and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the instance lock, reads the model once and writes the values to the views. The model has
 * no observable fields, so the views only refresh on a new setModel call or invalidateAll.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class ItemBattleAnswerOldBindingImpl extends ItemBattleAnswerOldBinding  {

    /**
     * Both are null because this layout has no included layouts and no views reached only by id,
     * so mapBindings gathers just the bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;

    public ItemBattleAnswerOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBattleAnswerOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is watched. In the slots, 0 is the
        // root layout, 1 cvRival, 2 ivRival, 3 mboundView3, 4 tvText and 5 btnChoice.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the binding tags from the layout so the views' tag slots are free; setRootTag
        // then marks the root so this binding can be looked up from it.
        this.btnChoice.setTag(null);
        this.cvRival.setTag(null);
        this.ivRival.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views get the null-model defaults until setModel runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone still passes the 0x3 mask in executeBindings,
                // so every view is rewritten.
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
        // 3 is the same id setModel reports in notifyPropertyChanged; any other id returns false,
        // so the caller learns the variable is not part of this layout.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.model.battles.BattleAnswerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.model.battles.BattleAnswerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setModel arriving during binding sets fresh bits and requests another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression variables
        com.briletec.artquiz.model.battles.BattleAnswerModel model = mModel;
        // These are the values a null model yields: no avatar URL, background or title, not
        // clickable, text color 0 (fully transparent) and visibility 0, which is View.VISIBLE.
        java.lang.String modelRivalAvatarUrl = null;
        android.graphics.drawable.Drawable modelBackground = null;
        boolean modelClickable = false;
        java.lang.String modelTitle = null;
        int modelTextColor = 0;
        int modelCircleVisibility = 0;

        // 0x3 covers the model bit and the invalidateAll bit. After setModel alone the flags are
        // 0x1, and 0x1 & 0x3 = 1, so all six values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.rivalAvatarUrl
                    modelRivalAvatarUrl = model.getRivalAvatarUrl();
                    // read model.background
                    modelBackground = model.getBackground();
                    // read model.clickable
                    modelClickable = model.isClickable();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.textColor
                    modelTextColor = model.getTextColor();
                    // read model.circleVisibility
                    modelCircleVisibility = model.getCircleVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnChoice.setClickable(modelClickable);
            this.cvRival.setVisibility(modelCircleVisibility);
            // Hands the avatar URL and the ic_profile_placeholder drawable to the adapter, with
            // every other adapter argument null. The drawable is resolved from the view's context
            // on each pass.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivRival, modelRivalAvatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivRival.getContext(), R.drawable.ic_profile_placeholder), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
            // Shares circleVisibility with cvRival, so the two views show and hide together.
            this.mboundView3.setVisibility(modelCircleVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.root, modelBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, modelTitle);
            this.tvText.setTextColor(modelTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

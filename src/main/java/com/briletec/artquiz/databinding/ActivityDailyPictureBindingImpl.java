/*
 * Binds the daily picture layout. mapBindings fills a 26-slot array: views 1 to 15 are found by
 * tag, the root is at slot 0, and views 16 to 25 come from the id table. setModel and
 * invalidateAll set bits in a two-bit mask and request a rebind. executeBindings snapshots the
 * mask, reads nineteen model getters in one pass and writes every bound view through adapters.
 * Nothing inside the model is observed, so the views refresh only when setModel or invalidateAll
 * runs again.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class ActivityDailyPictureBindingImpl extends ActivityDailyPictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only the views located by id (slots 16 to 25). Slots 0 to 15 are found by tag and
        // have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_back, 16);
        sViewsWithIds.put(R.id.v_circle, 17);
        sViewsWithIds.put(R.id.frame_settings, 18);
        sViewsWithIds.put(R.id.scroll_view, 19);
        sViewsWithIds.put(R.id.anchor_top, 20);
        sViewsWithIds.put(R.id.anchor_bottom, 21);
        sViewsWithIds.put(R.id.btn_share, 22);
        sViewsWithIds.put(R.id.iv_ar, 23);
        sViewsWithIds.put(R.id.tv_ar, 24);
        sViewsWithIds.put(R.id.iv_progress, 25);
    }

    public ActivityDailyPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array length, covering slots 0 through 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityDailyPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, anchorBottom
        // comes first and is bindings[21], because R.id.anchor_bottom maps to 21.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[20]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[5]
            , (com.briletec.artquiz.controls.LikeCheckBox) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.briletec.artquiz.controls.ScrollViewCompat) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        // These sixteen views are the ones located by tag, so each tag is cleared after lookup.
        this.btnAr.setTag(null);
        this.btnBack.setTag(null);
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.btnSettings.setTag(null);
        this.cardPicture.setTag(null);
        this.cbFavorite.setTag(null);
        this.coordinator.setTag(null);
        this.ivPicture.setTag(null);
        this.ivResize.setTag(null);
        this.tvTitle.setTag(null);
        this.vBottomGradient.setTag(null);
        this.vGradient.setTag(null);
        this.vLight.setTag(null);
        this.vShadow.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes defaults to the views even if no model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops earlier bits. This is harmless because executeBindings tests
                // 0x3 as a whole.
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
        // Only id 3 is accepted; any other id returns false, meaning this layout has no such
        // variable.
        boolean variableSet = true;
        // 3 is the binding id of the "model" variable
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.DailyPictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.DailyPictureViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. It triggers the same full update as 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Id 3 matches the id accepted by setVariable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable is registered; changes inside the model cannot
        // schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setModel during binding leaves new bits set for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model is null: false for flags, 0 for
        // colors and null for text, drawables, the matrix and the history list.
        boolean modelHasLike = false;
        android.graphics.drawable.Drawable modelImage = null;
        boolean modelHasAr = false;
        java.lang.String modelRightText = null;
        android.graphics.drawable.GradientDrawable modelBottomGradient = null;
        boolean modelHasRight = false;
        boolean modelFavorite = false;
        java.util.List<com.briletec.artquiz.viewmodels.PictureDescrViewModel> modelHistory = null;
        com.briletec.artquiz.viewmodels.DailyPictureViewModel model = mModel;
        int modelTextColor = 0;
        android.graphics.Matrix modelMatrix = null;
        boolean modelHasLeft = false;
        android.graphics.drawable.GradientDrawable modelTopGradient = null;
        int modelContrastColor = 0;
        java.lang.String modelLeftText = null;
        int modelBackgroundColor = 0;
        com.briletec.artquiz.drawables.LightDrawable modelLight = null;
        boolean modelHasPicture = false;
        boolean modelEnableMatrixAnim = false;
        java.lang.String modelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // All nineteen getters are read whenever either bit is set. There are no
                // per-property bits, so one change rereads and rewrites everything.
                if (model != null) {
                    // read model.hasLike
                    modelHasLike = model.getHasLike();
                    // read model.hasAr
                    modelHasAr = model.getHasAr();
                    // read model.image
                    modelImage = model.getImage();
                    // read model.rightText
                    modelRightText = model.getRightText();
                    // read model.bottomGradient
                    modelBottomGradient = model.getBottomGradient();
                    // read model.hasRight
                    modelHasRight = model.getHasRight();
                    // read model.favorite
                    modelFavorite = model.getFavorite();
                    // read model.history
                    modelHistory = model.getHistory();
                    // read model.matrix
                    modelMatrix = model.getMatrix();
                    // read model.hasLeft
                    modelHasLeft = model.getHasLeft();
                    // read model.topGradient
                    modelTopGradient = model.getTopGradient();
                    // read model.contrastColor
                    modelContrastColor = model.getContrastColor();
                    // read model.leftText
                    modelLeftText = model.getLeftText();
                    // read model.light
                    modelLight = model.getLight();
                    // read model.backgroundColor
                    modelBackgroundColor = model.getBackgroundColor();
                    // read model.hasPicture
                    modelHasPicture = model.getHasPicture();
                    // read model.enableMatrixAnim
                    modelEnableMatrixAnim = model.getEnableMatrixAnim();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.textColor
                    modelTextColor = model.getTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every bound view is written in this single block, using the values read above.
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(this.btnAr, modelHasAr, null, null, null, null);
            // textColor tints both btnBack and btnSettings.
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setImageTint(this.btnBack, modelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLeft, modelLeftText);
            com.briletec.databinding.ViewBindingAdaptersKt.setVisibility(this.btnLeft, modelHasLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRight, modelRightText);
            com.briletec.databinding.ViewBindingAdaptersKt.setVisibility(this.btnRight, modelHasRight);
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setImageTint(this.btnSettings, modelTextColor);
            // hasPicture drives three views: cardPicture's clickability, ivResize's fade
            // visibility and vShadow's presence.
            this.cardPicture.setClickable(modelHasPicture);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFavorite, modelFavorite);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.cbFavorite, modelHasLike);
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeBackgroundColor(this.coordinator, modelBackgroundColor, null, null);
            // The image is set first, then its matrix and enable flag are applied to the same
            // ivPicture.
            com.briletec.databinding.ImageViewAnimBindingAdaptersKt.srcStartAnim(this.ivPicture, modelImage);
            com.briletec.databinding.ImageViewAnimBindingAdaptersKt.setAnimateImageMatrix(this.ivPicture, modelMatrix, modelEnableMatrixAnim, 10000L);
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(this.ivResize, modelHasPicture, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
            // The title uses contrastColor, while the icon tints use textColor.
            this.tvTitle.setTextColor(modelContrastColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vBottomGradient, modelBottomGradient);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vGradient, modelTopGradient);
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.vLight, modelLight);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.vShadow, modelHasPicture);
            // Uses setItems, the synchronous call, whereas the category preview pager uses
            // setItemsAsync.
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItems(this.viewPager, modelHistory);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

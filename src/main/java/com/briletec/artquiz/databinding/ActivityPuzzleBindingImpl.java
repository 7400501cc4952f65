/*
 * Concrete binding for activity_puzzle: it locates the layout's views once, then copies
 * PuzzleViewModel values into them whenever a bit in mDirtyFlags is set. setModel and
 * invalidateAll set a bit under the object's lock and ask the base class for a rebind.
 * executeBindings later takes and clears the flags under the same lock, reads every model getter,
 * and pushes the values through view setters and the app's binding adapters. The model's fields
 * are not observed, so views change only after setModel or invalidateAll.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class ActivityPuzzleBindingImpl extends ActivityPuzzleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 10 to 26 of the bindings array to views looked up by id. Slots 0 to 9 hold
        // the root and the views mapBindings finds through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.shadow, 12);
        sViewsWithIds.put(R.id.bottom_padding, 13);
        sViewsWithIds.put(R.id.selected, 14);
        sViewsWithIds.put(R.id.btn_image, 15);
        sViewsWithIds.put(R.id.card_win, 16);
        sViewsWithIds.put(R.id.v_win_shadow, 17);
        sViewsWithIds.put(R.id.tv_cong, 18);
        sViewsWithIds.put(R.id.iv_picture, 19);
        sViewsWithIds.put(R.id.card_glare, 20);
        sViewsWithIds.put(R.id.iv_glare, 21);
        sViewsWithIds.put(R.id.progress, 22);
        sViewsWithIds.put(R.id.v_foreground, 23);
        sViewsWithIds.put(R.id.frame_help, 24);
        sViewsWithIds.put(R.id.iv_hand, 25);
        sViewsWithIds.put(R.id.clear_view, 26);
    }

    public ActivityPuzzleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 sizes the bindings array for slots 0 to 26. For example, R.id.appbar maps to 10, so
        // bindings[10] becomes the appbar argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityPuzzleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the base constructor's parameter order, not slot order:
        // bindings[0] is the root CoordinatorLayout and bindings[2] is background. The 0 is the
        // local field count, as no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (com.briletec.artquiz.controls.GradientButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[24]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.briletec.ui.controls.ProgressView) bindings[9]
            , (com.briletec.artquiz.controls.PuzzleView) bindings[3]
            , (com.briletec.artquiz.controls.RecyclerView2) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[14]
            , (android.view.View) bindings[12]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[17]
            );
        // These ten views are the ones in slots 0 to 9 that mapBindings found through tags, and
        // those tags are cleared once the views are resolved.
        this.background.setTag(null);
        this.btnComplete.setTag(null);
        this.coordinator.setTag(null);
        this.progressView.setTag(null);
        this.puzzleView.setTag(null);
        this.rvItems.setTag(null);
        this.rvProgress.setTag(null);
        this.toolbar.setTag(null);
        this.tvName.setTag(null);
        this.tvProgress.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil.getBinding on that root
        // returns it.
        setRootTag(root);
        // Schedules the first pass, so the views receive default values even if no model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it, so a pending 0x1 bit is replaced. The pass
                // still reads mModel because it tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start as all ones and the constructor sets them to 0x2, so this is true
            // until the first executeBindings zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id accepted as model, the same id notifyPropertyChanged reports. Any
        // other id changes nothing and returns false, and a non-null value of another type throws
        // ClassCastException.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.PuzzleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.PuzzleViewModel Model) {
        // mModel is written before the flag is raised, so a pass that sees bit 0 reads the new
        // model. Null is allowed.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that variable 3 changed, then only schedules executeBindings.
        // executePendingBindings applies the change at once.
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
        // Copies and zeroes the flags under the lock. A setModel during the pass then sets a fresh
        // bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when model is null: null lists and strings, 0 for colours
        // and false for the presence flags.
        java.util.List<com.briletec.artquiz.viewmodels.ElementViewModel> modelElements = null;
        java.lang.String modelDotsLabel = null;
        // mModel is read once so the whole pass uses one model.
        com.briletec.artquiz.viewmodels.PuzzleViewModel model = mModel;
        boolean modelHasDotsLabel = false;
        int modelTitleColor = 0;
        int dynamicColor1 = 0;
        boolean modelHasDots = false;
        java.lang.String modelTitle = null;
        java.lang.String modelDimensionRatio = null;
        java.lang.String modelName = null;
        java.util.List<com.briletec.artquiz.viewmodels.DotViewModelOld> modelDots = null;
        int dynamicColor2 = 0;
        android.graphics.drawable.Drawable modelBackground = null;
        boolean modelBackgroundWithAnim = false;

        // 0x3 covers both bits. After setModel the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // getters run.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read Model.dotsLabel
                    modelDotsLabel = model.getDotsLabel();
                    // read Model.elements
                    modelElements = model.getElements();
                    // read Model.dots
                    modelDots = model.getDots();
                    // read Model.name
                    modelName = model.getName();
                    // read Model.hasDotsLabel
                    modelHasDotsLabel = model.getHasDotsLabel();
                    // read Model.titleColor
                    modelTitleColor = model.getTitleColor();
                    // read Model.background
                    modelBackground = model.getBackground();
                    // read Model.title
                    modelTitle = model.getTitle();
                    // read Model.dimensionRatio
                    modelDimensionRatio = model.getDimensionRatio();
                    // read Model.hasDots
                    modelHasDots = model.getHasDots();
                    // read Model.backgroundWithAnim
                    modelBackgroundWithAnim = model.getBackgroundWithAnim();
                    // read Model.color2
                    dynamicColor2 = model.getColor2();
                    // read Model.color1
                    dynamicColor1 = model.getColor1();
                }
        }
        // Uses the same mask as above, so every view is rewritten on each pass; there is no
        // per-property dirty check.
        if ((dirtyFlags & 0x3L) != 0) {

            // backgroundWithAnim is passed alongside the drawable to setImageAnimated2, and the
            // two null arguments go through as given.
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setImageAnimated2(this.background, modelBackground, null, modelBackgroundWithAnim, null);
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setGradientColors(this.btnComplete, dynamicColor1, dynamicColor2);
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setProgressColor(this.progressView, modelTitleColor);
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setDimensionRatio(this.puzzleView, modelDimensionRatio);
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItemsAsync(this.rvItems, modelElements, null, null);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.rvProgress, modelHasDots);
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItemsAsync(this.rvProgress, modelDots, null, null);
            this.toolbar.setTitle(modelTitle);
            // The same titleColor also tints the toolbar arrow below and progressView above.
            this.toolbar.setTitleTextColor(modelTitleColor);
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setArrowColor(this.toolbar, modelTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, modelDotsLabel);
            // tvProgress takes its text from dotsLabel and its visibility from hasDotsLabel, two
            // separate model values.
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvProgress, modelHasDotsLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

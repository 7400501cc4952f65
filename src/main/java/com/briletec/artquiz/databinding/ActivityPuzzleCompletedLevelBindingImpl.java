/*
 * Concrete binding for activity_puzzle_completed_level: it resolves the layout's views once, then
 * fills them from a PuzzleCompletedLevelViewModel whenever mDirtyFlags is non-zero. Under the
 * object's lock, setModel sets bit 0 and invalidateAll sets bit 1, and each then requests a
 * rebind. executeBindings swaps the flags out under that lock, reads the seven model getters and
 * writes text, image and colours to the views. The model's own changes are not observed, so a new
 * value shows only after setModel or invalidateAll.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class ActivityPuzzleCompletedLevelBindingImpl extends ActivityPuzzleCompletedLevelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 15 are views found by id. Slots 0 to 7 are the root and the tagged views the
        // pass writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.card_picture, 10);
        sViewsWithIds.put(R.id.iv_puzzle, 11);
        sViewsWithIds.put(R.id.barrier, 12);
        sViewsWithIds.put(R.id.anchor, 13);
        sViewsWithIds.put(R.id.btn_play, 14);
        sViewsWithIds.put(R.id.iv_resize, 15);
    }

    public ActivityPuzzleCompletedLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 sizes the array for slots 0 to 15. R.id.anchor maps to 13, so bindings[13] is the
        // first view argument, anchor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPuzzleCompletedLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order; bindings[0] is the root
        // coordinator.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.view.View) bindings[14]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.briletec.ui.controls.ProgressView) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Clears the tags mapBindings used to find the eight views in slots 0 to 7.
        this.coordinator.setTag(null);
        this.ivPicture.setTag(null);
        this.progress.setTag(null);
        this.toolbar.setTag(null);
        this.tvDescr.setTag(null);
        this.tvImageDescr.setTag(null);
        this.tvName.setTag(null);
        this.tvPlay.setTag(null);
        setRootTag(root);
        // Runs the first pass so the views get defaults before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2; the pass still reads mModel because it tests both
                // bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the constructor leaves
            // 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted as model. Other ids return false, and a non-null value of another
        // type fails the cast.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.PuzzleCompletedLevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.PuzzleCompletedLevelViewModel Model) {
        // Written before the flag so the pass that reads bit 0 sees it; null gives the default
        // values.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports that variable 3 changed, then defers the view updates to executeBindings.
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
        // Snapshot and reset under the lock, so a concurrent setModel leaves a new bit and causes
        // a second pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable modelImage = null;
        java.lang.String modelDescr = null;
        java.lang.String modelName = null;
        int modelTitleColor = 0;
        com.briletec.artquiz.viewmodels.PuzzleCompletedLevelViewModel model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelPlayText = null;
        java.lang.String modelImageDescr = null;

        // After setModel the flags are 0x1, and 0x1 & 0x3 = 1, so the getters run. With a null
        // model the defaults above remain.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read Model.image
                    modelImage = model.getImage();
                    // read Model.descr
                    modelDescr = model.getDescr();
                    // read Model.name
                    modelName = model.getName();
                    // read Model.titleColor
                    modelTitleColor = model.getTitleColor();
                    // read Model.title
                    modelTitle = model.getTitle();
                    // read Model.playText
                    modelPlayText = model.getPlayText();
                    // read Model.imageDescr
                    modelImageDescr = model.getImageDescr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image goes through the setImageViewResource adapter with the model's drawable.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivPicture, modelImage);
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setProgressColor(this.progress, modelTitleColor);
            this.toolbar.setTitle(modelTitle);
            // titleColor colours the toolbar title, its arrow, the progress view and the
            // tvImageDescr text, all in one pass.
            this.toolbar.setTitleTextColor(modelTitleColor);
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setArrowColor(this.toolbar, modelTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescr, modelDescr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvImageDescr, modelImageDescr);
            this.tvImageDescr.setTextColor(modelTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlay, modelPlayText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

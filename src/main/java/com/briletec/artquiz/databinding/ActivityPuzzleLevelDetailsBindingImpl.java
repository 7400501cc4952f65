package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.artquiz.R;

/**
 * Binds activity_puzzle_level_details to a PuzzleLevelDetailsViewModel: header and level pictures, title, level name, description and play text.
 */
public class ActivityPuzzleLevelDetailsBindingImpl extends ActivityPuzzleLevelDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.card_level, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
    }

    public ActivityPuzzleLevelDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPuzzleLevelDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.briletec.artquiz.controls.GradientButton) bindings[1]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.briletec.ui.controls.ProgressView) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        this.btnPlay.setTag(null);
        this.coordinator.setTag(null);
        this.ivHeader.setTag(null);
        this.ivLevel.setTag(null);
        this.tvDescr.setTag(null);
        this.tvHint.setTag(null);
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
            setModel((com.briletec.artquiz.viewmodels.PuzzleLevelDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.PuzzleLevelDetailsViewModel Model) {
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
        java.lang.String modelHeaderUrl = null;
        java.lang.String modelLevelImageUrl = null;
        java.lang.String modelTitle = null;
        int modelTitleColor = 0;
        java.lang.String modelLevelName = null;
        java.lang.String modelDescr = null;
        java.lang.String modelPlayText = null;
        com.briletec.artquiz.viewmodels.PuzzleLevelDetailsViewModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {

            {
                    if (model != null) {
                        // read model.headerUrl
                        modelHeaderUrl = model.getHeaderUrl();
                        // read model.levelImageUrl
                        modelLevelImageUrl = model.getLevelImageUrl();
                        // read model.title
                        modelTitle = model.getTitle();
                        // read model.titleColor
                        modelTitleColor = model.getTitleColor();
                        // read model.levelName
                        modelLevelName = model.getLevelName();
                        // read model.descr
                        modelDescr = model.getDescr();
                        // read model.playText
                        modelPlayText = model.getPlayText();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // playText
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPlay, modelPlayText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // headerUrl
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivHeader, modelHeaderUrl);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // levelImageUrl
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivLevel, modelLevelImageUrl);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // descr
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescr, modelDescr);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // levelName
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, modelLevelName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // titleColor
            this.tvTitle.setTextColor(modelTitleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Applies a MyQuestionViewModel to the my-question item views. The constructor finds the views
 * through mapBindings and queues a first pass. setModel and invalidateAll set bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings takes and clears the bits, reads
 * the image URL, title, difficulty, difficulty flag, status title and status background, loads a
 * gray placeholder drawable, and applies everything to the picture, the title, the difficulty and
 * the status views.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class ItemMyQuestionBindingImpl extends ItemMyQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // divider has no bound value and is found by id in slot 5, after the tagged slots 0 to 4,
        // hence the 6 slots requested below.
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMyQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMyQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By index: 5 is divider, 1 ivPicture, 4 tvDifficulty, 3 tvStatus and 2 tvTitle; slot 0 is
        // the root layout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags that located these views during mapping are cleared once the views are stored.
        this.ivPicture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDifficulty.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the views get the null-model values before any setModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Either bit causes a full refresh, so overwriting with 0x2 drops nothing pending.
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
        // Id 3 is the only variable this binding accepts. A value that is not a
        // MyQuestionViewModel fails the cast, and any other id returns false.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.MyQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.MyQuestionViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps any pending invalidateAll bit; with both pending the flags read 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the super call), so this never requests
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags inside one lock means a bit set after this point is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable modelStatusBackground = null;
        java.lang.String modelImageUrl = null;
        java.lang.String modelTitle = null;
        java.lang.String modelDifficulty = null;
        boolean modelHasDifficulty = false;
        java.lang.String modelStatusTitle = null;
        com.briletec.artquiz.viewmodels.MyQuestionViewModel model = mModel;
        android.graphics.drawable.Drawable ivPictureAndroidDrawableRectGray121View = null;

        // Mask 0x3 covers both bits; for example, a snapshot of 0x1 from setModel gives 0x1 & 0x3
        // = 1, so every value is read again. With a null model the strings and drawables stay null
        // and hasDifficulty stays false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.difficulty
                    modelDifficulty = model.getDifficulty();
                    // read model.hasDifficulty
                    modelHasDifficulty = model.getHasDifficulty();
                    // read model.statusTitle
                    modelStatusTitle = model.getStatusTitle();
                    // read model.statusBackground
                    modelStatusBackground = model.getStatusBackground();
                }


                // read AppCompatResources.getDrawable(ivPicture.getContext(), R.drawable.rect_gray1_21)
                ivPictureAndroidDrawableRectGray121View = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPicture.getContext(), R.drawable.rect_gray1_21);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The gray drawable goes in alongside the image URL. It is loaded on every pass with
            // ivPicture's own context, even when the model is null. The remaining arguments are
            // fixed values passed unchanged to the adapter.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivPicture, modelImageUrl, ivPictureAndroidDrawableRectGray121View, null, null, null, null, null, true, null, null, null, null, null, null, null, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDifficulty, modelDifficulty);
            // tvDifficulty receives its text first, then the hasDifficulty flag.
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvDifficulty, modelHasDifficulty);
            // The status background is applied before the status text; both are null when the
            // model is null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvStatus, modelStatusBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, modelStatusTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

/*
 * Binds a PuzzleHistoryPathViewModel to the history screen. The model's background goes to the
 * coordinator and the progress view, and its back and path images go to two image views. setModel
 * and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears the flags in one locked step; if 0x1 (model) or 0x2 (initial
 * pass) is set, it reads the model once and applies all four values.
 */
package com.briletec.artquiz.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.PuzzleHistoryPathViewModel;
import com.briletec.databinding.ImageViewBindingAdaptersKt;
import com.briletec.ui.controls.ProgressView;

public class ActivityPuzzleHistoryBindingImpl extends ActivityPuzzleHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids 4 to 8 are views that are only looked up; slots 0 to 3 hold the root, back image,
        // path image and progress, which carry bindings, giving 9 slots in all.
        sViewsWithIds.put(R.id.top_shadow, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.frame, 6);
        sViewsWithIds.put(R.id.frame_back, 7);
        sViewsWithIds.put(R.id.btn_back, 8);
    }

    public ActivityPuzzleHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPuzzleHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots map to constructor arguments by position, e.g. slot 8 is the back
        // button, slot 1 the back image and slot 4 the top shadow.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[8]
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (ProgressView) bindings[3]
            , (NestedScrollView) bindings[5]
            , (View) bindings[4]
            );
        // The tags on the bound views are cleared before setRootTag stores this binding on the
        // root.
        this.coordinator.setTag(null);
        this.ivBack.setTag(null);
        this.ivPath.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the initial pass. Because executeBindings tests 0x3, this flag alone
                // makes the first pass read mModel, even if setModel was never called.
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
        // 3 is the id of the "model" variable
        if (3 == variableId) {
            setModel((PuzzleHistoryPathViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PuzzleHistoryPathViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps any flag that is already pending, e.g. 0x2 from the constructor plus 0x1
            // gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Id 3 matches the id that setVariable checks, so observers of the model property hear of
        // the change.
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
            // Copying and zeroing in one locked step means a setModel call during this pass sets a
            // fresh flag and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all four views get values from the same model, even if mModel
        // is replaced while the pass runs.
        PuzzleHistoryPathViewModel model = mModel;
        ColorDrawable modelBackgroundGetValue = null;
        Drawable modelBackImageGetValue = null;
        Drawable modelPathImageGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three values stay null, so the adapters below receive null
                // drawables.
                if (model != null) {
                    // read model.background
                    modelBackgroundGetValue = model.getBackground();
                    // read model.getBackImage()
                    modelBackImageGetValue = model.getBackImage();
                    // read model.getPathImage()
                    modelPathImageGetValue = model.getPathImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same background value is applied to both the coordinator and the progress view.
            ViewBindingAdapter.setBackground(this.coordinator, modelBackgroundGetValue);
            ImageViewBindingAdaptersKt.setImageViewResource(this.ivBack, modelBackImageGetValue);
            ImageViewBindingAdaptersKt.setImageViewResource(this.ivPath, modelPathImageGetValue);
            ViewBindingAdapter.setBackground(this.progress, modelBackgroundGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

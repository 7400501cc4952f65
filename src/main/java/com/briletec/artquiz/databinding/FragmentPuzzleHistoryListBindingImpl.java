/*
 * Connects the puzzle history list layout to a PuzzleHistoryListViewModel in one direction only,
 * from model to views. setModel and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings then reads the model's items, header and music flag and hands them to the music
 * button and the list. Nothing flows back from the views, so both dirty bits lead to the same
 * update.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.PuzzleHistoryListViewModel;

@SuppressWarnings("unchecked")
public class FragmentPuzzleHistoryListBindingImpl extends FragmentPuzzleHistoryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slots 3 to 9 of the 10-entry bindings array are views referenced by id only. Slots 0 to
        // 2 are the coordinator, the music button and the list, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.v_over, 7);
        sViewsWithIds.put(R.id.iv_empty, 8);
        sViewsWithIds.put(R.id.tv_message, 9);
    }


    /**
     * -1 marks everything pending until invalidateAll sets the value to 0x2; bit 0x1 means a new
     * model.
     */
    private long mDirtyFlags = -1L;

    public FragmentPuzzleHistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: one past the highest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentPuzzleHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.view.View) bindings[7]
        );
        this.btnMusic.setTag(null);
        this.coordinator.setTag(null);
        this.rvItems.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the button and the list get values even if setModel is
        // never called; with no model, these are the defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which replaces any pending 0x1; the 0x3 test in executeBindings covers
            // both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is model. Other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.PuzzleHistoryListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.PuzzleHistoryListViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Marks a new model, then notifies property 3 and requests a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change made during binding schedules
            // a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object modelHeader = null;
        PuzzleHistoryListViewModel model = mModel;
        java.util.List<com.briletec.artquiz.viewmodels.PuzzleHistoryViewModel> modelItems = null;
        boolean modelMusicOn = false;

        // With no model, items and header stay null and musicOn stays false, so the button is
        // deactivated and the list receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.items
                    modelItems = model.getItems();
                    // read model.musicOn
                    modelMusicOn = model.getMusicOn();
                    // read model.header
                    modelHeader = model.getHeader();
                }
        }
        // setModel (0x1) and invalidateAll (0x2) both pass this mask. For example, 0x2 & 0x3 = 2,
        // which is nonzero, so a full invalidation refreshes the same two bindings.
        if ((dirtyFlags & 0x3L) != 0) {

            com.briletec.databinding.ViewBindingAdaptersKt.setActivated(this.btnMusic, modelMusicOn);
            // The items and the header go to the list together, with null as the last argument.
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItemsAsync(this.rvItems, modelItems, modelHeader, null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so property changes inside the model reach the views
        // only after setModel or invalidateAll.
        return false;
    }
}

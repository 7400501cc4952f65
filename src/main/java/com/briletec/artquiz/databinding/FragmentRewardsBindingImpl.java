/*
 * Binds a RewardsViewModel to the rewards screen. The constructor locates six views, and each
 * setModel or invalidateAll call raises a bit in mDirtyFlags and schedules a rebind. When the
 * rebind runs, executeBindings takes and clears the flags, reads the model's header and items, and
 * hands both to the rewards RecyclerView. The flags are only read or written under the object's
 * lock.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.artquiz.R;

public class FragmentRewardsBindingImpl extends FragmentRewardsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by id and go into slots 2 to 5 of the bindings array; slots 0 and
        // 1 hold the coordinator and the list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_empty, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
    }

    public FragmentRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 must exceed the highest slot used, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Only the two views in slots 0 and 1 have their tags cleared; the id-located views keep
        // theirs.
        this.coordinator.setTag(null);
        this.rvRewards.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value of mDirtyFlags with 0x2, so the first pass
        // runs even if setModel is never called.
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
        // Only variable id 3 is accepted, and its value must be a RewardsViewModel or null, else
        // the cast throws; any other id returns false.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.RewardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.RewardsViewModel Model) {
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
        // Copying and clearing the flags in one locked step means a setModel that arrives during
        // the pass sets a fresh bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.artquiz.viewmodels.RewardsViewModel model = mModel;
        java.util.List<com.briletec.artquiz.model.AchievementModel> modelItems = null;
        com.briletec.artquiz.viewmodels.RewardsHeaderViewModel modelHeader = null;

        // The mask 0x3 matches the model bit 0x1 and the invalidate bit 0x2. For example, flags
        // 0x1 give 0x1 & 0x3 = 1, so the header and items are read. With a null model both stay
        // null and are still passed on.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.items
                    modelItems = model.getItems();
                    // read model.header
                    modelHeader = model.getHeader();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setHeader(this.rvRewards, modelHeader);
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItems(this.rvRewards, modelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

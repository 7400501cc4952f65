/*
 * Implements the hints info dialog binding; the recycler list is the only view driven by data.
 * setModel sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings clears the flags under
 * the lock, reads items and footer from the model, and passes both to setItemsAsync for rvItems.
 * There is no listener writing back, so data flows only from the model to the views.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class DialogHintsInfoBindingImpl extends DialogHintsInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id: content 2, tv_title 3, progress_view 4, btn_ok 5. Slots 0 and 1 (the
        // root and rvItems) are found by their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.progress_view, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
    }

    public DialogHintsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogHintsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.briletec.artquiz.controls.GradientButton) bindings[5]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.briletec.ui.controls.ProgressView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // Only the root and rvItems were located by tag, so only their tags are cleared.
        this.coordinator.setTag(null);
        this.rvItems.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here every check uses the 0x3 mask, so 0x2 from invalidateAll and 0x1 from
                // setModel trigger the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones flag value, or any bit left by setModel or invalidateAll, keeps
            // this true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the model; any other id reports false.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.HintsInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.HintsInfoViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so nothing is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.briletec.artquiz.viewmodels.HintInfoViewModel> modelItems = null;
        com.briletec.artquiz.viewmodels.HintsInfoViewModel model = mModel;
        com.briletec.artquiz.viewmodels.HintInfoFooterViewModel modelFooter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both items and footer null, and those nulls are passed to
                // the adapter.
                if (model != null) {
                    // read model.items
                    modelItems = model.getItems();
                    // read model.footer
                    modelFooter = model.getFooter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Items and footer go to the adapter in a single call, and the null third argument is
            // passed through unchanged.
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItemsAsync(this.rvItems, modelItems, null, modelFooter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for the previews layout: it feeds the model's item list into the ViewPager2.
 * Only two flag bits exist: one for a new model and one for a full refresh. The model's items are
 * read as a plain List, not observed. So edits inside the model reach the pager only through
 * another setModel or invalidateAll call. The other views are located by id but get no updates.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.artquiz.R;

public class ActivityPreviewsBindingImpl extends ActivityPreviewsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views btn_left, btn_right and btn_back sit in slots 2 to 4; slot 0 is the root and
     * slot 1 is the pager.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_left, 2);
        sViewsWithIds.put(R.id.btn_right, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
    }

    public ActivityPreviewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, pager and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange never sees a registered slot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // The root and the pager were found by their tags, so both tags are cleared.
        this.coordinator.setTag(null);
        this.viewpager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full refresh; the 0x3 mask in executeBindings includes it,
                // so the items are pushed again.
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
        // Only variable id 3 is accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.PreviewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.PreviewsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0 marks a new model; it replaces nothing else, it only ORs in its bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 3 has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and resets the flags in one locked step, so a setModel that arrives during the
        // pass schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // model
        com.briletec.artquiz.viewmodels.PreviewsViewModel model = mModel;
        // model.items
        java.util.List modelItems = null;

        // 0x3 is flag 0 (model) or flag 1 (full refresh); either one re-reads the items.
        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null model, modelItems stays null and null is passed to the adapter.
                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }




                // Same mask as the enclosing check, so this branch always runs once the outer one
                // does.
                if ((dirtyFlags & 0x3L) != 0) {

                    com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItems(this.viewpager, modelItems);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

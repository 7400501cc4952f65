/*
 * Binds dialog_faberges: it finds ten views and, on each binding pass, hands the model's items,
 * header and footer to setItemsAsync for rvItems. setModel and invalidateAll set dirty bits and
 * request a rebind. executeBindings takes and clears those bits under the lock, then reads the
 * three model getters once. rvItems is the only view bound here; the others keep what the layout
 * defines.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class DialogFabergesBindingImpl extends DialogFabergesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight views are found by id, in slots 2 to 9. Slot 0 is the root coordinator and slot 1
        // is rvItems, both found by binding tag, making 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.header_content, 3);
        sViewsWithIds.put(R.id.iv_header, 4);
        sViewsWithIds.put(R.id.status_space, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.frame_close, 7);
        sViewsWithIds.put(R.id.btn_close, 8);
        sViewsWithIds.put(R.id.progress_view, 9);
    }

    public DialogFabergesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogFabergesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.briletec.ui.controls.ProgressView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        // Clears the binding tags of the two tagged views now that mapBindings has found them.
        this.coordinator.setTag(null);
        this.rvItems.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit. Combined with the 0x3 mask in executeBindings, it forces
                // rvItems to be refilled even when no model is set.
                mDirtyFlags = 2;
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

    /**
     * Only variable id 3 is handled; its value must be a FabergesViewModel or the cast throws.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.FabergesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the bit is set, so the scheduled pass sees it.
     * notifyPropertyChanged(3) reports the change of the model property.
     */
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.FabergesViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No fields are observed, so changes inside the model reach rvItems only when setModel or
     * invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setModel during the pass schedules a
            // new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.artquiz.viewmodels.FabergeHeaderViewModel modelHeader = null;
        java.util.List<com.briletec.artquiz.viewmodels.FabergeViewModel> modelItems = null;
        java.lang.Object modelFooter = null;
        com.briletec.artquiz.viewmodels.FabergesViewModel Model = mModel;

        // With a null model all three values stay null and are still passed on, so rvItems is
        // updated with null items, header and footer.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read Model.footer
                    modelFooter = Model.getFooter();
                    // read Model.items
                    modelItems = Model.getItems();
                    // read Model.header
                    modelHeader = Model.getHeader();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever either bit is set, so each setModel call passes the list, header and
            // footer again, even when it is the same model.
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItemsAsync(this.rvItems, modelItems, modelHeader, modelFooter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

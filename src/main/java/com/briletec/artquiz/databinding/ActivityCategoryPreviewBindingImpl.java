/*
 * Binds the category preview layout. A static id table and mapBindings resolve nine views into an
 * array, and the private constructor hands them to the parent in field order. A two-bit dirty mask
 * links setModel and invalidateAll to executeBindings. Each of those two methods sets a bit and
 * requests a rebind. executeBindings later snapshots and clears the mask, reads model.getItems()
 * and passes the list to the ViewPager2 through setItemsAsync. Nothing inside the model is
 * observed, so the pager changes only when setModel or invalidateAll runs again.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class ActivityCategoryPreviewBindingImpl extends ActivityCategoryPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to array slots for views that are located by id. Slots 0 and 1 (coordinator and
        // viewPager) are found through their tags, which is why only those two have their tags
        // cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_header, 2);
        sViewsWithIds.put(R.id.iv_header, 3);
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_descr, 6);
        sViewsWithIds.put(R.id.btn_buy, 7);
        sViewsWithIds.put(R.id.iv_progress, 8);
    }

    public ActivityCategoryPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: slots 0 through 8, where 8 is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCategoryPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange, which observes nothing. Each cast follows the
        // id table; for example, R.id.appbar maps to 4, so appbar is bindings[4].
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.briletec.artquiz.controls.GradientButton) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, so they no longer carry the
        // lookup markers.
        this.coordinator.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // The initial invalidateAll sets bit 0x2, so the first executeBindings runs its update
        // even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits. This is harmless because executeBindings
                // tests 0x3, so either bit alone causes the full update.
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
        // Any variable id other than 3 returns false, telling the caller that this layout has no
        // such variable.
        boolean variableSet = true;
        // 3 is the binding id of the "model" variable
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.CategoryPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.CategoryPreviewViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. executeBindings treats it the same as the 0x2
            // bit.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 3 that setVariable accepts, so property listeners and variable lookups
        // agree.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable field is registered; changes inside the model never
        // set dirty bits.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the mask under the lock. A setModel that arrives during binding then
        // sets fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.artquiz.viewmodels.CategoryPreviewViewModel model = mModel;
        java.util.List modelItems = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelItems null, and that null is still passed to the pager.
                if (model != null) {
                    // read model.items
                    modelItems = model.getItems();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two trailing nulls fill the adapter's remaining parameters.
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItemsAsync(this.viewPager, modelItems, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

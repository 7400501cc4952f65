/*
 * Binds an AppViewModel to a row with one image and two text views. The public constructor maps
 * the inflated tree into a four-slot view array, hands three slots to ItemAppBinding and marks
 * everything dirty. setModel or setVariable stores the model, sets a dirty bit and requests a
 * rebind. executeBindings later reads image, title and description from the model and pushes them
 * into the views. mDirtyFlags is the state shared by these methods, and each access to it is
 * guarded by synchronizing on this.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAppBindingImpl extends ItemAppBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Number of Data Bindings
    private static final int NUM_BINDS = 0;

    // Dirty Flags
    private long mDirtyFlags = -1L;


    public ItemAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root ConstraintLayout, 1 the image view, 2 tvName
        // and 3 tvDescr, as the casts in the private constructor show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, NUM_BINDS, (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // mapBindings found these views through their tags, so once they are stored in fields the
        // tags are reset to null.
        this.ivImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescr.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings pass even if no model is ever set, which leaves both
        // texts and the image with null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so the model bit is dropped, but 0x2 alone
                // still passes the 0x3 mask in executeBindings.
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
        // 3 is the id of the model variable, the same id passed to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.AppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.AppViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of the @Bindable model property. requestRebind
        // schedules executeBindings rather than touching views here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // NUM_BINDS is 0 and nothing calls updateRegistration, so no field change can ever dirty
        // this binding.
        return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setModel that lands during the
            // view updates then sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImage = null;
        java.lang.String modelTitle = null;
        com.briletec.artquiz.viewmodels.AppViewModel model = mModel;
        java.lang.String modelDescr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three strings stay null, so both text views are cleared
                // and the image adapter receives null.
                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.descr
                    modelDescr = model.getDescr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the image argument is supplied. The trailing nulls are the adapter's other
            // parameters, which this layout does not set.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivImage, modelImage, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescr, modelDescr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

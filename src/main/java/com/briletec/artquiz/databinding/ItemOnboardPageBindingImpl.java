/*
 * Keeps an onboarding page layout in step with an OnboardPageViewModel: an image view and two text
 * views are filled from the model's observable image, title and description fields. setModel
 * stores the model and marks it dirty. Each field listener marks a single bit when one observable
 * changes. executeBindings later reads the dirty bits, re-registers listeners on the fields it
 * reads and pushes only the affected values into the views. Reads and writes of mDirtyFlags happen
 * under the instance lock, so changes from other threads are merged until the next binding pass.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class ItemOnboardPageBindingImpl extends ItemOnboardPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline has no binding expression, so it is found by its id and placed in slot 4
        // of the bindings array that the private constructor unpacks.
        sViewsWithIds.put(R.id.guideline, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOnboardPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOnboardPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can listen to. onFieldChange and
        // executeBindings use slots 0, 1 and 2 for image, title and description.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescr.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This replaces the flags with bit 4 (0x10) rather than ORing it in. That bit is inside every
     * mask in executeBindings, so the next pass re-reads image, title and description together,
     * even before any model is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
     * Only variable id 3 is accepted, the same id setModel reports through notifyPropertyChanged.
     * Any other id returns false and changes nothing, and a value of the wrong type fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.OnboardPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 3 (0x8) is part of all three masks in executeBindings, so a new model, null included,
     * makes every view re-read. The updateRegistration calls there then move the listeners from
     * the old model's fields to the new ones.
     */
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.OnboardPageViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelDescr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescr(androidx.databinding.ObservableField<java.lang.String> ModelDescr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock. A change that arrives while views are being
     * written therefore sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleGet = null;
        com.briletec.artquiz.viewmodels.OnboardPageViewModel model = mModel;
        java.lang.String modelDescrGet = null;
        android.graphics.drawable.Drawable modelImageGet = null;

        // Each inner mask pairs one field bit with the model bit 0x8 and the full-rebind bit 0x10.
        // Example: only the title changes, so the flags are 0x2. Then 0x2 & 0x19 and 0x2 & 0x1c
        // are 0, while 0x2 & 0x1a is 0x2, so only the title is read and only tvTitle is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                        // read model.image
                        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelImage = (model != null) ? model.getImage() : null;
                        // Registering at slot 0 routes later image changes to case 0 of
                        // onFieldChange. When the model or its field is null, modelImageGet stays
                        // null and the image adapter receives null.
                        updateRegistration(0, modelImage);
                        if (modelImage != null) {
                            modelImageGet = modelImage.get();
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                        // read model.title
                        androidx.databinding.ObservableField<java.lang.String> modelTitle = (model != null) ? model.getTitle() : null;
                        updateRegistration(1, modelTitle);
                        if (modelTitle != null) {
                            modelTitleGet = modelTitle.get();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                        // read model.descr
                        androidx.databinding.ObservableField<java.lang.String> modelDescr = (model != null) ? model.getDescr() : null;
                        updateRegistration(2, modelDescr);
                        if (modelDescr != null) {
                            modelDescrGet = modelDescr.get();
                        }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivImage, modelImageGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescr, modelDescrGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.image
        flag 1 (0x2L): model.title
        flag 2 (0x4L): model.descr
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}

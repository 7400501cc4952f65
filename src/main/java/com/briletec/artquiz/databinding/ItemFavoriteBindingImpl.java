/*
 * Binds a FavoriteViewModel to a layout that holds a painting image and a like check box. It
 * tracks what needs refreshing in a bit mask, mDirtyFlags. setModel, invalidateAll and the
 * observable-field callbacks set bits and request a rebind. executeBindings then takes and clears
 * the mask under the object's lock, re-reads only the fields whose bits are set, re-registers
 * change listeners on them and pushes the values to the views. The check box also writes back: its
 * change listener copies its state into model.isChecked, which fires the slot-2 field callback and
 * so flows back through executeBindings.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFavoriteBindingImpl extends ItemFavoriteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ivLikeandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.isChecked
            //         is model.isChecked.set((boolean) ivLikeChecked)
            boolean ivLikeChecked = ivLike.isChecked();
            // model
            com.briletec.artquiz.viewmodels.FavoriteViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.isChecked
            androidx.databinding.ObservableField<java.lang.Boolean> modelIsChecked = null;
            // model.isChecked.set((boolean) ivLikeChecked)
            boolean modelIsCheckedSet = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelIsChecked = model.isChecked();
                if (modelIsChecked != null) {
                    // read model.isChecked.set((boolean) ivLikeChecked)
                    modelIsCheckedSet = ivLikeChecked;
                    // The field holds a boxed Boolean, so the primitive is boxed before it is set.
                    modelIsChecked.set((modelIsCheckedSet) ? (java.lang.Boolean) (true) : ((java.lang.Boolean) (false)));
                }
            }
        }
    };
    /**
     * Bit meanings are 0x1 onItemClick, 0x2 painting, 0x4 isChecked, 0x8 a new model and 0x10 a
     * full refresh. Reads and writes go through synchronized(this) because change callbacks and
     * executeBindings both touch the mask.
     */
    private long mDirtyFlags = -1L;

    public ItemFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three view slots: index 0 is the root ConstraintLayout, 1 is the
        // painting image and 2 is the like box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here is the number of observable-field slots, which matches cases 0 to 2 in
        // onFieldChange and the three updateRegistration calls.
        super(bindingComponent, root, 3
            , (com.briletec.artquiz.controls.LikeCheckBox) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.ivLike.setTag(null);
        this.ivPainting.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass must bind everything and attach the check box listener, so construction
        // ends by marking a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. It works because every mask in executeBindings
                // includes 0x10, and 0x10 is the only bit that attaches the check box listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The mask reads zero again once executeBindings has
            // taken it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the model variable. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.FavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.FavoriteViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is in all three masks (0x19, 0x1a and 0x1c), so a new model re-reads every
            // field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is onItemClick, 1 is painting
        // and 2 is isChecked. It returns true only when a bit was marked.
        switch (localFieldId) {
            case 0 :
                return onChangeModelOnItemClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 1 :
                return onChangeModelPainting((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeModelIsChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelOnItemClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnItemClick, int fieldId) {
        // fieldId 0 is the notice an ObservableField sends when its value is set. Other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPainting(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelPainting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsChecked(androidx.databinding.ObservableField<java.lang.Boolean> ModelIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives during the pass then
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        boolean modelIsCheckedGet = false;
        // model
        com.briletec.artquiz.viewmodels.FavoriteViewModel model = mModel;
        // model.onItemClick.get()
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnItemClickGet = null;
        // model.onItemClick
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnItemClick = null;
        // model.paintingWithAnim
        boolean modelPaintingWithAnim = false;
        // model.painting
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelPainting = null;
        // model.isChecked
        androidx.databinding.ObservableField<java.lang.Boolean> modelIsChecked = null;
        // model.painting.get()
        android.graphics.drawable.Drawable modelPaintingGet = null;
        // model.isChecked.get()
        java.lang.Boolean modelIsCheckedGet1 = null;


        // 0x1f covers all five bits, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {



            // 0x19 is a full refresh, a new model, or onItemClick changed. For example, a
            // click-field change sets 0x1 and 0x1 & 0x19 = 0x1, while 0x1 & 0x1a = 0, so the image
            // is left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.onItemClick
                        modelOnItemClick = model.getOnItemClick();
                    }
                    // This runs even when the field is null, so the listener on a previous model's
                    // field is dropped. Later changes arrive as localFieldId 0.
                    updateRegistration(0, modelOnItemClick);


                    if (modelOnItemClick != null) {
                        // read model.onItemClick.get()
                        modelOnItemClickGet = modelOnItemClick.get();
                    }
            }
            // 0x1a is a full refresh, a new model, or painting changed. paintingWithAnim is read
            // only here, so a change to it alone does not refresh the image.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.paintingWithAnim
                        modelPaintingWithAnim = model.getPaintingWithAnim();
                        // read model.painting
                        modelPainting = model.getPainting();
                    }
                    updateRegistration(1, modelPainting);


                    if (modelPainting != null) {
                        // read model.painting.get()
                        modelPaintingGet = modelPainting.get();
                    }
            }
            // 0x1c is a full refresh, a new model, or isChecked changed. An isChecked change sets
            // only 0x4, so only the check box is updated.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.isChecked
                        modelIsChecked = model.isChecked();
                    }
                    updateRegistration(2, modelIsChecked);


                    if (modelIsChecked != null) {
                        // read model.isChecked.get()
                        modelIsCheckedGet1 = modelIsChecked.get();
                    }


                    // read safe_unbox(model.isChecked.get())
                    modelIsCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(modelIsCheckedGet1);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ivLike, modelIsCheckedGet);
        }
        // The listener is set only on a full refresh. It is the same instance each time, so it is
        // not rebuilt when the model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ivLike, null, ivLikeandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes the painting drawable and the animation flag read in the 0x1a block. Both
            // keep their defaults, null and false, when the model or field is null.
            com.briletec.databinding.ImageViewAnimBindingAdaptersKt.setImageAnimated(this.ivPainting, modelPaintingGet, null, null, modelPaintingWithAnim, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Installs the click callback on the painting image. The callback is null when the
            // model or its onItemClick field is null.
            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.ivPainting, modelOnItemClickGet, null);
        }
    }
}

/*
 * Keeps the question item's views in step with a BattleQuestionViewModel whose question, onZoomed,
 * painting and scaleType are ObservableFields. executeBindings reads the parts marked dirty in
 * mDirtyFlags, re-registers a listener on each observable it reads, and pushes the values to the
 * text, zoom and picture views. A later change to a watched field arrives through onFieldChange,
 * which sets only that field's bit, so the next pass touches just the views depending on it.
 * setModel and invalidateAll set bits that refresh everything.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBattleQuestionBindingImpl extends ItemBattleQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBattleQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBattleQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 gives one listener slot per observable: 0 question, 1 onZoomed, 2
        // painting, 3 scaleType. The view slots are 0 root layout, 1 tvQuestion, 2 zoomPicture and
        // 3 ivPicture.
        super(bindingComponent, root, 4
            , (com.briletec.artquiz.battles.presentation.controls.PaintingImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.briletec.artquiz.controls.ZoomView) bindings[2]
            );
        this.ivPicture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvQuestion.setTag(null);
        this.zoomPicture.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes the null-model values to every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone hits all three masks (0x31, 0x3c, 0x32), so every view is rebound.
                mDirtyFlags = 0x20L;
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
        if (3 == variableId) {
            setModel((com.briletec.artquiz.battles.presentation.models.BattleQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.battles.presentation.models.BattleQuestionViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 also sits in every mask, so a new model refreshes all views and moves each
            // listener onto the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the library
        // to request a rebind for the bit just set.
        switch (localFieldId) {
            case 0 :
                return onChangeModelQuestion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelOnZoomed((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 2 :
                return onChangeModelPainting((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeModelScaleType((androidx.databinding.ObservableField<android.widget.ImageView.ScaleType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelQuestion(androidx.databinding.ObservableField<java.lang.String> ModelQuestion, int fieldId) {
        // An ObservableField reports its change with field id 0; any other id is ignored and no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnZoomed(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnZoomed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPainting(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelPainting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelScaleType(androidx.databinding.ObservableField<android.widget.ImageView.ScaleType> ModelScaleType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A field change arriving during binding sets new bits and leads to another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression variables
        com.briletec.artquiz.battles.presentation.models.BattleQuestionViewModel model = mModel;
        // These null and false defaults are what the views receive when the model, or one of its
        // fields, is null.
        boolean modelPaintingWithAnim = false;
        java.lang.String modelQuestionGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelQuestion = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnZoomedGet = null;
        androidx.databinding.ObservableField<android.widget.ImageView.ScaleType> modelScaleType = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelPainting = null;
        android.graphics.drawable.Drawable modelPaintingGet = null;
        android.widget.ImageView.ScaleType modelScaleTypeGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnZoomed = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means question, model or invalidateAll.
            if ((dirtyFlags & 0x31L) != 0) {

                        if (model != null) {
                            // read model.question
                            modelQuestion = model.getQuestion();
                        }
                        // This runs even when model is null. Registering null drops the listener
                        // on the previous model's question field, so its changes stop causing
                        // rebinds.
                        updateRegistration(0, modelQuestion);


                        if (modelQuestion != null) {
                            // read model.question.get()
                            modelQuestionGet = modelQuestion.get();
                        }
            }
            // 0x3c means painting, scaleType, model or invalidateAll. paintingWithAnim is a plain
            // getter with no listener, so a change to it is seen only when one of these bits is
            // set.
            if ((dirtyFlags & 0x3cL) != 0) {


                        if (model != null) {
                            // read model.paintingWithAnim
                            modelPaintingWithAnim = model.getPaintingWithAnim();
                            // read model.painting
                            modelPainting = model.getPainting();
                            // read model.scaleType
                            modelScaleType = model.getScaleType();
                        }
                        updateRegistration(2, modelPainting);
                        updateRegistration(3, modelScaleType);


                        if (modelPainting != null) {
                            // read model.painting.get()
                            modelPaintingGet = modelPainting.get();
                        }
                        if (modelScaleType != null) {
                            // read model.scaleType.get()
                            modelScaleTypeGet = modelScaleType.get();
                        }
            }
            // 0x32 means onZoomed, model or invalidateAll.
            if ((dirtyFlags & 0x32L) != 0) {


                        if (model != null) {
                            // read model.onZoomed
                            modelOnZoomed = model.getOnZoomed();
                        }
                        updateRegistration(1, modelOnZoomed);


                        if (modelOnZoomed != null) {
                            // read model.onZoomed.get()
                            modelOnZoomedGet = modelOnZoomed.get();
                        }
            }
        }
        // For example, when painting changes the flags become 0x4. 0x4 & 0x3c is non-zero while
        // 0x4 & 0x31 and 0x4 & 0x32 are zero, so only ivPicture is rebound.
        if ((dirtyFlags & 0x3cL) != 0) {

            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setImageAnimatedAndStartAnim(this.ivPicture, modelPaintingGet, modelScaleTypeGet, modelPaintingWithAnim, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestion, modelQuestionGet);
            // Receives the same question string as the text view, so it runs whenever the question
            // or the model changes.
            com.briletec.artquiz.controls.ZoomViewKt.setZoomViewCleanById(this.zoomPicture, modelQuestionGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.briletec.artquiz.controls.ZoomViewKt.setZoomViewOnZoomed(this.zoomPicture, modelOnZoomedGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.question
        flag 1 (0x2L): model.onZoomed
        flag 2 (0x4L): model.painting
        flag 3 (0x8L): model.scaleType
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}

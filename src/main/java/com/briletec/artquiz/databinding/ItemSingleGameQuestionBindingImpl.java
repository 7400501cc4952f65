package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.artquiz.R;

/**
 * Binds item_single_game_question to a SingleGameQuestionViewModel: the question text and the zoomable picture with its scale type.
 */
public class ItemSingleGameQuestionBindingImpl extends ItemSingleGameQuestionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSingleGameQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSingleGameQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.briletec.artquiz.controls.ZoomView) bindings[3]
            );
        this.ivPicture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvQuestion.setTag(null);
        this.zoomPicture.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setModel((com.briletec.artquiz.viewmodels.SingleGameQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.SingleGameQuestionViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelQuestion(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeModelPicture(((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object), fieldId);
            case 2 :
                return onChangeModelScaleType(((androidx.databinding.ObservableField<android.widget.ImageView.ScaleType>) object), fieldId);
            case 3 :
                return onChangeModelOnZoomed(((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeModelQuestion(androidx.databinding.ObservableField<java.lang.String> ModelQuestion, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPicture(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelPicture, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelScaleType(androidx.databinding.ObservableField<android.widget.ImageView.ScaleType> ModelScaleType, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnZoomed(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnZoomed, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelQuestion = null;
        java.lang.String modelQuestionGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelPicture = null;
        android.graphics.drawable.Drawable modelPictureGet = null;
        androidx.databinding.ObservableField<android.widget.ImageView.ScaleType> modelScaleType = null;
        android.widget.ImageView.ScaleType modelScaleTypeGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnZoomed = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnZoomedGet = null;
        boolean modelPictureWithAnim = false;
        com.briletec.artquiz.viewmodels.SingleGameQuestionViewModel model = mModel;

        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                    if (model != null) {
                        // read model.question
                        modelQuestion = model.getQuestion();
                    }
                    updateRegistration(0, modelQuestion);

                    if (modelQuestion != null) {
                        // read model.question.get()
                        modelQuestionGet = modelQuestion.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (model != null) {
                        // read model.picture
                        modelPicture = model.getPicture();
                    }
                    updateRegistration(1, modelPicture);

                    if (modelPicture != null) {
                        // read model.picture.get()
                        modelPictureGet = modelPicture.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (model != null) {
                        // read model.scaleType
                        modelScaleType = model.getScaleType();
                    }
                    updateRegistration(2, modelScaleType);

                    if (modelScaleType != null) {
                        // read model.scaleType.get()
                        modelScaleTypeGet = modelScaleType.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (model != null) {
                        // read model.onZoomed
                        modelOnZoomed = model.getOnZoomed();
                    }
                    updateRegistration(3, modelOnZoomed);

                    if (modelOnZoomed != null) {
                        // read model.onZoomed.get()
                        modelOnZoomedGet = modelOnZoomed.get();
                    }
            }
            {
                    if (model != null) {
                        // read model.pictureWithAnim
                        modelPictureWithAnim = model.getPictureWithAnim();
                    }
            }
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // picture, scaleType
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setImageAnimatedAndStartAnim(this.ivPicture, modelPictureGet, modelScaleTypeGet, modelPictureWithAnim, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // question
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestion, modelQuestionGet);
            com.briletec.artquiz.controls.ZoomViewKt.setZoomViewCleanById(this.zoomPicture, modelQuestionGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // onZoomed
            com.briletec.artquiz.controls.ZoomViewKt.setZoomViewOnZoomed(this.zoomPicture, modelOnZoomedGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.question
        flag 1 (0x2L): model.picture
        flag 2 (0x4L): model.scaleType
        flag 3 (0x8L): model.onZoomed
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}

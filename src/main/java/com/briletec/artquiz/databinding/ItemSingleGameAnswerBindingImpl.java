/*
 * Keeps a tap handler, a background image and an answer text in step with a
 * SingleGameAnswerViewModel whose five ObservableFields each own one dirty bit. executeBindings
 * registers a listener on each field it reads. A later change to a field reaches onFieldChange
 * with that field's slot 0 to 4, which sets the matching bit, and the base class then schedules a
 * rebind. setModel sets 0x20 and invalidateAll sets 0x40, and each of these selects every group.
 * Only the groups whose bits are set are re-read and re-applied, so a new answer text does not
 * replay the background fade.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSingleGameAnswerBindingImpl extends ItemSingleGameAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView2;

    public ItemSingleGameAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views are collected: the root FrameLayout at index 0, the image at 1 and the
        // text at 2. They have no IDs, so they are kept only in private fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSingleGameAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 reserves listener slots 0 to 4, which are used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 belongs to every group mask (0x61, 0x62, 0x64, 0x68, 0x70), so this
                // assignment rebinds all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 3 returns false.
        boolean variableSet = true;
        // 3 is the id of the "model" variable
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.SingleGameAnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.SingleGameAnswerViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 is also in every mask, so after a new model each group re-reads its field and
            // moves its listener to the new model's field.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 onItemClick, 1
        // answer, 2 background, 3 hasBackground, 4 textColor. Changing one side without the other
        // would set the wrong bit.
        switch (localFieldId) {
            case 0 :
                return onChangeModelOnItemClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 1 :
                return onChangeModelAnswer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeModelHasBackground((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelOnItemClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnItemClick, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports. Any other id
        // returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAnswer(androidx.databinding.ObservableField<java.lang.String> ModelAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasBackground(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTextColor(androidx.databinding.ObservableField<java.lang.Integer> ModelTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a field change during this pass sets
        // a new bit and brings another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.artquiz.viewmodels.SingleGameAnswerViewModel model = mModel;
        java.lang.String modelAnswer = null;
        android.graphics.drawable.Drawable modelBackgroundGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelTextColor = null;
        androidx.databinding.ObservableField<java.lang.String> modelAnswer1 = null;
        java.lang.Boolean modelHasBackgroundGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnItemClickGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelBackground = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnItemClick1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasBackground = null;
        java.lang.Integer modelTextColorGet = null;

        // 0x7f is the union of all seven bits, so this block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x1, 0x20 and 0x40, meaning the click field changed, the model was replaced,
            // or everything was invalidated. For example, an answer change leaves dirty at 0x2, so
            // only the 0x62 group runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.onItemClick
                        modelOnItemClick1 = model.getOnItemClick();
                    }
                    // updateRegistration moves slot 0's listener from any earlier field to this
                    // one. When the model is null it receives null, and the slot then listens to
                    // nothing.
                    updateRegistration(0, modelOnItemClick1);


                    // A missing field leaves the value null, and that null is then passed to the
                    // adapter.
                    if (modelOnItemClick1 != null) {
                        // read model.onItemClick.get()
                        modelOnItemClickGet = modelOnItemClick1.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.answer
                        modelAnswer1 = model.getAnswer();
                    }
                    updateRegistration(1, modelAnswer1);


                    if (modelAnswer1 != null) {
                        // read model.answer.get()
                        modelAnswer = modelAnswer1.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.background
                        modelBackground = model.getBackground();
                    }
                    updateRegistration(2, modelBackground);


                    if (modelBackground != null) {
                        // read model.background.get()
                        modelBackgroundGet = modelBackground.get();
                    }
            }
            // hasBackground is a boxed Boolean, so it may reach setFadeVisibility as null when the
            // model or its field is absent.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.hasBackground
                        modelHasBackground = model.getHasBackground();
                    }
                    updateRegistration(3, modelHasBackground);


                    if (modelHasBackground != null) {
                        // read model.hasBackground.get()
                        modelHasBackgroundGet = modelHasBackground.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.textColor
                        modelTextColor = model.getTextColor();
                    }
                    updateRegistration(4, modelTextColor);


                    if (modelTextColor != null) {
                        // read model.textColor.get()
                        modelTextColorGet = modelTextColor.get();
                    }
            }
        }
        // Each apply block uses the same mask as its read block, so a view is set only from a
        // value read in this pass. Locals of skipped groups stay null and are never applied.
        if ((dirtyFlags & 0x61L) != 0) {

            // The tap delay is passed as null, so the default delay applies.
            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.mboundView0, modelOnItemClickGet, (java.lang.Long)null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The drawable read from model.background goes to the image, and it may be null.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.mboundView1, modelBackgroundGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The fade visibility of the image follows hasBackground, and the call passes the
            // fixed value 200L among its arguments.
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(this.mboundView1, modelHasBackgroundGet, null, 200L, null, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelAnswer);
        }
        // The color is a boxed Integer, so it may be null when the model or its textColor field is
        // absent.
        if ((dirtyFlags & 0x70L) != 0) {

            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setFadeTextColor(this.mboundView2, modelTextColorGet, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.onItemClick
        flag 1 (0x2L): model.answer
        flag 2 (0x4L): model.background
        flag 3 (0x8L): model.hasBackground
        flag 4 (0x10L): model.textColor
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}

/*
 * Keeps the invite-error dialog's views in step with an InviteErrorViewModel, whose nine
 * observable fields supply two button texts, a title, a description, two visibility flags and
 * three tap actions. Each field owns one bit of mDirtyFlags (0x1 up to 0x100), the model reference
 * owns 0x200 and a full refresh owns 0x400. setModel, invalidateAll and the field listeners only
 * set bits and ask for a rebind. executeBindings then takes and clears the bits under this
 * object's lock, re-reads and re-registers only the fields whose masks match, and writes each
 * affected view.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class DialogInviteErrorBindingImpl extends DialogInviteErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the image view is found by its id, and it lands in slot 5 of the bindings array; slots
     * 0 to 4 hold the views that carry binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 5);
    }

    /**
     * mapBindings walks the inflated tree once and returns a six-slot array, one entry per bound
     * or id-located view; the private constructor then casts each slot to its view type.
     */
    public DialogInviteErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogInviteErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding can listen to, matching local field
        // ids 0 to 8 in onFieldChange; the casts must follow the slot order that mapBindings
        // produced, for example bindings[0] is the shadow layout.
        super(bindingComponent, root, 9
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Each of the five bound views has its tag cleared once it is held in a field; the image
        // view is not touched here.
        this.btnCancel.setTag(null);
        this.btnWait.setTag(null);
        this.shadow.setTag(null);
        this.tvDescr.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag records this binding on the root view, so a later lookup on the root finds
        // this same instance.
        setRootTag(root);
        // Starting with the refresh bit means the first pass writes every view, even when no model
        // has been set and every value falls back to null or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
     * Variable id 3 is the model and goes through setModel, so its dirty bit and notification
     * happen; any other id leaves the binding unchanged and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.InviteErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no equality check, so passing the same model again still sets bit 0x200, and every
     * field is re-read and its listener re-registered on the next pass.
     */
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.InviteErrorViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners on this binding that variable 3 changed, before the rebind is requested.
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings instead of running it, so several marks made
        // before the pass runs are applied together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelWaitText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelDescr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelHasWait((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelOnOutsideClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 4 :
                return onChangeModelCancelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelOnWaitClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 7 :
                return onChangeModelHasDescr((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeModelOnCancelClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed, which is what an ObservableField reports when
     * its value is set. Only then is bit 0x1 marked and true returned, so that a rebind follows.
     * Each handler below repeats this shape with its own bit, doubling from 0x2 up to 0x100.
     */
    private boolean onChangeModelWaitText(androidx.databinding.ObservableField<java.lang.String> ModelWaitText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescr(androidx.databinding.ObservableField<java.lang.String> ModelDescr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only whether btnWait is present; it is separate from the text bit 0x1, so a
     * visibility change does not rewrite the button text.
     */
    private boolean onChangeModelHasWait(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasWait, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnOutsideClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnOutsideClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCancelText(androidx.databinding.ObservableField<java.lang.String> ModelCancelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnWaitClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnWaitClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasDescr(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasDescr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is the highest field bit; together with 0x200 and 0x400 it forms the mask 0x700
     * used for btnCancel's tap action.
     */
    private boolean onChangeModelOnCancelClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnCancelClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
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
        // Every local starts as null or false. A value whose read block is skipped is never
        // written, because each view write below uses the same mask as its read.
        java.lang.String modelWaitTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelCancelText = null;
        java.lang.String modelCancelTextGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnWaitClick = null;
        boolean modelHasWaitGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        kotlin.jvm.functions.Function0 modelOnOutsideClickGet = null;
        kotlin.jvm.functions.Function0 modelOnCancelClickGet = null;
        boolean modelHasDescrGet = false;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnCancelClick = null;
        java.lang.String modelDescrGet = null;
        // Reading mModel once into a local gives the whole pass one model, even if setModel is
        // called meanwhile.
        com.briletec.artquiz.viewmodels.InviteErrorViewModel model = mModel;
        java.lang.String modelTitleGet = null;
        kotlin.jvm.functions.Function0 modelOnWaitClickGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnOutsideClick = null;
        androidx.databinding.ObservableField<java.lang.String> modelWaitText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasDescr = null;
        androidx.databinding.ObservableField<java.lang.String> modelDescr = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasWait = null;

        // 0x7ff covers all eleven bits, 0x1 through 0x400; when the copy is zero, nothing is read
        // and no write mask below matches.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Mask 0x601 combines refresh 0x400, model 0x200 and waitText 0x1. After setModel
            // alone the copy is 0x200, and 0x200 & 0x601 = 0x200, so this block and all eight like
            // it run. After only waitText changes, the copy is 0x1 and only this block and its
            // write run.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (model != null) {
                        // read model.waitText
                        modelWaitText = model.getWaitText();
                    }
                    // updateRegistration runs even when the field is null. This drops a listener
                    // left on the previous model's field in slot 0 and watches the current field,
                    // if there is one.
                    updateRegistration(0, modelWaitText);


                    // A null model or a null field leaves the text null.
                    if (modelWaitText != null) {
                        // read model.waitText.get()
                        modelWaitTextGet = modelWaitText.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (model != null) {
                        // read model.descr
                        modelDescr = model.getDescr();
                    }
                    updateRegistration(1, modelDescr);


                    if (modelDescr != null) {
                        // read model.descr.get()
                        modelDescrGet = modelDescr.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (model != null) {
                        // read model.hasWait
                        modelHasWait = model.getHasWait();
                    }
                    updateRegistration(2, modelHasWait);


                    // safeUnbox turns a null Boolean into false instead of throwing.
                    if (modelHasWait != null) {
                        // read model.hasWait.get()
                        modelHasWaitGet = ViewDataBinding.safeUnbox(modelHasWait.get());
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (model != null) {
                        // read model.onOutsideClick
                        modelOnOutsideClick = model.getOnOutsideClick();
                    }
                    // Slot 3 here must match case 3 in onFieldChange; a mismatch would mark the
                    // wrong bit and refresh the wrong view.
                    updateRegistration(3, modelOnOutsideClick);


                    if (modelOnOutsideClick != null) {
                        // read model.onOutsideClick.get()
                        modelOnOutsideClickGet = modelOnOutsideClick.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (model != null) {
                        // read model.cancelText
                        modelCancelText = model.getCancelText();
                    }
                    updateRegistration(4, modelCancelText);


                    if (modelCancelText != null) {
                        // read model.cancelText.get()
                        modelCancelTextGet = modelCancelText.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    updateRegistration(5, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (model != null) {
                        // read model.onWaitClick
                        modelOnWaitClick = model.getOnWaitClick();
                    }
                    updateRegistration(6, modelOnWaitClick);


                    if (modelOnWaitClick != null) {
                        // read model.onWaitClick.get()
                        modelOnWaitClickGet = modelOnWaitClick.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (model != null) {
                        // read model.hasDescr
                        modelHasDescr = model.getHasDescr();
                    }
                    updateRegistration(7, modelHasDescr);


                    if (modelHasDescr != null) {
                        // read model.hasDescr.get()
                        modelHasDescrGet = ViewDataBinding.safeUnbox(modelHasDescr.get());
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (model != null) {
                        // read model.onCancelClick
                        modelOnCancelClick = model.getOnCancelClick();
                    }
                    updateRegistration(8, modelOnCancelClick);


                    if (modelOnCancelClick != null) {
                        // read model.onCancelClick.get()
                        modelOnCancelClickGet = modelOnCancelClick.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x610L) != 0) {

            // Each write reuses the mask of its read block, so a view is touched only when its own
            // field, the model or the refresh bit changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCancel, modelCancelTextGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // btnCancel has two separate masks, 0x610 for its text and 0x700 for its tap action,
            // so a text change does not rebind the tap handler.
            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.btnCancel, modelOnCancelClickGet, null);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnWait, modelWaitTextGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // setPresence receives false whenever the model or its hasWait field is null.
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.btnWait, modelHasWaitGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.btnWait, modelOnWaitClickGet, null);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The shadow layout receives the outside-click action, which is governed by bit 0x8.
            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.shadow, modelOnOutsideClickGet, null);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescr, modelDescrGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Like btnWait, tvDescr keeps its visibility flag on its own bit (0x80), apart from
            // its text bit (0x2).
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvDescr, modelHasDescrGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Bit 0x20 feeds only this write; the title has no presence or tap binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.waitText
        flag 1 (0x2L): model.descr
        flag 2 (0x4L): model.hasWait
        flag 3 (0x8L): model.onOutsideClick
        flag 4 (0x10L): model.cancelText
        flag 5 (0x20L): model.title
        flag 6 (0x40L): model.onWaitClick
        flag 7 (0x80L): model.hasDescr
        flag 8 (0x100L): model.onCancelClick
        flag 9 (0x200L): model
        flag 10 (0x400L): null
    flag mapping end*/
}

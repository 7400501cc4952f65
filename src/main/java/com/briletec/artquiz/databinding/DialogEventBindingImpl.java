/*
 * Finds the dialog_event views, records which inputs changed in a dirty-flag word, and copies
 * EventViewModel values into the views when the library runs a binding pass. setModel or
 * invalidateAll set bits and request a rebind. executeBindings later takes and clears those bits
 * under the instance lock, reads every model getter once, then applies the text, presence, image
 * and count adapters. Bit 0x1 marks a new model and bit 0x2 forces a refresh. Every binding
 * depends only on the model, so either bit rewrites all bound views.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briletec.artquiz.R;
import com.briletec.artquiz.adapters.DatabindingAdaptersKt;
import com.briletec.databinding.ViewBindingAdaptersKt;

public class DialogEventBindingImpl extends DialogEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that carry no binding expression to their slot in the bindings
     * array. Slots 0 to 10 are filled from the binding tags of the expression-bound views, making
     * 15 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.anchor, 11);
        sViewsWithIds.put(R.id.iv_triangles, 12);
        sViewsWithIds.put(R.id.card_view, 13);
        sViewsWithIds.put(R.id.progress_view, 14);
    }

    public DialogEventBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 15 views indexed by slot; the
        // private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the tables. For example, anchor is slot 11 from the id table,
        // while btnClose is slot 10 from its tag. A mismatch would cast the wrong view. The zero
        // means no observable fields are registered.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.briletec.artquiz.controls.GradientButton) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.briletec.ui.controls.ProgressView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.btnClose.setTag(null);
        this.btnOk.setTag(null);
        this.btnSave.setTag(null);
        this.ivFaberge.setTag(null);
        this.ivFaberges.setTag(null);
        this.ivRating.setTag(null);
        this.shadow.setTag(null);
        this.tvFaberge.setTag(null);
        this.tvMessage.setTag(null);
        this.tvNewFaberge.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view,
        // then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones starting value, or any other bits, with 0x2. executeBindings
        // treats this like a model change, so every view is rewritten even if no model was ever
        // set.
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3 is the only variable handled. A value of another type makes the cast throw
     * ClassCastException, and any other id returns false without changing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.EventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x1, so the pass that follows reads the new model.
     * notifyPropertyChanged(3) reports the change to listeners of this binding, and requestRebind
     * schedules the pass rather than running it now.
     */
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.EventViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No fields are observed, so nothing inside the model triggers a rebind by itself. New values
     * appear only after setModel or invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setModel that arrives during the pass then
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the model is null: null texts, false for every presence
        // flag and 0 for the count. The views are still written with them.
        boolean modelHasCancel = false;
        java.lang.String modelOkText = null;
        java.lang.Object modelImage = null;
        java.lang.String modelMessage = null;
        android.graphics.drawable.Drawable modelPlaceHolder = null;
        java.lang.String modelCancelText = null;
        boolean modelHasSave = false;
        java.lang.String modelTitle = null;
        java.lang.String modelNewFabergeText = null;
        int modelFabergeCount = 0;
        boolean modelHasFaberge = false;
        com.briletec.artquiz.viewmodels.EventViewModel Model = mModel;

        // Mask 0x3 covers both the model bit and the refresh bit. For example, after invalidateAll
        // the flags are 0x2, and 0x2 & 0x3 is nonzero, so all getters are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read Model.image
                    modelImage = Model.getImage();
                    // read Model.message
                    modelMessage = Model.getMessage();
                    // read Model.okText
                    modelOkText = Model.getOkText();
                    // read Model.hasCancel
                    modelHasCancel = Model.getHasCancel();
                    // read Model.placeHolder
                    modelPlaceHolder = Model.getPlaceHolder();
                    // read Model.cancelText
                    modelCancelText = Model.getCancelText();
                    // read Model.hasSave
                    modelHasSave = Model.getHasSave();
                    // read Model.title
                    modelTitle = Model.getTitle();
                    // read Model.newFabergeText
                    modelNewFabergeText = Model.getNewFabergeText();
                    // read Model.fabergeCount
                    modelFabergeCount = Model.getFabergeCount();
                    // read Model.hasFaberge
                    modelHasFaberge = Model.getHasFaberge();
                }
        }
        // Every bound view is written on each pass, even when its value is unchanged. The four
        // Faberge views share one presence flag, btnOk receives only its text, and btnSave only
        // its presence.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.btnClose, modelCancelText);
            ViewBindingAdaptersKt.setPresence(this.btnClose, modelHasCancel);
            TextViewBindingAdapter.setText(this.btnOk, modelOkText);
            ViewBindingAdaptersKt.setPresence(this.btnSave, modelHasSave);
            ViewBindingAdaptersKt.setPresence(this.ivFaberge, modelHasFaberge);
            ViewBindingAdaptersKt.setPresence(this.ivFaberges, modelHasFaberge);
            // Only the image and placeholder are supplied; every other adapter parameter is passed
            // as null.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivRating, modelImage, modelPlaceHolder, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
            DatabindingAdaptersKt.setAnimateNumber(this.tvFaberge, modelFabergeCount);
            ViewBindingAdaptersKt.setPresence(this.tvFaberge, modelHasFaberge);
            TextViewBindingAdapter.setText(this.tvMessage, modelMessage);
            TextViewBindingAdapter.setText(this.tvNewFaberge, modelNewFabergeText);
            ViewBindingAdaptersKt.setPresence(this.tvNewFaberge, modelHasFaberge);
            TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

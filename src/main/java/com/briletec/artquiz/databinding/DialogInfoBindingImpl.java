/*
 * Binds an info dialog layout to an InfoDialogModel. The constructor maps the view tree into 11
 * slots, passes the typed views to DialogInfoBinding and marks everything dirty. setModel, or
 * setVariable with id 3, stores the model, sets bit 0x1 in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the object's lock, reads every model
 * property once and pushes text, colours, visibility and the icon into the views. mDirtyFlags is
 * the state that the setters and the binding pass share.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briletec.artquiz.R;

public class DialogInfoBindingImpl extends DialogInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 7 to 10. Slots 0 to 6 hold the views whose tags are cleared in
     * the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.anchor, 7);
        sViewsWithIds.put(R.id.background, 8);
        sViewsWithIds.put(R.id.iv_border, 9);
        sViewsWithIds.put(R.id.space, 10);
    }

    /**
     * mapBindings walks root and fills an array of 11 views, which the private constructor casts.
     * The size must cover slot 10, the highest index in sViewsWithIds.
     */
    public DialogInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order must match the parent constructor's parameters; for example, slot 6 is
        // btnCancel. The 0 is the count of observed local fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.briletec.artquiz.controls.GradientButton) bindings[5]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.view.View) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // The mapped views lose their tags once they are held in fields. setRootTag then
        // associates this binding with root.
        this.btnCancel.setTag(null);
        this.btnOk.setTag(null);
        this.btnPrimaryOk.setTag(null);
        this.coordinator.setTag(null);
        this.ivPic.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending flags with 0x2. That bit falls inside the 0x3 mask checked by
     * executeBindings, so the next pass rewrites every view even before a model is set.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 3, the model, is accepted; any other id returns false and changes nothing. The cast
     * throws ClassCastException for a non-InfoDialogModel object.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.briletec.artquiz.model.InfoDialogModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.model.InfoDialogModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting the flags in one lock means a setModel call during the pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object modelIcon = null;
        java.lang.String modelDialogDesc = null;
        java.lang.CharSequence modelOkText = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelCancelVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelTitleVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelPrimaryColor = 0;
        java.lang.String modelDialogTitle = null;
        java.lang.String modelCancelText = null;
        long modelCachePeriod = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelDescVisibility = 0;
        com.briletec.artquiz.model.InfoDialogModel Model = mModel;
        boolean modelIsPrimaryOk = false;
        boolean modelIsPrimaryOkAndroidxDatabindingViewDataBindingSafeUnboxModelIsPrimaryOk = false;

        // With a null model every local keeps its default: texts are null, the colour is 0 (fully
        // transparent), and each visibility is 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Model != null) {
                // read model.icon
                modelIcon = Model.getIcon();
                // read model.dialogDesc
                modelDialogDesc = Model.getDialogDesc();
                // read model.okText
                modelOkText = Model.getOkText();
                // read model.cancelText
                modelCancelText = Model.getCancelText();
                // read model.cachePeriod
                modelCachePeriod = Model.getCachePeriod();
                // read model.titleVisibility
                androidxDatabindingViewDataBindingSafeUnboxModelTitleVisibility = Model.getTitleVisibility();
                // read model.primaryColor
                androidxDatabindingViewDataBindingSafeUnboxModelPrimaryColor = Model.getPrimaryColor();
                // read model.dialogTitle
                modelDialogTitle = Model.getDialogTitle();
                // read model.descVisibility
                androidxDatabindingViewDataBindingSafeUnboxModelDescVisibility = Model.getDescVisibility();
                // read model.isPrimaryOk
                modelIsPrimaryOk = Model.isPrimaryOk();
                // read model.cancelVisibility
                androidxDatabindingViewDataBindingSafeUnboxModelCancelVisibility = Model.getCancelVisibility();
            }


            // read !model.isPrimaryOk
            modelIsPrimaryOkAndroidxDatabindingViewDataBindingSafeUnboxModelIsPrimaryOk = !modelIsPrimaryOk;
        }
        // After setModel(m) the flags are 0x1, and 0x1 & 0x3 is non-zero, so every view below is
        // updated. There are no per-property bits, so any change rewrites all of them.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.btnCancel, modelCancelText);
            this.btnCancel.setTextColor(androidxDatabindingViewDataBindingSafeUnboxModelPrimaryColor);
            this.btnCancel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelCancelVisibility);
            TextViewBindingAdapter.setText(this.btnOk, modelOkText);
            this.btnOk.setTextColor(androidxDatabindingViewDataBindingSafeUnboxModelPrimaryColor);
            // btnOk and btnPrimaryOk always get opposite values. With a null model, isPrimaryOk
            // reads false, so btnOk gets true.
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.btnOk, modelIsPrimaryOkAndroidxDatabindingViewDataBindingSafeUnboxModelIsPrimaryOk);
            TextViewBindingAdapter.setText(this.btnPrimaryOk, modelOkText);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.btnPrimaryOk, modelIsPrimaryOk);
            // The icon goes in with the default category drawable, Cache.STATIC and the model's
            // cache period; every other adapter option is null.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivPic, modelIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPic.getContext(),R.drawable.icn_category_default), null, null, null, null, null, null, null, com.briletec.requests.data.Cache.STATIC, modelCachePeriod, null, null, null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.tvDesc, modelDialogDesc);
            this.tvDesc.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelDescVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, modelDialogTitle);
            this.tvTitle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelTitleVisibility);
        }
    }
    // 0x1L: model changed, 0x2L: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

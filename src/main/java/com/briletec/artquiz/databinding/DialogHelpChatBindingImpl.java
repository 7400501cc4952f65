/*
 * Implements the help chat dialog binding: it locates the views, pushes HelpChatViewModel values
 * into them, and writes the checkbox state back to the model. setModel and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads header, headerImg, items and doNotShowChecked, and hands them to binding adapters.
 * The checkbox listener is attached only when bit 0x2 is set, and its onChange copies isChecked
 * into whichever model is current, which makes doNotShowChecked two-way.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;
import com.briletec.artquiz.viewmodels.HelpChatViewModel;

public class DialogHelpChatBindingImpl extends DialogHelpChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views with no binding expression; for
        // example, R.id.btn_close fills slot 9, which becomes btnClose. Slots 0 to 4 are absent
        // because mapBindings finds the root and the expression-bound views by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.header_content, 6);
        sViewsWithIds.put(R.id.status_space, 7);
        sViewsWithIds.put(R.id.frame_close, 8);
        sViewsWithIds.put(R.id.btn_close, 9);
        sViewsWithIds.put(R.id.btn_start, 10);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener cbDoNotShowandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write cbDoNotShow's checked state back to model.doNotShowChecked
            boolean checked = cbDoNotShow.isChecked();
            // Reads mModel at every change instead of capturing it, so a model set later still
            // receives updates; with no model, the change is dropped.
            HelpChatViewModel model = mModel;
            if (model != null) {
                model.setDoNotShowChecked(checked);
            }
        }
    };

    public DialogHelpChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array length: slots 0 to 10, where 10 is the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogHelpChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots run as follows: coordinator 0, ivHeader 1, tvTitle 2, rvItems 3, cbDoNotShow
        // 4. A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to do.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // These five views carry layout tags so that mapBindings can find them; once the
        // references are stored, the tags are no longer needed.
        this.cbDoNotShow.setTag(null);
        this.coordinator.setTag(null);
        this.ivHeader.setTag(null);
        this.rvItems.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Forces a first full pass, so the model values are applied and the checkbox listener is
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x2 passes both the 0x3 mask for the model
                // values and the 0x2 test for the listener, so a full pass rebinds everything even
                // with bit 0x1 clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The field starts with all bits set, so a binding is
            // pending even before invalidateAll narrows the flags to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id handled here. Any other id returns false, which tells the
        // caller the variable was not applied.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.HelpChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.HelpChatViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets only bit 0x1. The next pass then refreshes the four model values but skips
            // re-attaching the checkbox listener, which stays from the first pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the property with id 3, the model, changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setModel during binding sets fresh bits
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelHeader = null;
        java.util.List<com.briletec.artquiz.viewmodels.HelpChatMessageViewModel> modelItems = null;
        com.briletec.artquiz.viewmodels.HelpChatViewModel model = mModel;
        android.graphics.drawable.Drawable modelHeaderImg = null;
        boolean modelDoNotShowChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the defaults (null text, image and list, and false) are what
                // reach the adapters.
                if (model != null) {
                    // read model.doNotShowChecked
                    modelDoNotShowChecked = model.getDoNotShowChecked();
                    // read model.headerImg
                    modelHeaderImg = model.getHeaderImg();
                    // read model.items
                    modelItems = model.getItems();
                    // read model.header
                    modelHeader = model.getHeader();
                }
        }
        // The same 0x3 mask as above, so either a new model (0x1) or a full invalidate (0x2)
        // applies the values.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDoNotShow, modelDoNotShowChecked);
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivHeader, modelHeaderImg);
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItems(this.rvItems, modelItems);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelHeader);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // No plain OnCheckedChangeListener is given; on each checked change, the adapter calls
            // cbDoNotShowandroidCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbDoNotShow, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbDoNotShowandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

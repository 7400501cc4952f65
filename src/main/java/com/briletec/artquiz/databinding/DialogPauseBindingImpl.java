/*
 * Wires the exit button of dialog_pause to the onLeaveClick handler of a PauseViewModel and keeps
 * that wiring current. setViewModel, or setVariable with id 7, stores the model and sets flag 0x2;
 * invalidateAll sets 0x4; a change reported by the observed onLeaveClick field sets 0x1.
 * executeBindings clears the flags, reads onLeaveClick from the model, registers it as local field
 * 0 so that later changes arrive through onFieldChange, and passes its current function to
 * setOnGroupSingleTap on btnExit. Any of the three flags triggers the same full pass, because both
 * tests use the mask 0x7L.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class DialogPauseBindingImpl extends DialogPauseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // btnExit and cvReconnect are not listed; the constructor takes them from slots 1 and 0.
        sViewsWithIds.put(R.id.iv_reconnect_back, 2);
        sViewsWithIds.put(R.id.iv_reconnect_header, 3);
        sViewsWithIds.put(R.id.tv_reconnect, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
    }

    public DialogPauseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the exit button at 1, and 2 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogPauseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: one slot, for viewModel.onLeaveClick.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Removes the tags mapBindings used to find these views.
        this.btnExit.setTag(null);
        this.cvReconnect.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-rebind flag and lies inside the 0x7L mask that executeBindings
                // tests.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the binding variable id of "viewModel"
        if (7 == variableId) {
            setViewModel((com.briletec.artquiz.battles.presentation.models.PauseViewModel) variable);
        }
        else {
            // Any other id is rejected, so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.briletec.artquiz.battles.presentation.models.PauseViewModel ViewModel) {
        // The field is written before the flag and the rebind request, so the scheduled pass reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 7, the view model, changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Both stay null when the model or its field is missing, and btnExit then receives a null
        // handler.
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnLeaveClickGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnLeaveClick = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy then clear under the lock, so a flag set while this pass runs schedules another
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.briletec.artquiz.battles.presentation.models.PauseViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.onLeaveClick
                    viewModelOnLeaveClick = viewModel.getOnLeaveClick();
                }
            // Called even with null: it drops the listener on any field observed before and, for a
            // non-null field, observes it under local id 0 so its changes reach onFieldChange.
            updateRegistration(0, viewModelOnLeaveClick);


            if (viewModelOnLeaveClick != null) {
                // read viewModel.onLeaveClick.get()
                viewModelOnLeaveClickGet = viewModelOnLeaveClick.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: when onLeaveClick is given a new function, the field reports fieldId 0,
            // flag 0x1 is set, this pass runs again, and btnExit gets the new function.
            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.btnExit, viewModelOnLeaveClickGet, null);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, onLeaveClick, is registered; any other id changes nothing.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelOnLeaveClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for fieldId 0, after setting flag 0x1, so the caller schedules a rebind
     * only in that case.
     */
    private boolean onChangeViewModelOnLeaveClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnLeaveClick, int fieldId) {
        // 0 means every property of the field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.onLeaveClick
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

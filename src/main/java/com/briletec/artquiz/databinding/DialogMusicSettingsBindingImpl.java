/*
 * Binds the swPuzzleMusic switch to the puzzleMusicOn value of a MusicSettingsViewModel. setModel,
 * or setVariable with id 3, stores the model, sets flag 0x1 and requests a rebind; invalidateAll
 * sets flag 0x2. executeBindings takes and clears the flags under the lock, reads getPuzzleMusicOn
 * once if either flag is set, and writes the result to the switch through
 * CompoundButtonBindingAdapter.setChecked. No field of the model is observed, so a later change
 * inside the model reaches the switch only after another setModel or invalidateAll.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class DialogMusicSettingsBindingImpl extends DialogMusicSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // swPuzzleMusic is not listed; the constructor takes it from slot 1 and clears its tag
        // after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_header, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_msg, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
    }

    public DialogMusicSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the switch at 1, and 2 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogMusicSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // Removes the tags mapBindings used to find these views.
        this.coordinator.setTag(null);
        this.swPuzzleMusic.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-rebind flag; executeBindings tests the mask 0x3L, so either
                // this flag or the model flag starts a pass.
                mDirtyFlags = 0x2L;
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
        // 3 is the binding variable id of "model"
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.MusicSettingsViewModel) variable);
        }
        else {
            // Any other id is rejected, so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.MusicSettingsViewModel Model) {
        // The field is written before the flag and the rebind request, so the scheduled pass reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 3, the model, changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so a flag set while this pass runs schedules another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Default used when the model is null, which leaves the switch unchecked.
        boolean modelPuzzleMusicOn = false;
        com.briletec.artquiz.viewmodels.MusicSettingsViewModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.puzzleMusicOn
                    modelPuzzleMusicOn = model.getPuzzleMusicOn();
                }
        }
        // Example: after setModel with puzzleMusicOn true, dirtyFlags is 0x1, 0x1 & 0x3 is
        // nonzero, and the switch is set checked.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swPuzzleMusic, modelPuzzleMusicOn);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

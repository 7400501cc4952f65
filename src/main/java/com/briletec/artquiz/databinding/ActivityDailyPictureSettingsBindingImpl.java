/*
 * Implements the settings binding: it finds the ten views once, then keeps the view state in step
 * with the model through a dirty-flag pass. setModel or setVariable stores the model and sets bit
 * 0x1, and invalidateAll sets bit 0x2. Either one schedules executeBindings, which reads the
 * model's notifsEnabled, title and times once and pushes them into the button, list, switch and
 * texts. The model's own properties are not observed, so a change inside the same model only shows
 * after setModel or invalidateAll.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class ActivityDailyPictureSettingsBindingImpl extends ActivityDailyPictureSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The views registered here have only ids and take slots 6 to 9; slot 0 is the root, and
        // slots 1 to 5 hold the views whose tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.iv_header, 9);
    }

    public ActivityDailyPictureSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDailyPictureSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // The six views in slots 0 to 5 have their tags cleared once they are mapped.
        this.btnDisable.setTag(null);
        this.coordinator.setTag(null);
        this.rvItems.setTag(null);
        this.swNotifications.setTag(null);
        this.tvDescr.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll uses bit 0x2 alone, leaving 0x1 to mean the model changed; both
                // bits pass the 0x3 mask in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "model" variable
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.DailyPictureSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.DailyPictureSettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending 0x2 from an earlier invalidateAll.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setModel arriving mid-pass sets a fresh
            // bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelNotifsEnabled = false;
        com.briletec.artquiz.viewmodels.DailyPictureSettingsViewModel model = mModel;
        java.lang.String modelTitle = null;
        java.util.List<java.lang.Integer> modelTimes = null;
        boolean modelNotifsDisabled = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, notifsEnabled stays false and title and times stay null, so
                // the switch ends unchecked, the title gets null text and the list gets null
                // items.
                if (model != null) {
                    // read model.notifsEnabled
                    modelNotifsEnabled = model.getNotifsEnabled();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.times
                    modelTimes = model.getTimes();
                }


                // read !model.notifsEnabled
                modelNotifsDisabled = !modelNotifsEnabled;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: when notifsEnabled is true, the fade of btnDisable and rvItems gets true
            // and the switch is checked, while the scale visibility of swNotifications and the
            // fade of tvDescr get false; when it is false, each of these is reversed.
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(this.btnDisable, modelNotifsEnabled, null, null, null, null);
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItems(this.rvItems, modelTimes);
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(this.rvItems, modelNotifsEnabled, null, null, null, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swNotifications, modelNotifsEnabled);
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setScaleVisibility(this.swNotifications, modelNotifsDisabled, null, null, null, null);
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(this.tvDescr, modelNotifsDisabled, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the profile edit screen's views to a ProfileEditViewModel in both directions. setModel and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits, reads the avatar, user fields, country list and error texts from the model,
 * and pushes them into the views. Four inverse listeners copy what the user types back into
 * model.user, so that UserModel object is state edited from both sides. The text watchers that
 * drive those listeners are attached only on a full invalidation.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briletec.artquiz.R;
import com.briletec.artquiz.model.battles.UserModel;
import com.briletec.artquiz.viewmodels.ProfileEditViewModel;

@SuppressWarnings("unchecked")
public class FragmentProfileEditBindingImpl extends FragmentProfileEditBinding {

    /**
     * Stays null because this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps each id-only view to its slot in the 20-entry bindings array that mapBindings
        // fills. Slots 0 to 8 hold the views whose tags the constructor clears; slots 9 to 19 are
        // the views listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.content, 12);
        sViewsWithIds.put(R.id.btn_avatar, 13);
        sViewsWithIds.put(R.id.tv_change_avatar, 14);
        sViewsWithIds.put(R.id.tv_location, 15);
        sViewsWithIds.put(R.id.il_city, 16);
        sViewsWithIds.put(R.id.tv_social, 17);
        sViewsWithIds.put(R.id.btn_save, 18);
        sViewsWithIds.put(R.id.iv_progress, 19);
    }


    // Inverse binding: writes the edited text back to model.user
    private InverseBindingListener etCityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change of etCity. With no model, or a model whose getUser returns
            // null, the typed text is dropped and nothing is stored.
            String modelUserCity = TextViewBindingAdapter.getTextString(etCity);
            ProfileEditViewModel model = mModel;
            if (model != null) {

                UserModel user = model.getUser();
                if (user != null) {
                    user.setCity(modelUserCity);
                }
            }
        }
    };
    /**
     * Same pattern as the city listener, for etCountry. It stores the raw typed text as
     * user.country, whatever the suggestion list holds.
     */
    private InverseBindingListener etCountryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String modelUserCountry = TextViewBindingAdapter.getTextString(etCountry);
            ProfileEditViewModel model = mModel;
            if (model != null) {

                UserModel user = model.getUser();
                if (user != null) {
                    user.setCountry(modelUserCountry);
                }
            }
        }
    };
    /**
     * Same pattern for etInstagram. A null model or user drops the edit.
     */
    private InverseBindingListener etInstagramandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String modelUserInstagram = TextViewBindingAdapter.getTextString(etInstagram);
            ProfileEditViewModel model = mModel;
            if (model != null) {

                UserModel user = model.getUser();
                if (user != null) {
                    user.setInstagram(modelUserInstagram);
                }
            }
        }
    };
    /**
     * Same pattern for etName. A null model or user drops the edit.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String modelUserName = TextViewBindingAdapter.getTextString(etName);
            ProfileEditViewModel model = mModel;
            if (model != null) {

                UserModel user = model.getUser();
                if (user != null) {
                    user.setName(modelUserName);
                }
            }
        }
    };
    /**
     * Bit 0x1 marks a new model; bit 0x2 marks a full invalidation, which also attaches the text
     * watchers. Starting at -1 sets every bit, so hasPendingBindings is true even before
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: one past the highest index, 19, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[9]
                , (com.briletec.ui.controls.AsymmetricCardView) bindings[13]
                , (com.briletec.artquiz.controls.GradientButton) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (android.widget.ScrollView) bindings[11]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
                , (com.google.android.material.textview.MaterialTextView) bindings[15]
                , (com.google.android.material.textview.MaterialTextView) bindings[17]
        );
        // Clears the tags on the bound views (slots 0 to 8) after mapping; setRootTag then stores
        // this binding on the root view.
        this.coordinator.setTag(null);
        this.etCity.setTag(null);
        this.etCountry.setTag(null);
        this.etInstagram.setTag(null);
        this.etName.setTag(null);
        this.ilCountry.setTag(null);
        this.ilInstagram.setTag(null);
        this.ilName.setTag(null);
        this.ivAvatar.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which also attaches the text watchers because
        // invalidateAll sets bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2. This is harmless
            // because executeBindings tests 0x3, which covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the writers use, so a half-updated value is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the variable id for model. Any other id returns false so the caller knows the
        // variable is not in this layout. A non-null value of another type throws
        // ClassCastException.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.ProfileEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.ProfileEditViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Sets only bit 0x1. With flags 0x1, 0x1 & 0x3 = 1, so values are pushed; 0x1 & 0x2 =
            // 0, so watchers are not attached again.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 3, the model, changed, before the rebind
        // is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setModel call that arrives while the
        // views are updating then sets fresh bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileEditViewModel model = mModel;
        String modelUserInstagram = null;
        String modelUserName = null;
        String modelUserCity = null;
        String modelCountryError = null;
        java.util.List<java.lang.String> modelCountires = null;
        java.lang.String modelInstagramError = null;
        UserModel modelUser = null;
        java.lang.String modelUserCountry = null;
        java.lang.String modelNameError = null;
        android.graphics.drawable.Drawable modelAvatar = null;

        // When model is null every local below stays null, so the views receive null text, null
        // errors, a null country list and a null avatar.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.avatar
                    modelAvatar = model.getAvatar();
                    // read model.instagramError
                    modelInstagramError = model.getInstagramError();
                    // read model.nameError
                    modelNameError = model.getNameError();
                    // read model.countires
                    modelCountires = model.getCountires();
                    // read model.countryError
                    modelCountryError = model.getCountryError();
                    // read model.user
                    modelUser = model.getUser();
                }


                // User fields are read only when the model returned a user; otherwise all four
                // text values stay null.
                if (modelUser != null) {
                    // read model.user.instagram
                    modelUserInstagram = modelUser.getInstagram();
                    // read model.user.name
                    modelUserName = modelUser.getName();
                    // read model.user.city
                    modelUserCity = modelUser.getCity();
                    // read model.user.country
                    modelUserCountry = modelUser.getCountry();
                }
        }
        // In the first pass this text is set before the watchers below exist, so filling the
        // fields does not write those values back into model.user.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCity, modelUserCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCountry, modelUserCountry);
            // etCountry gets both the typed country and the model's list of choices.
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItems(this.etCountry, modelCountires);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInstagram, modelUserInstagram);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, modelUserName);
            com.briletec.databinding.TextInputLayoutBindingAdaptersKt.setError(this.ilCountry, modelCountryError);
            com.briletec.databinding.TextInputLayoutBindingAdaptersKt.setError(this.ilInstagram, modelInstagramError);
            com.briletec.databinding.TextInputLayoutBindingAdaptersKt.setError(this.ilName, modelNameError);
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setImageAnimated2(this.ivAvatar, modelAvatar, null, null, null);
        }
        // Runs only on a full invalidation: the constructor's first pass or a later invalidateAll.
        // A plain setModel does not reach this step.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCity, null, null, null, etCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCountry, null, null, null, etCountryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInstagram, null, null, null, etInstagramandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameandroidTextAttrChanged);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked (local field count 0 in the
        // constructor). Changes inside the model reach the views only through setModel or
        // invalidateAll.
        return false;
    }
}

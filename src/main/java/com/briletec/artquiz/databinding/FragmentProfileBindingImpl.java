/*
 * Binds one ProfileViewModel to the views of the profile screen and keeps them in step with it.
 * The constructor collects sixty view slots through mapBindings, hands them to the parent class,
 * clears the bound views' tags and marks everything dirty. setModel, invalidateAll and a change in
 * the model's avatar field each set a bit in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits, reads the model's getters and pushes the values through
 * binding adapters into the views. The methods read and write mDirtyFlags only while holding this
 * object's lock, because rebinds and change callbacks can reach it from different calls.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * No included layouts are declared, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views that have no binding expression to fixed slots 36 to 59 of
        // the bindings array; the lower slots are filled from the views the layout marks for
        // binding. Each slot index must match the cast used for it in the private constructor. For
        // example, R.id.barrier goes to slot 42, and slot 42 is read there as the Barrier
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_gray, 36);
        sViewsWithIds.put(R.id.cv_white, 37);
        sViewsWithIds.put(R.id.card_white, 38);
        sViewsWithIds.put(R.id.card_background, 39);
        sViewsWithIds.put(R.id.iv_background, 40);
        sViewsWithIds.put(R.id.top_space, 41);
        sViewsWithIds.put(R.id.barrier, 42);
        sViewsWithIds.put(R.id.btn_edit, 43);
        sViewsWithIds.put(R.id.space, 44);
        sViewsWithIds.put(R.id.v_win_anchor, 45);
        sViewsWithIds.put(R.id.iv_win, 46);
        sViewsWithIds.put(R.id.v_space, 47);
        sViewsWithIds.put(R.id.bottom_anchor, 48);
        sViewsWithIds.put(R.id.card_save, 49);
        sViewsWithIds.put(R.id.iv_save, 50);
        sViewsWithIds.put(R.id.tv_save, 51);
        sViewsWithIds.put(R.id.tv_save_descr, 52);
        sViewsWithIds.put(R.id.card_sounds, 53);
        sViewsWithIds.put(R.id.v_gold_status_background, 54);
        sViewsWithIds.put(R.id.v_gold_background, 55);
        sViewsWithIds.put(R.id.iv_gold_pie, 56);
        sViewsWithIds.put(R.id.tv_gold, 57);
        sViewsWithIds.put(R.id.iv_gold_faberge, 58);
        sViewsWithIds.put(R.id.toolbar, 59);
    }

    /**
     * mapBindings walks the root view once and returns an array of 60 views, indexed as above. The
     * private constructor then unpacks that array.
     */
    public FragmentProfileBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observable local fields this binding tracks, and only
     * the avatar field uses it, registered as local field 0 in executeBindings. Array elements are
     * cast to each view's concrete type in the parent constructor's parameter order. Reordering
     * either side breaks a cast or wires the wrong view to a field.
     */
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[42]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[39]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[29]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[27]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[49]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[53]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[38]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[10]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[36]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[37]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (com.briletec.artquiz.controls.ProgressView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.view.View) bindings[44]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[26]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[59]
            , (android.view.View) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[57]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[51]
            , (com.google.android.material.textview.MaterialTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[45]
            );
        // The bound views still carry the tags that mapBindings used to find them; resetting each
        // tag to null leaves no leftover tag on these views.
        this.btnAddFaberge.setTag(null);
        this.btnFavorites.setTag(null);
        this.btnMyAwards.setTag(null);
        this.cardGold.setTag(null);
        this.cardGoldStatus.setTag(null);
        this.coordinator.setTag(null);
        this.cvAvatar.setTag(null);
        this.frameEdit.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivFaberge.setTag(null);
        this.ivInstagram.setTag(null);
        this.ivLevel.setTag(null);
        this.ivLocation.setTag(null);
        this.ivOval.setTag(null);
        this.ivPlus.setTag(null);
        this.rate.setTag(null);
        this.rvFavorites.setTag(null);
        this.rvItems.setTag(null);
        this.swSounds.setTag(null);
        this.tvDrawsCount.setTag(null);
        this.tvFaberge.setTag(null);
        this.tvFabergePc.setTag(null);
        this.tvGoldCount.setTag(null);
        this.tvGoldMsg.setTag(null);
        this.tvGoldStatusMsg.setTag(null);
        this.tvInstagram.setTag(null);
        this.tvLesionsCount.setTag(null);
        this.tvLocation.setTag(null);
        this.tvName.setTag(null);
        this.tvPercent.setTag(null);
        this.tvPoints.setTag(null);
        this.tvProgress.setTag(null);
        this.tvTitle.setTag(null);
        this.tvWin.setTag(null);
        this.tvWinCount.setTag(null);
        this.vSpace2.setTag(null);
        // Records this binding on the root view so the binding can later be fetched from that
        // view.
        setRootTag(root);
        // Forces a first full bind. Without it, no view would receive values until some setter
        // ran.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x4, the catch-all flag. 0x4 lies inside both masks (0x6 and
     * 0x7) tested in executeBindings, so the next pass rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from a setter or field change until the executeBindings pass that clears the
     * flags; any nonzero bit counts.
     */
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
     * Variable id 3 is the same id that setModel passes to notifyPropertyChanged. Any other id is
     * left unhandled and reported by returning false. A value for id 3 that is not a
     * ProfileViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks flag 0x2 (the model itself), announces property 3 to this binding's listeners, then
     * schedules a rebind. Null is accepted: on the next pass every local stays at its default
     * (null, false, 0 or 0f), and those defaults are pushed into the views.
     */
    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.ProfileViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. Local field 0 is the avatar field
     * registered in executeBindings, and any other local id is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelAvatar((com.briletec.databinding.observable.ObservableMutableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the avatar bit 0x1 and returns true. Any other property id reported by
     * that field returns false and leaves the flags untouched.
     */
    private boolean onChangeModelAvatar(com.briletec.databinding.observable.ObservableMutableField<android.graphics.drawable.Drawable> ModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside one lock. A change that arrives while the views are
        // being updated then sets fresh bits and is handled by a later pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that the whole pass works from one model, even if setModel
        // replaces mModel meanwhile.
        com.briletec.artquiz.viewmodels.ProfileViewModel model = mModel;
        java.lang.String modelWonGamesFormatted = null;
        java.lang.String modelMonthMsg = null;
        android.text.SpannedString modelTrainingLevelTitle = null;
        boolean modelSoundsEnabled = false;
        android.graphics.drawable.Drawable modelInstagramIcon = null;
        com.briletec.artquiz.viewmodels.TrainingLevelViewModel modelTraining = null;
        java.lang.String modelLostGamesFormatted = null;
        float modelTrainingLevelProgress = 0f;
        java.lang.String modelWonGamesTitle = null;
        android.graphics.drawable.Drawable modelArrow = null;
        boolean modelCanEdit = false;
        java.util.List<com.briletec.artquiz.model.AchievementModel> modelAwards = null;
        android.graphics.drawable.Drawable modelAvatarGet = null;
        java.lang.String modelLevelMessage = null;
        android.text.SpannedString modelAwardsTitle = null;
        java.lang.String modelDrawGamesFormatted = null;
        android.graphics.drawable.Drawable modelLocationIcon = null;
        java.lang.String modelLocation = null;
        int modelLocationTextColor = 0;
        java.lang.String modelFabergePcText = null;
        com.briletec.databinding.observable.ObservableMutableField<android.graphics.drawable.Drawable> modelAvatar = null;
        boolean modelHasGoldUpgrade = false;
        boolean modelHasFavorites = false;
        boolean modelAvatarChangeWithAnim = false;
        boolean modelHasGoldStatus = false;
        java.lang.CharSequence modelInstagram = null;
        java.lang.String modelUserName = null;
        com.briletec.artquiz.model.battles.UserModel modelUser = null;
        android.graphics.drawable.Drawable modelTrainingLevelImage = null;
        java.lang.String modelPointsText = null;
        java.util.List<com.briletec.artquiz.viewmodels.FavoritePaintingViewModel> modelFavorites = null;
        java.lang.CharSequence modelGoldExpirationMsg = null;
        java.lang.String modelMonthPrice = null;
        int modelInstagramTextColor = 0;

        // Mask 0x6 covers "model replaced" and "invalidate all". An avatar-only change (flags 0x1)
        // skips this block and the matching view updates further down, so those views keep their
        // current values rather than being reset to defaults.
        if ((dirtyFlags & 0x6L) != 0) {


                if (model != null) {
                    // read model.canEdit
                    modelCanEdit = model.getCanEdit();
                    // read model.awards
                    modelAwards = model.getAwards();
                    // read model.arrow
                    modelArrow = model.getArrow();
                    // read model.wonGamesFormatted
                    modelWonGamesFormatted = model.getWonGamesFormatted();
                    // read model.trainingLevelTitle
                    modelTrainingLevelTitle = model.getTrainingLevelTitle();
                    // read model.awardsTitle
                    modelAwardsTitle = model.getAwardsTitle();
                    // read model.lostGamesFormatted
                    modelLostGamesFormatted = model.getLostGamesFormatted();
                    // read model.drawGamesFormatted
                    modelDrawGamesFormatted = model.getDrawGamesFormatted();
                    // read model.monthMsg
                    modelMonthMsg = model.getMonthMsg();
                    // read model.training
                    modelTraining = model.getTraining();
                    // read model.instagramIcon
                    modelInstagramIcon = model.getInstagramIcon();
                    // read model.instagramTextColor
                    modelInstagramTextColor = model.getInstagramTextColor();
                    // read model.wonGamesTitle
                    modelWonGamesTitle = model.getWonGamesTitle();
                    // read model.soundsEnabled
                    modelSoundsEnabled = model.getSoundsEnabled();
                    // read model.location
                    modelLocation = model.getLocation();
                    // read model.fabergePcText
                    modelFabergePcText = model.getFabergePcText();
                    // read model.favorites
                    modelFavorites = model.getFavorites();
                    // read model.locationIcon
                    modelLocationIcon = model.getLocationIcon();
                    // read model.hasGoldStatus
                    modelHasGoldStatus = model.getHasGoldStatus();
                    // read model.locationTextColor
                    modelLocationTextColor = model.getLocationTextColor();
                    // read model.pointsText
                    modelPointsText = model.getPointsText();
                    // read model.hasFavorites
                    modelHasFavorites = model.getHasFavorites();
                    // read model.instagram
                    modelInstagram = model.getInstagram();
                    // read model.monthPrice
                    modelMonthPrice = model.getMonthPrice();
                    // read model.hasGoldUpgrade
                    modelHasGoldUpgrade = model.getHasGoldUpgrade();
                    // read model.goldExpirationMsg
                    modelGoldExpirationMsg = model.getGoldExpirationMsg();
                    // read model.user
                    modelUser = model.getUser();
                }


                // Nested values are read only when their parent is non-null. With no training
                // object, progress stays 0f and both the level message and the level image stay
                // null.
                if (modelTraining != null) {
                    // read model.training.levelProgress
                    modelTrainingLevelProgress = modelTraining.getLevelProgress();
                    // read model.training.levelMessage
                    modelLevelMessage = modelTraining.getLevelMessage();
                    // read model.training.levelImage
                    modelTrainingLevelImage = modelTraining.getLevelImage();
                }


                // With no user, modelUserName stays null and tvName receives null text.
                if (modelUser != null) {
                    // read model.user.name
                    modelUserName = modelUser.getName();
                }
        }
        // Mask 0x7 also includes the avatar bit. This block runs for an avatar change as well as
        // for a new model or a full invalidation, so the avatar getters are re-read in every case.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.avatar
                    modelAvatar = model.getAvatar();
                    // read model.avatarChangeWithAnim
                    modelAvatarChangeWithAnim = model.getAvatarChangeWithAnim();
                }
                // Registers a listener on the current avatar field as local field 0, replacing the
                // previous registration when the field object differs. When modelAvatar is null,
                // because there is no model or the model returns none, the earlier listener is
                // dropped. This registration is what routes later avatar changes into
                // onFieldChange and flag 0x1.
                updateRegistration(0, modelAvatar);

                if (modelAvatar != null) {
                    // read model.avatar.get()
                    modelAvatarGet = modelAvatar.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Pushes the values read above. setPresence on many edit-related views (btnAddFaberge,
            // frameEdit, ivFaberge, ivOval, ivPlus, rate, tvTitle and others) is driven by the one
            // modelCanEdit value, so they always change together. cvAvatar takes clicks only when
            // that value is true.
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.btnAddFaberge, modelCanEdit);
            // The same modelArrow drawable is applied to both btnFavorites and btnMyAwards.
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setDrawableRight(this.btnFavorites, modelArrow);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.btnFavorites, modelHasFavorites);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnMyAwards, modelAwardsTitle);
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setDrawableRight(this.btnMyAwards, modelArrow);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.cardGold, modelHasGoldUpgrade);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.cardGoldStatus, modelHasGoldStatus);
            this.cvAvatar.setClickable(modelCanEdit);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.frameEdit, modelCanEdit);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.ivFaberge, modelCanEdit);
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivInstagram, modelInstagramIcon);
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivLevel, modelTrainingLevelImage);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.ivLevel, modelCanEdit);
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivLocation, modelLocationIcon);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.ivOval, modelCanEdit);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.ivPlus, modelCanEdit);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.rate, modelCanEdit);
            // The progress view receives only the training level progress, with null for the other
            // parameter. Without a training object it gets 0f.
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setProgressViewParams(this.rate, null, modelTrainingLevelProgress);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.rvFavorites, modelHasFavorites);
            // Favorites go through the async item setter with two null extra arguments, while
            // awards below use the plain setItems.
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItemsAsync(this.rvFavorites, modelFavorites, null, null);
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItems(this.rvItems, modelAwards);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swSounds, modelSoundsEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrawsCount, modelDrawGamesFormatted);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvFaberge, modelCanEdit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFabergePc, modelFabergePcText);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvFabergePc, modelCanEdit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoldCount, modelMonthPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoldMsg, modelMonthMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoldStatusMsg, modelGoldExpirationMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInstagram, modelInstagram);
            // With a null model this passes 0, which as an ARGB colour is fully transparent;
            // tvLocation's colour below behaves the same way.
            this.tvInstagram.setTextColor(modelInstagramTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLesionsCount, modelLostGamesFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, modelLocation);
            this.tvLocation.setTextColor(modelLocationTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercent, modelLevelMessage);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvPercent, modelCanEdit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoints, modelPointsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, modelTrainingLevelTitle);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvProgress, modelCanEdit);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvTitle, modelCanEdit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWin, modelWonGamesTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWinCount, modelWonGamesFormatted);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.vSpace2, modelCanEdit);
        }
        // Only the avatar image is updated here, so an avatar-only change touches ivAvatar alone.
        // Whether the image change is animated comes from modelAvatarChangeWithAnim, read in the
        // same 0x7 block; the other two adapter parameters are null.
        if ((dirtyFlags & 0x7L) != 0) {

            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setImageAnimated2(this.ivAvatar, modelAvatarGet, null, modelAvatarChangeWithAnim, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.avatar
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}

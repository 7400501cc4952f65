/*
 * Binds the battles screen's views to a BattlesViewModel. The constructor looks up the laid-out
 * views once, casts them into the base class's fields and schedules a first bind. setModel and
 * invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the leaderboard entries, gold-promotion state, period
 * text and user energy from the model, and pushes them into the views through binding adapters. No
 * observable fields are registered, so only setModel or invalidateAll triggers a new pass.
 */
package com.briletec.artquiz.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.briletec.artquiz.R;
import com.briletec.artquiz.adapters.DatabindingAdaptersKt;
import com.briletec.artquiz.controls.PieView;
import com.briletec.artquiz.model.battles.UserModel;
import com.briletec.artquiz.viewmodels.BattlesViewModel;
import com.briletec.databinding.ViewBindingAdaptersKt;
import com.briletec.ui.controls.AsymmetricCardView;

public class FragmentBattlesBindingImpl extends FragmentBattlesBinding {

    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that receive no bound values to their slots in the bindings array (10 to 39).
     * Slots 0 to 9 hold the root and the views that get bound values, giving the 40 slots passed
     * to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.iv_background, 11);
        sViewsWithIds.put(R.id.status_space, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.tv_timer, 14);
        sViewsWithIds.put(R.id.cv_leaders, 15);
        sViewsWithIds.put(R.id.tv_leaders, 16);
        sViewsWithIds.put(R.id.iv_arrow_light, 17);
        sViewsWithIds.put(R.id.card_arrow, 18);
        sViewsWithIds.put(R.id.iv_arrow, 19);
        sViewsWithIds.put(R.id.tv_one, 20);
        sViewsWithIds.put(R.id.cv_one, 21);
        sViewsWithIds.put(R.id.iv_winner, 22);
        sViewsWithIds.put(R.id.tv_two, 23);
        sViewsWithIds.put(R.id.cv_two, 24);
        sViewsWithIds.put(R.id.tv_three, 25);
        sViewsWithIds.put(R.id.cv_three, 26);
        sViewsWithIds.put(R.id.tv_start_training_ghost, 27);
        sViewsWithIds.put(R.id.tv_start_ghost, 28);
        sViewsWithIds.put(R.id.btn_start_training, 29);
        sViewsWithIds.put(R.id.iv_start_training_background, 30);
        sViewsWithIds.put(R.id.tv_start_training, 31);
        sViewsWithIds.put(R.id.iv_training_glow, 32);
        sViewsWithIds.put(R.id.btn_start, 33);
        sViewsWithIds.put(R.id.iv_start_background, 34);
        sViewsWithIds.put(R.id.tv_start, 35);
        sViewsWithIds.put(R.id.barrier_start, 36);
        sViewsWithIds.put(R.id.btn_invite, 37);
        sViewsWithIds.put(R.id.btn_suggest, 38);
        sViewsWithIds.put(R.id.btn_info, 39);
    }

    /**
     * mapBindings walks the view tree under root and fills a 40-slot array, which the private
     * constructor then casts into typed fields.
     */
    public FragmentBattlesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the slot the view was mapped to. For example, bindings[36] is the
     * Barrier registered for R.id.barrier_start, and slot 0 holds the root CoordinatorLayout. A
     * mismatch would throw ClassCastException or wire the wrong view.
     */
    private FragmentBattlesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are tracked, which agrees with
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (Barrier) bindings[36]
            , (MaterialTextView) bindings[1]
            , (AppCompatTextView) bindings[39]
            , (AppCompatTextView) bindings[37]
            , (AsymmetricCardView) bindings[33]
            , (AsymmetricCardView) bindings[29]
            , (AppCompatTextView) bindings[38]
            , (AsymmetricCardView) bindings[18]
            , (ConstraintLayout) bindings[10]
            , (CoordinatorLayout) bindings[0]
            , (AsymmetricCardView) bindings[15]
            , (AsymmetricCardView) bindings[21]
            , (AsymmetricCardView) bindings[26]
            , (AsymmetricCardView) bindings[24]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[11]
            , (ShapeableImageView) bindings[4]
            , (AppCompatImageView) bindings[34]
            , (AppCompatImageView) bindings[30]
            , (ShapeableImageView) bindings[8]
            , (AppCompatImageView) bindings[32]
            , (ShapeableImageView) bindings[6]
            , (AppCompatImageView) bindings[22]
            , (PieView) bindings[2]
            , (View) bindings[12]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (MaterialTextView) bindings[35]
            , (MaterialTextView) bindings[28]
            , (MaterialTextView) bindings[31]
            , (MaterialTextView) bindings[27]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[7]
            );
        // Clears the tags of the ten views in slots 0 to 9, the root plus every view that
        // executeBindings writes to.
        this.btnGold.setTag(null);
        this.coordinator.setTag(null);
        this.ivOne.setTag(null);
        this.ivThree.setTag(null);
        this.ivTwo.setTag(null);
        this.pieEnergy.setTag(null);
        this.tvOneName.setTag(null);
        this.tvPeriod.setTag(null);
        this.tvThreeName.setTag(null);
        this.tvTwoName.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then marks everything
        // dirty, so the first pass fills every view even before a model is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2. executeBindings tests the mask 0x3, so this forces the same full pass as
     * a model change, and overwriting an earlier 0x1 loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. The field's initial all-ones value makes this true before
     * the first bind.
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
     * Only variable id 3, the model, is accepted; any other id returns false and changes nothing.
     * A value of another type for id 3 fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 3 is the model
        if (3 == variableId) {
            setModel((BattlesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference, marks bit 0x1, notifies listeners of property id 3 and schedules a
     * rebind. Null is allowed and makes the next pass bind default values.
     */
    @Override
    public void setModel(@Nullable BattlesViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change arriving mid-pass sets fresh
     * bits for the next pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BattlesViewModel model = mModel;
        // These defaults survive when the model or a nested object is null: null names and images,
        // false flags and zero energy.
        boolean modelHasGoldPromotion = false;
        boolean modelHasGoldPromotionNot = false;
        String modelDatePeriodOrLoading = null;
        Drawable modelRatingUser1Image = null;
        boolean modelRatingUser1ImageChangeWithAnim = false;
        String modelRatingUser1Name = null;
        Drawable modelRatingUser2Image = null;
        boolean modelRatingUser2ImageChangeWithAnim = false;
        String modelRatingUser2Name = null;
        Drawable modelRatingUser3Image = null;
        boolean modelRatingUser3ImageChangeWithAnim = false;
        String modelRatingUser3Name = null;
        int modelUserEnergy = 0;
        int modelUserMaxEnergy = 0;

        // Both dirty bits feed one group, so any change recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {
            BattlesViewModel.RatingUserViewModel modelRatingUser1 = null;
            BattlesViewModel.RatingUserViewModel modelRatingUser2 = null;
            BattlesViewModel.RatingUserViewModel modelRatingUser3 = null;
            UserModel modelUser = null;

            // With a null model every local keeps its default, so names clear and the pie gets 0
            // max parts and 0 parts.
            if (model != null) {
                // read model.ratingUser2
                modelRatingUser2 = model.getRatingUser2();
                // read model.hasGoldPromotion
                modelHasGoldPromotion = model.getHasGoldPromotion();
                // read model.ratingUser3
                modelRatingUser3 = model.getRatingUser3();
                // read model.ratingUser1
                modelRatingUser1 = model.getRatingUser1();
                // read model.datePeriodOrLoading
                modelDatePeriodOrLoading = model.getDatePeriodOrLoading();
                // read model.user
                modelUser = model.getUser();
            }

            if (modelRatingUser2 != null) {
                modelRatingUser2ImageChangeWithAnim = modelRatingUser2.getImageChangeWithAnim();
                modelRatingUser2Image = modelRatingUser2.getImage();
                modelRatingUser2Name = modelRatingUser2.getName();
            }
            // Computed even with a null model, where it becomes true because the flag defaults to
            // false.
            modelHasGoldPromotionNot = !modelHasGoldPromotion;
            if (modelRatingUser3 != null) {
                modelRatingUser3Name = modelRatingUser3.getName();
                modelRatingUser3Image = modelRatingUser3.getImage();
                modelRatingUser3ImageChangeWithAnim = modelRatingUser3.getImageChangeWithAnim();
            }
            if (modelRatingUser1 != null) {
                modelRatingUser1Image = modelRatingUser1.getImage();
                modelRatingUser1ImageChangeWithAnim = modelRatingUser1.getImageChangeWithAnim();
                modelRatingUser1Name = modelRatingUser1.getName();
            }
            if (modelUser != null) {
                modelUserMaxEnergy = modelUser.getMaxEnergy();
                modelUserEnergy = modelUser.getEnergy();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setPresence gets the raw promotion flag, while the pie below gets its negation.
            ViewBindingAdaptersKt.setPresence(this.btnGold, modelHasGoldPromotion);
            // Leaderboard entry 1 goes to ivOne, entry 3 to ivThree and entry 2 to ivTwo, each
            // with its own animate flag.
            DatabindingAdaptersKt.setImageAnimated2(this.ivOne, modelRatingUser1Image, null, modelRatingUser1ImageChangeWithAnim, null);
            DatabindingAdaptersKt.setImageAnimated2(this.ivThree, modelRatingUser3Image, null, modelRatingUser3ImageChangeWithAnim, null);
            DatabindingAdaptersKt.setImageAnimated2(this.ivTwo, modelRatingUser2Image, null, modelRatingUser2ImageChangeWithAnim, null);
            // setParts is called twice, first with the negated promotion flag as a Boolean, then
            // with the energy as an Integer, with setMaxParts between them. For a user with 3 of 5
            // energy and no promotion, the pie receives true, then max 5, then 3; the adapters
            // decide how each argument type is handled.
            DatabindingAdaptersKt.setParts(this.pieEnergy, Boolean.valueOf(modelHasGoldPromotionNot));
            DatabindingAdaptersKt.setMaxParts(this.pieEnergy, modelUserMaxEnergy);
            DatabindingAdaptersKt.setParts(this.pieEnergy, Integer.valueOf(modelUserEnergy));
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.tvOneName, modelRatingUser1Name);
            TextViewBindingAdapter.setText(this.tvPeriod, modelDatePeriodOrLoading);
            TextViewBindingAdapter.setText(this.tvThreeName, modelRatingUser3Name);
            TextViewBindingAdapter.setText(this.tvTwoName, modelRatingUser2Name);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Keeps the level-complete dialog's views in step with a LevelCompleteViewModel whose values sit
 * in ObservableFields. Each observed field owns one bit of mDirtyFlags, and two extra bits cover
 * the model itself and a full invalidation. setModel and the onChange handlers only set bits; a
 * rebind then runs executeBindings, which takes and clears the bits. That pass re-reads just the
 * fields whose bits are set, re-registers listeners on them and pushes their values into the views
 * through binding adapters. Flag reads and writes are synchronized on the binding, while view
 * updates happen outside that lock.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.artquiz.R;

public class DialogLevelCompleteBindingImpl extends DialogLevelCompleteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; each is mapped to a slot after the tagged
     * views. Slots 11 to 16 are exposed only as fields, and executeBindings never touches them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_border, 11);
        sViewsWithIds.put(R.id.card_view, 12);
        sViewsWithIds.put(R.id.anchor, 13);
        sViewsWithIds.put(R.id.background, 14);
        sViewsWithIds.put(R.id.iv_border, 15);
        sViewsWithIds.put(R.id.space, 16);
    }

    public DialogLevelCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: 0 to 10 hold views found by their binding tags, with slot 0 the root, and 11
        // to 16 hold the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogLevelCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 local fields, one per ObservableField read from the model; their slot numbers match
        // the ids given to updateRegistration and the cases in onFieldChange. The indexes here
        // pair slots with roles, e.g. slot 0 becomes coordinator and slot 12 becomes cardView.
        super(bindingComponent, root, 15
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.briletec.artquiz.controls.GradientButton) bindings[8]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Only the tagged views have their binding tags cleared, since the id-only views carry
        // none.
        this.btnCancel.setTag(null);
        this.btnQuestions.setTag(null);
        this.btnReplay.setTag(null);
        this.coordinator.setTag(null);
        this.ivPic.setTag(null);
        this.ivStar1.setTag(null);
        this.ivStar2.setTag(null);
        this.ivStar3.setTag(null);
        this.ivTriangles.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just the full-invalidation bit; every update mask in executeBindings
                // includes it, so the next pass re-reads every field.
                mDirtyFlags = 0x10000L;
        }
        // requestRebind schedules executeBindings rather than running it, so several invalidations
        // before the pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including bits set by field changes that have not been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the "model" variable
        if (3 == variableId) {
            // A value of another type fails the cast with ClassCastException, while null is
            // accepted and clears the model.
            setModel((com.briletec.artquiz.viewmodels.LevelCompleteViewModel) variable);
        }
        else {
            // Unknown ids are reported back to the caller as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.LevelCompleteViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 15 is part of every update mask, so a new model, or null, makes the next pass
            // re-read and re-register all fifteen fields.
            mDirtyFlags |= 0x8000L;
        }
        // Uses the same id 3 as setVariable to tell listeners on this binding that the model
        // property changed.
        notifyPropertyChanged(3);
        // Setting the bit alone starts no pass; this call schedules it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration when the listener was
        // added. Each case casts to the field type used there and sets that slot's bit, e.g. slot
        // 12 (title) sets 0x1000. A true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeModelStar2((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeModelOnExitClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 3 :
                return onChangeModelOnQuestionsClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 4 :
                return onChangeModelLevelQuestionsText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelHasReplay((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelColor2((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeModelLight((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelStar1((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 10 :
                return onChangeModelStar3((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 11 :
                return onChangeModelOnReplayClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 12 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeModelPrimaryColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeModelColor1((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // Slots outside 0 to 14 are ignored.
        return false;
    }
    private boolean onChangeModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelIcon, int fieldId) {
        // ObservableField reports a change of its value with fieldId 0; any other id leaves the
        // flags alone and asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStar2(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelStar2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnExitClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnExitClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnQuestionsClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnQuestionsClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLevelQuestionsText(androidx.databinding.ObservableField<java.lang.String> ModelLevelQuestionsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasReplay(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasReplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelColor2(androidx.databinding.ObservableField<java.lang.Integer> ModelColor2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLight(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelLight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMessage(androidx.databinding.ObservableField<java.lang.String> ModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStar1(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelStar1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStar3(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelStar3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnReplayClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnReplayClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPrimaryColor(androidx.databinding.ObservableField<java.lang.Integer> ModelPrimaryColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelColor1(androidx.databinding.ObservableField<java.lang.Integer> ModelColor1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Color1 shares its update group with color2, so this bit alone makes the next
                    // pass re-read and re-apply both colours.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets a fresh bit and triggers another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their null or false defaults whenever the model or a field is null,
        // and the views receive those defaults.
        java.lang.Integer modelGetValueColor1 = null;
        android.graphics.drawable.Drawable modelGetValueIcon = null;
        java.lang.String modelGetValueLevelQuestionsText = null;
        java.lang.Integer modelGetValueColor2 = null;
        android.graphics.drawable.Drawable modelGetValueStar1 = null;
        java.lang.String modelGetValueTitle = null;
        android.graphics.drawable.Drawable modelGetValueStar2 = null;
        kotlin.jvm.functions.Function0 modelGetValueOnQuestionsClick = null;
        android.graphics.drawable.Drawable modelGetValueLight = null;
        android.graphics.drawable.Drawable modelGetValueStar3 = null;
        kotlin.jvm.functions.Function0 modelGetValueOnExitClick = null;
        java.lang.Integer modelGetValuePrimaryColor = null;
        java.lang.String modelGetValueMessage = null;
        boolean modelGetValueHasReplay = false;
        kotlin.jvm.functions.Function0 modelGetValueOnReplayClick = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelIcon = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelColor1 = null;
        // Read once, so every group in this pass works from the same model.
        com.briletec.artquiz.viewmodels.LevelCompleteViewModel model = mModel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelStar2 = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnExitClick = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnQuestionsClick = null;
        androidx.databinding.ObservableField<java.lang.String> modelLevelQuestionsText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasReplay = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelStar1 = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelPrimaryColor = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelColor2 = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelLight = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelStar3 = null;
        androidx.databinding.ObservableField<java.lang.String> modelMessage = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnReplayClick = null;

        // 0x1ffff covers all seventeen flag bits, so the reads below are skipped only when nothing
        // is pending.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each group tests its own field bit plus 0x18000, i.e. the model bit 0x8000 and the
            // invalidation bit 0x10000. For example, a change to icon alone gives dirtyFlags 0x1;
            // since 0x1 & 0x18001 is non-zero, only this group and the ivPic update below run.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (model != null) {
                        // read model.icon
                        modelIcon = model.getIcon();
                    }
                    // Runs even when modelIcon is null: updateRegistration drops the listener on
                    // whatever field slot 0 held before and listens to the new field if there is
                    // one. As a result, fields of a replaced model stop triggering this binding.
                    updateRegistration(0, modelIcon);


                    if (modelIcon != null) {
                        // read model.icon.get()
                        modelGetValueIcon = modelIcon.get();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (model != null) {
                        // read model.star2
                        modelStar2 = model.getStar2();
                    }
                    updateRegistration(1, modelStar2);


                    if (modelStar2 != null) {
                        // read model.star2.get()
                        modelGetValueStar2 = modelStar2.get();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (model != null) {
                        // read model.onExitClick
                        modelOnExitClick = model.getOnExitClick();
                    }
                    updateRegistration(2, modelOnExitClick);


                    if (modelOnExitClick != null) {
                        // read model.onExitClick.get()
                        modelGetValueOnExitClick = modelOnExitClick.get();
                    }
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (model != null) {
                        // read model.onQuestionsClick
                        modelOnQuestionsClick = model.getOnQuestionsClick();
                    }
                    updateRegistration(3, modelOnQuestionsClick);


                    if (modelOnQuestionsClick != null) {
                        // read model.onQuestionsClick.get()
                        modelGetValueOnQuestionsClick = modelOnQuestionsClick.get();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (model != null) {
                        // read model.levelQuestionsText
                        modelLevelQuestionsText = model.getLevelQuestionsText();
                    }
                    updateRegistration(4, modelLevelQuestionsText);


                    if (modelLevelQuestionsText != null) {
                        // read model.levelQuestionsText.get()
                        modelGetValueLevelQuestionsText = modelLevelQuestionsText.get();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (model != null) {
                        // read model.hasReplay
                        modelHasReplay = model.getHasReplay();
                    }
                    updateRegistration(5, modelHasReplay);


                    if (modelHasReplay != null) {
                        // read model.hasReplay.get()
                        modelGetValueHasReplay = androidx.databinding.ViewDataBinding.safeUnbox(modelHasReplay.get());
                    }
            }
            // 0x1c040 joins color2 (0x40) and color1 (0x4000), so a change to either re-reads
            // both; setGradientColors below takes the pair in one call.
            if ((dirtyFlags & 0x1c040L) != 0) {

                    if (model != null) {
                        // read model.color2
                        modelColor2 = model.getColor2();
                        // read model.color1
                        modelColor1 = model.getColor1();
                    }
                    // Slots 6 and 14 are registered together because they are read together.
                    updateRegistration(6, modelColor2);
                    updateRegistration(14, modelColor1);


                    if (modelColor2 != null) {
                        // read model.color2.get()
                        modelGetValueColor2 = modelColor2.get();
                    }
                    if (modelColor1 != null) {
                        // read model.color1.get()
                        modelGetValueColor1 = modelColor1.get();
                    }
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (model != null) {
                        // read model.light
                        modelLight = model.getLight();
                    }
                    updateRegistration(7, modelLight);


                    if (modelLight != null) {
                        // read model.light.get()
                        modelGetValueLight = modelLight.get();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (model != null) {
                        // read model.message
                        modelMessage = model.getMessage();
                    }
                    updateRegistration(8, modelMessage);


                    if (modelMessage != null) {
                        // read model.message.get()
                        modelGetValueMessage = modelMessage.get();
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (model != null) {
                        // read model.star1
                        modelStar1 = model.getStar1();
                    }
                    updateRegistration(9, modelStar1);


                    if (modelStar1 != null) {
                        // read model.star1.get()
                        modelGetValueStar1 = modelStar1.get();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (model != null) {
                        // read model.star3
                        modelStar3 = model.getStar3();
                    }
                    updateRegistration(10, modelStar3);


                    if (modelStar3 != null) {
                        // read model.star3.get()
                        modelGetValueStar3 = modelStar3.get();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (model != null) {
                        // read model.onReplayClick
                        modelOnReplayClick = model.getOnReplayClick();
                    }
                    updateRegistration(11, modelOnReplayClick);


                    if (modelOnReplayClick != null) {
                        // read model.onReplayClick.get()
                        modelGetValueOnReplayClick = modelOnReplayClick.get();
                    }
            }
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    updateRegistration(12, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelGetValueTitle = modelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (model != null) {
                        // read model.primaryColor
                        modelPrimaryColor = model.getPrimaryColor();
                    }
                    updateRegistration(13, modelPrimaryColor);


                    if (modelPrimaryColor != null) {
                        // read model.primaryColor.get()
                        modelGetValuePrimaryColor = modelPrimaryColor.get();
                    }
            }
        }
        // Views are updated only after all reads are done, and outside the lock; each block
        // repeats its group's mask so only views tied to a changed field are touched.
        if ((dirtyFlags & 0x1a000L) != 0) {

            // safeUnbox maps a null colour to 0, which setTextColor takes as a fully transparent
            // ARGB value.
            this.btnCancel.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(modelGetValuePrimaryColor));
            this.btnQuestions.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(modelGetValuePrimaryColor));
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            // The handler passed here is null whenever the model or its onExitClick field is null.
            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.btnCancel, modelGetValueOnExitClick, null);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            // btnQuestions takes its label from levelQuestionsText (bit 0x10) and its text colour
            // from primaryColor (bit 0x2000), so a change to one leaves the other as last set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnQuestions, modelGetValueLevelQuestionsText);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.btnQuestions, modelGetValueOnQuestionsClick, null);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.btnReplay, modelGetValueHasReplay);
        }
        if ((dirtyFlags & 0x1c040L) != 0) {

            // Both colours are passed boxed, without safeUnbox, so they can be null, e.g. after
            // setModel(null).
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setGradientColors(this.btnReplay, modelGetValueColor1, modelGetValueColor2);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.btnReplay, modelGetValueOnReplayClick, null);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivPic, modelGetValueIcon);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // Each star updates only when its own bit, the model bit or the invalidation bit is
            // set; e.g. dirtyFlags 0x200 updates ivStar1 and leaves ivStar2 and ivStar3 as they
            // are.
            com.briletec.databinding.ImageViewAnimBindingAdaptersKt.setImageAnimated(this.ivStar1, modelGetValueStar1, null, null, null, null);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            com.briletec.databinding.ImageViewAnimBindingAdaptersKt.setImageAnimated(this.ivStar2, modelGetValueStar2, null, null, null, null);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            com.briletec.databinding.ImageViewAnimBindingAdaptersKt.setImageAnimated(this.ivStar3, modelGetValueStar3, null, null, null, null);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // The light field drives ivTriangles under bit 0x80.
            com.briletec.databinding.ImageViewAnimBindingAdaptersKt.srcStartAnim(this.ivTriangles, modelGetValueLight);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, modelGetValueMessage);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            // title's mask is its bit 0x1000 plus the shared 0x18000, giving 0x19000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelGetValueTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.icon
        flag 1 (0x2L): model.star2
        flag 2 (0x4L): model.onExitClick
        flag 3 (0x8L): model.onQuestionsClick
        flag 4 (0x10L): model.levelQuestionsText
        flag 5 (0x20L): model.hasReplay
        flag 6 (0x40L): model.color2
        flag 7 (0x80L): model.light
        flag 8 (0x100L): model.message
        flag 9 (0x200L): model.star1
        flag 10 (0x400L): model.star3
        flag 11 (0x800L): model.onReplayClick
        flag 12 (0x1000L): model.title
        flag 13 (0x2000L): model.primaryColor
        flag 14 (0x4000L): model.color1
        flag 15 (0x8000L): model
        flag 16 (0x10000L): null
    flag mapping end*/
}

/*
 * Binds a LevelViewModel to a level card layout. The model's observable fields drive the card's
 * shadow, background colour, elevation and tap handler, a lock overlay, a background image, three
 * star images, a stroke outline and the level text. Each observable field has its own bit in
 * mDirtyFlags, and there is one more bit for replacing the model and one for a full invalidation.
 * Field callbacks and setModel only set bits and request a rebind. executeBindings later takes and
 * clears the bits under the lock, re-reads only the dirty fields, re-registers listeners on them
 * and calls the matching binding adapters.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLevelBindingImpl extends ItemLevelBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is kept only for its id; every referenced view reaches the superclass
     * through its bindings index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Outer FrameLayout taken from bindings index 0; unlike the other views, it is held here and
     * not passed to the superclass.
     */
    @NonNull
    private final android.widget.FrameLayout root;

    /**
     * mapBindings walks the view tree and fills an array of 9 slots, indexes 0 to 8, one per
     * tagged view, which the private constructor then unpacks into typed fields.
     */
    public ItemLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Gives the superclass 14 local field slots, one per observable field read from the model,
     * matching cases 0 to 13 in onFieldChange and the ids passed to updateRegistration in
     * executeBindings.
     */
    private ItemLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[1]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.briletec.artquiz.controls.StrokeView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find each view, so the views keep no binding
        // markers once they are stored in fields.
        this.card.setTag(null);
        this.cardLock.setTag(null);
        this.ivBackground.setTag(null);
        this.ivStar1.setTag(null);
        this.ivStar2.setTag(null);
        this.ivStar3.setTag(null);
        this.ivStroke.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.tvLevel.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer; this call leaves only bit 15 set,
        // and every mask in executeBindings includes that bit, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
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

    /**
     * Only variable id 3 is accepted and routed to setModel; any other id returns false and
     * changes nothing. A value of the wrong type for id 3 fails the cast with a
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.LevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The new model is stored before bit 14 is set, so the rebind that follows reads the new
     * reference. Bit 14 is in every block's mask, so all fields are re-read from the new model and
     * the listeners move to its fields. A null model is allowed: every adapter then receives null,
     * false or 0.
     */
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.LevelViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that property 3, the model, changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLevelNameTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelStar2((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeModelHasStroke((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelLevelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelShadowColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeModelHasGradient((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelStar1((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeModelStar3((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeModelCardBackgroundColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeModelStrokeColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeModelBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 11 :
                return onChangeModelOnClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 12 :
                return onChangeModelElevation((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 13 :
                return onChangeModelHasLock((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only when fieldId is 0, the id that ObservableField reports when its value is
     * set; any other fieldId returns false and schedules nothing. The handlers below follow the
     * same pattern, each with its own bit from the flag mapping.
     */
    private boolean onChangeModelLevelNameTextColor(androidx.databinding.ObservableField<java.lang.Integer> ModelLevelNameTextColor, int fieldId) {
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
    /**
     * Bit 2 is inside the 0xf1e7 mask, so a hasStroke change also re-reads animEnabled before the
     * stroke view fades.
     */
    private boolean onChangeModelHasStroke(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasStroke, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLevelName(androidx.databinding.ObservableField<java.lang.String> ModelLevelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) is outside the 0xf1e7 mask, so a shadow change alone leaves animEnabled unread;
     * the shadow adapter does not take it anyway.
     */
    private boolean onChangeModelShadowColor(androidx.databinding.ObservableField<java.lang.Integer> ModelShadowColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasGradient(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasGradient, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStar1(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelStar1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStar3(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelStar3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCardBackgroundColor(androidx.databinding.ObservableField<java.lang.Integer> ModelCardBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStrokeColor(androidx.databinding.ObservableField<java.lang.Integer> ModelStrokeColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) is also outside the animation mask, because the background image is set
     * without a fade.
     */
    private boolean onChangeModelBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) controls only the tap handler, which is bound without the animation flag.
     */
    private boolean onChangeModelOnClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) is the only field bit in the 0xd000 mask, which elevation uses in
     * executeBindings.
     */
    private boolean onChangeModelElevation(androidx.databinding.ObservableField<java.lang.Float> ModelElevation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) pairs with the 0xe000 mask that refreshes the lock overlay.
     */
    private boolean onChangeModelHasLock(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasLock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach a view only when the model or a field is null, because each adapter
        // runs under the same mask as the block that reads its value.
        java.lang.Float modelElevationGet = null;
        android.graphics.drawable.Drawable modelStar2Get = null;
        com.briletec.artquiz.viewmodels.LevelViewModel model = mModel;
        java.lang.Boolean modelHasStrokeGet = null;
        com.briletec.artquiz.controls.StrokeView.RoundRectShape modelStrokeShape = null;
        float modelStrokeWidth = 0f;
        java.lang.Integer modelCardBackgroundColorGet = null;
        java.lang.Integer modelLevelNameTextColorGet = null;
        android.graphics.drawable.Drawable modelStar3Get = null;
        int modelShadowColorGetJavaLangObjectNull = 0;
        android.graphics.drawable.Drawable modelStar1Get = null;
        int modelStrokeColorGetJavaLangObjectNull = 0;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnClickGet = null;
        java.lang.String modelLevelNameGet = null;
        java.lang.Boolean modelHasGradientGet = null;
        boolean animEnabledValue = false;
        java.lang.Boolean modelHasLockGet = null;
        android.graphics.drawable.Drawable modelBackgroundGet = null;

        // 0xffff covers all 16 bits in the flag mapping; with no bit set, nothing is read and no
        // adapter below runs.
        if ((dirtyFlags & 0xffffL) != 0) {

            // animEnabled is only read when a binding that animates is dirty
            if ((dirtyFlags & 0xf1e7L) != 0) {
                // Example: a star2 change alone gives dirtyFlags 0x2, and 0x2 & 0xf1e7 is
                // non-zero, so the flag is read here. After that, only the 0xc002 block re-reads
                // star2 and only ivStar2 is updated.
                if (model != null) {
                    // read model.animEnabled
                    animEnabledValue = model.getAnimEnabled();
                }
            }

            // strokeWidth and strokeShape are plain properties, not observable fields, so they are
            // re-read only on bit 14 or 15. Changing them on the same model has no visible effect
            // until setModel or invalidateAll runs.
            if ((dirtyFlags & 0xc000L) != 0) {
                if (model != null) {
                    // read model.strokeWidth
                    modelStrokeWidth = model.getStrokeWidth();
                    // read model.strokeShape
                    modelStrokeShape = model.getStrokeShape();
                }
            }
            // Each block fetches its observable, re-registers its slot on it and unwraps the
            // value. updateRegistration moves the listener from any earlier field to this one.
            // With a null model it receives null, which drops the listener and leaves the value
            // null.
            if ((dirtyFlags & 0xc001L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> modelLevelNameTextColor = null;
                    if (model != null) {
                        // read model.levelNameTextColor
                        modelLevelNameTextColor = model.getLevelNameTextColor();
                    }
                    updateRegistration(0, modelLevelNameTextColor);
                    if (modelLevelNameTextColor != null) {
                        modelLevelNameTextColorGet = modelLevelNameTextColor.get();
                    }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelStar2 = null;
                    if (model != null) {
                        // read model.star2
                        modelStar2 = model.getStar2();
                    }
                    updateRegistration(1, modelStar2);
                    if (modelStar2 != null) {
                        modelStar2Get = modelStar2.get();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> modelHasStroke = null;
                    if (model != null) {
                        // read model.hasStroke
                        modelHasStroke = model.getHasStroke();
                    }
                    updateRegistration(2, modelHasStroke);
                    if (modelHasStroke != null) {
                        modelHasStrokeGet = modelHasStroke.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelLevelName = null;
                    if (model != null) {
                        // read model.levelName
                        modelLevelName = model.getLevelName();
                    }
                    updateRegistration(3, modelLevelName);
                    if (modelLevelName != null) {
                        modelLevelNameGet = modelLevelName.get();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> modelShadowColor = null;
                    if (model != null) {
                        // read model.shadowColor
                        modelShadowColor = model.getShadowColor();
                    }
                    updateRegistration(4, modelShadowColor);
                    // safeUnbox turns a missing field or a null value into 0, so the shadow
                    // adapter always gets a plain int; the stroke colour block below works the
                    // same way.
                    modelShadowColorGetJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox((modelShadowColor != null) ? modelShadowColor.get() : null);
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> modelHasGradient = null;
                    if (model != null) {
                        // read model.hasGradient
                        modelHasGradient = model.getHasGradient();
                    }
                    updateRegistration(5, modelHasGradient);
                    if (modelHasGradient != null) {
                        modelHasGradientGet = modelHasGradient.get();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelStar1 = null;
                    if (model != null) {
                        // read model.star1
                        modelStar1 = model.getStar1();
                    }
                    updateRegistration(6, modelStar1);
                    if (modelStar1 != null) {
                        modelStar1Get = modelStar1.get();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelStar3 = null;
                    if (model != null) {
                        // read model.star3
                        modelStar3 = model.getStar3();
                    }
                    updateRegistration(7, modelStar3);
                    if (modelStar3 != null) {
                        modelStar3Get = modelStar3.get();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> modelCardBackgroundColor = null;
                    if (model != null) {
                        // read model.cardBackgroundColor
                        modelCardBackgroundColor = model.getCardBackgroundColor();
                    }
                    updateRegistration(8, modelCardBackgroundColor);
                    if (modelCardBackgroundColor != null) {
                        modelCardBackgroundColorGet = modelCardBackgroundColor.get();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> modelStrokeColor = null;
                    if (model != null) {
                        // read model.strokeColor
                        modelStrokeColor = model.getStrokeColor();
                    }
                    updateRegistration(9, modelStrokeColor);
                    modelStrokeColorGetJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox((modelStrokeColor != null) ? modelStrokeColor.get() : null);
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelBackground = null;
                    if (model != null) {
                        // read model.background
                        modelBackground = model.getBackground();
                    }
                    updateRegistration(10, modelBackground);
                    if (modelBackground != null) {
                        modelBackgroundGet = modelBackground.get();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                    androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnClick = null;
                    if (model != null) {
                        // read model.onClick
                        modelOnClick = model.getOnClick();
                    }
                    updateRegistration(11, modelOnClick);
                    if (modelOnClick != null) {
                        modelOnClickGet = modelOnClick.get();
                    }
            }
            // 0xd000 is bit 12 plus the model and invalidation bits, so elevation refreshes on its
            // own change or a full rebind.
            if ((dirtyFlags & 0xd000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Float> modelElevation = null;
                    if (model != null) {
                        // read model.elevation
                        modelElevation = model.getElevation();
                    }
                    updateRegistration(12, modelElevation);
                    if (modelElevation != null) {
                        modelElevationGet = modelElevation.get();
                    }
            }
            // 0xe000 is bit 13 plus the model and invalidation bits.
            if ((dirtyFlags & 0xe000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> modelHasLock = null;
                    if (model != null) {
                        // read model.hasLock
                        modelHasLock = model.getHasLock();
                    }
                    updateRegistration(13, modelHasLock);
                    if (modelHasLock != null) {
                        modelHasLockGet = modelHasLock.get();
                    }
            }
        }
        // The adapters run in a fixed order, each under the same mask as the block that read its
        // value, so a view is touched only when its source changed or the model was replaced.
        if ((dirtyFlags & 0xc010L) != 0) {

            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setShadowColorCompat(this.card, modelShadowColorGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            // The animation flag is boxed here because this adapter takes a Boolean; the other
            // adapters take the primitive.
            com.briletec.databinding.CardViewAnimBindingAdaptersKt.setFadeBackgroundColor(this.card, modelCardBackgroundColorGet, (java.lang.Boolean) animEnabledValue, null);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            com.briletec.databinding.ViewAnimBindingAdaptersKt.setElevationAnimate(this.card, modelElevationGet, animEnabledValue, null);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // A null handler, from a null field or a null model, is passed on as is.
            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.card, modelOnClickGet, null);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            // The lock overlay fades in or out with hasLock, using the same animation flag as the
            // other fades.
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(this.cardLock, modelHasLockGet, animEnabledValue, null, null, null);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            // ivBackground has two sources, the drawable set here and the hasGradient visibility
            // set below, and each is updated only when its own bit is set.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivBackground, modelBackgroundGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(this.ivBackground, modelHasGradientGet, animEnabledValue, null, null, null);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            com.briletec.databinding.ImageViewAnimBindingAdaptersKt.setImageAnimated(this.ivStar1, modelStar1Get, null, null, animEnabledValue, null);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            com.briletec.databinding.ImageViewAnimBindingAdaptersKt.setImageAnimated(this.ivStar2, modelStar2Get, null, null, animEnabledValue, null);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            com.briletec.databinding.ImageViewAnimBindingAdaptersKt.setImageAnimated(this.ivStar3, modelStar3Get, null, null, animEnabledValue, null);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            com.briletec.artquiz.controls.StrokeViewKt.setStrokeViewColor(this.ivStroke, modelStrokeColorGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            // Shape and width are applied together, only on a new model or a full invalidation,
            // because only the 0xc000 mask covers them.
            com.briletec.artquiz.controls.StrokeViewKt.setStrokeViewShape(this.ivStroke, modelStrokeShape);
            com.briletec.artquiz.controls.StrokeViewKt.setStrokeViewWidth(this.ivStroke, modelStrokeWidth);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            // The stroke view's visibility follows hasStroke, while its colour and shape come from
            // the separate blocks above.
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(this.ivStroke, modelHasStrokeGet, animEnabledValue, null, null, null);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            // A null level name, from a missing field or a null model, is passed on to setText
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, modelLevelNameGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // The text colour fades when animEnabled was read as true; it was read because bit 0
            // lies inside the 0xf1e7 mask.
            com.briletec.databinding.TextViewAnimBindingAdaptersKt.setFadeTextColor(this.tvLevel, modelLevelNameTextColorGet, animEnabledValue, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.levelNameTextColor
        flag 1 (0x2L): model.star2
        flag 2 (0x4L): model.hasStroke
        flag 3 (0x8L): model.levelName
        flag 4 (0x10L): model.shadowColor
        flag 5 (0x20L): model.hasGradient
        flag 6 (0x40L): model.star1
        flag 7 (0x80L): model.star3
        flag 8 (0x100L): model.cardBackgroundColor
        flag 9 (0x200L): model.strokeColor
        flag 10 (0x400L): model.background
        flag 11 (0x800L): model.onClick
        flag 12 (0x1000L): model.elevation
        flag 13 (0x2000L): model.hasLock
        flag 14 (0x4000L): model
        flag 15 (0x8000L): null
    flag mapping end*/
}

/*
 * Binds a SearchRivalViewModel's observable fields to the rival-search screen's views and routes
 * changes to them through one bit mask. setModel and the per-field change handlers only set bits
 * in mDirtyFlags (guarded by synchronized(this)) and ask for a rebind. executeBindings then takes
 * and clears the mask, re-reads only the model fields whose bit is set, and re-registers listeners
 * on them. Last, it pushes the values into text views, presence and single-tap adapters and
 * animated image setters. Bit 13 marks a new model and bit 14 a full invalidation, and every
 * section's mask includes both.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.BR;
import com.briletec.artquiz.R;

public class ActivitySearchRivalBindingImpl extends ActivitySearchRivalBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry an id but no binding expression to their slots 11 to 20 in
        // the bindings array filled by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 11);
        sViewsWithIds.put(R.id.iv_header_1, 12);
        sViewsWithIds.put(R.id.iv_header_2, 13);
        sViewsWithIds.put(R.id.iv_header_3, 14);
        sViewsWithIds.put(R.id.iv_header_4, 15);
        sViewsWithIds.put(R.id.iv_battle, 16);
        sViewsWithIds.put(R.id.card_user, 17);
        sViewsWithIds.put(R.id.card_rival, 18);
        sViewsWithIds.put(R.id.barrier_bottom, 19);
        sViewsWithIds.put(R.id.buttons_space, 20);
    }
    /**
     * Root ConstraintLayout from slot 0; executeBindings gives it the outside-tap handler.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySearchRivalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 21 slots: 0 for the root, 1 to 10 for views found by their binding
        // tags, and 11 to 20 for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySearchRivalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, matching local field ids 0 to 12 used by
        // updateRegistration and onFieldChange; the views are passed in the order the superclass
        // constructor declares them.
        super(bindingComponent, root, 13
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.view.View) bindings[20]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[18]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[2]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.btnClose.setTag(null);
        this.btnInvite.setTag(null);
        this.cardSearch.setTag(null);
        this.ivRival.setTag(null);
        this.ivUser.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvPlayerName.setTag(null);
        this.tvRivalName.setTag(null);
        this.tvSearchError.setTag(null);
        this.tvTitle.setTag(null);
        // Links the binding to its root view so a later lookup on that view can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value, even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 14 rather than OR-ing it; this drops no pending bits, because every
                // section mask in executeBindings contains 0x4000, so this one bit re-runs all of
                // them.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; there are no included bindings whose pending state would also
        // need checking.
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
        // Variable id 3 is the model, the same id setModel passes to notifyPropertyChanged; any
        // other id returns false to tell the caller it was not handled.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.battles.presentation.models.SearchRivalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.battles.presentation.models.SearchRivalViewModel Model) {
        // Bit 13 (0x2000) is in every section mask, so a new model makes executeBindings re-read
        // all thirteen fields. The registrations then move from the old model's ObservableFields
        // to the new one's.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and each case sets bit 1 <<
        // localFieldId; a true result tells the base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelOnOutsideClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 2 :
                return onChangeModelOnInviteClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 3 :
                return onChangeModelRivalName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelOnCancelClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 5 :
                return onChangeModelHasInviteAgain((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelRivalAvatar((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelHasError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeModelUserAvatar((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 11 :
                return onChangeModelHasContent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change and so trigger no rebind.
        return false;
    }
    /**
     * The thirteen handlers share one shape: only a BR._all notification, which a plain
     * ObservableField sends on set, marks the field's bit dirty. Any other property id is ignored
     * and returns false.
     */
    private boolean onChangeModelError(androidx.databinding.ObservableField<java.lang.String> ModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnOutsideClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnOutsideClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnInviteClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnInviteClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRivalName(androidx.databinding.ObservableField<java.lang.String> ModelRivalName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnCancelClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnCancelClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasInviteAgain(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasInviteAgain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUserName(androidx.databinding.ObservableField<java.lang.String> ModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRivalAvatar(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelRivalAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescription(androidx.databinding.ObservableField<java.lang.String> ModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives only the presence of tvSearchError, while its text comes from bit 0x1, so
     * the two update independently.
     */
    private boolean onChangeModelHasError(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUserAvatar(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelUserAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 feeds two views, cardSearch and tvTitle, in one section.
     */
    private boolean onChangeModelHasContent(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a field changing mid-pass sets a fresh
        // bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local; when it is null every getter below is skipped, so all values
        // stay null or false and the views are cleared.
        com.briletec.artquiz.battles.presentation.models.SearchRivalViewModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelError = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnInviteClickGet = null;
        java.lang.String modelRivalNameGet = null;
        android.graphics.drawable.Drawable modelUserAvatarGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasContent = null;
        java.lang.Boolean modelHasContentGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasError = null;
        java.lang.String modelDescriptionGet = null;
        java.lang.String modelErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelUserName = null;
        java.lang.Boolean modelHasErrorGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnOutsideClick = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.Boolean modelHasInviteAgainGet = null;
        java.lang.String modelUserNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelDescription = null;
        androidx.databinding.ObservableField<java.lang.String> modelRivalName = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnInviteClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnCancelClickGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnCancelClick = null;
        android.graphics.drawable.Drawable modelRivalAvatarGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasInviteAgain = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnOutsideClickGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelRivalAvatar = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelUserAvatar = null;
        java.lang.String modelTitleGet = null;
        boolean modelHasInviteAgainBoolean = false;
        boolean modelHasErrorBoolean = false;
        boolean modelHasContentBoolean = false;

        // 0x7fff covers bits 0 to 14; with no bit set, nothing is read.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x6001 is bit 0 plus the model and invalidate bits: a set on error alone (0x1) runs
            // just this section, while setModel (0x2000) runs this and all the others.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (model != null) {
                        // read Model.error
                        modelError = model.getError();
                    }
                    // Moves slot 0's listener from the previously observed field to the current
                    // one, or drops it when null, so later sets on error reach onChangeModelError.
                    updateRegistration(0, modelError);


                    // A missing field leaves the text null, and tvSearchError then shows no text.
                    if (modelError != null) {
                        // read Model.error.get()
                        modelErrorGet = modelError.get();
                    }
            }
            // The outside-tap handler is read here and applied to the root view further down.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (model != null) {
                        // read Model.onOutsideClick
                        modelOnOutsideClick = model.getOnOutsideClick();
                    }
                    updateRegistration(1, modelOnOutsideClick);


                    if (modelOnOutsideClick != null) {
                        // read Model.onOutsideClick.get()
                        modelOnOutsideClickGet = modelOnOutsideClick.get();
                    }
            }
            // The invite handler goes to btnInvite, whose presence is driven separately by
            // hasInviteAgain.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (model != null) {
                        // read Model.onInviteClick
                        modelOnInviteClick = model.getOnInviteClick();
                    }
                    updateRegistration(2, modelOnInviteClick);


                    if (modelOnInviteClick != null) {
                        // read Model.onInviteClick.get()
                        modelOnInviteClickGet = modelOnInviteClick.get();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (model != null) {
                        // read Model.rivalName
                        modelRivalName = model.getRivalName();
                    }
                    updateRegistration(3, modelRivalName);


                    if (modelRivalName != null) {
                        // read Model.rivalName.get()
                        modelRivalNameGet = modelRivalName.get();
                    }
            }
            // The cancel handler read here is installed on btnClose.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (model != null) {
                        // read Model.onCancelClick
                        modelOnCancelClick = model.getOnCancelClick();
                    }
                    updateRegistration(4, modelOnCancelClick);


                    if (modelOnCancelClick != null) {
                        // read Model.onCancelClick.get()
                        modelOnCancelClickGet = modelOnCancelClick.get();
                    }
            }
            // safeUnbox turns a null Boolean, from either a null model or a null field value, into
            // false before it reaches setPresence.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (model != null) {
                        // read Model.hasInviteAgain
                        modelHasInviteAgain = model.getHasInviteAgain();
                    }
                    updateRegistration(5, modelHasInviteAgain);


                    if (modelHasInviteAgain != null) {
                        // read Model.hasInviteAgain.get()
                        modelHasInviteAgainGet = modelHasInviteAgain.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Model.hasInviteAgain.get())
                    modelHasInviteAgainBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelHasInviteAgainGet);
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (model != null) {
                        // read Model.userName
                        modelUserName = model.getUserName();
                    }
                    updateRegistration(6, modelUserName);


                    if (modelUserName != null) {
                        // read Model.userName.get()
                        modelUserNameGet = modelUserName.get();
                    }
            }
            // The avatar Drawable is passed to setImageAnimated2 for ivRival, as null when absent.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (model != null) {
                        // read Model.rivalAvatar
                        modelRivalAvatar = model.getRivalAvatar();
                    }
                    updateRegistration(7, modelRivalAvatar);


                    if (modelRivalAvatar != null) {
                        // read Model.rivalAvatar.get()
                        modelRivalAvatarGet = modelRivalAvatar.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (model != null) {
                        // read Model.description
                        modelDescription = model.getDescription();
                    }
                    updateRegistration(8, modelDescription);


                    if (modelDescription != null) {
                        // read Model.description.get()
                        modelDescriptionGet = modelDescription.get();
                    }
            }
            // As with hasInviteAgain, a missing hasError value unboxes to false.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (model != null) {
                        // read Model.hasError
                        modelHasError = model.getHasError();
                    }
                    updateRegistration(9, modelHasError);


                    if (modelHasError != null) {
                        // read Model.hasError.get()
                        modelHasErrorGet = modelHasError.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Model.hasError.get())
                    modelHasErrorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelHasErrorGet);
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (model != null) {
                        // read Model.userAvatar
                        modelUserAvatar = model.getUserAvatar();
                    }
                    updateRegistration(10, modelUserAvatar);


                    if (modelUserAvatar != null) {
                        // read Model.userAvatar.get()
                        modelUserAvatarGet = modelUserAvatar.get();
                    }
            }
            // hasContent feeds both cardSearch and tvTitle further down.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (model != null) {
                        // read Model.hasContent
                        modelHasContent = model.getHasContent();
                    }
                    updateRegistration(11, modelHasContent);


                    if (modelHasContent != null) {
                        // read Model.hasContent.get()
                        modelHasContentGet = modelHasContent.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Model.hasContent.get())
                    modelHasContentBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelHasContentGet);
            }
            // 0x7000 is the title bit (0x1000) plus the model and invalidate bits.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (model != null) {
                        // read Model.title
                        modelTitle = model.getTitle();
                    }
                    updateRegistration(12, modelTitle);


                    if (modelTitle != null) {
                        // read Model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
        }
        // All reads finish before any view is touched, and each view write uses the same mask as
        // the section that produced its value, so no write ever sees an unread local.
        if ((dirtyFlags & 0x6010L) != 0) {

            // Null from the model becomes the handler passed for btnClose.
            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.btnClose, modelOnCancelClickGet, null);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // The hasInviteAgain flag, false when absent, controls btnInvite's presence
            // independently of its tap handler below.
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.btnInvite, modelHasInviteAgainBoolean);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.btnInvite, modelOnInviteClickGet, null);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // One flag controls the presence of both the search card and the title.
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.cardSearch, modelHasContentBoolean);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvTitle, modelHasContentBoolean);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // Only the drawable argument is bound; the other three parameters get null.
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setImageAnimated2(this.ivRival, modelRivalAvatarGet, null, null, null);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setImageAnimated2(this.ivUser, modelUserAvatarGet, null, null, null);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // The root layout gets the outside-tap handler.
            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.mboundView0, modelOnOutsideClickGet, null);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, modelDescriptionGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayerName, modelUserNameGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRivalName, modelRivalNameGet);
        }
        // Only the text of tvSearchError is set here; its presence follows hasError below.
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchError, modelErrorGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvSearchError, modelHasErrorBoolean);
        }
        // The title text updates on its own bit, while tvTitle's presence follows hasContent
        // above.
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.error
        flag 1 (0x2L): model.onOutsideClick
        flag 2 (0x4L): model.onInviteClick
        flag 3 (0x8L): model.rivalName
        flag 4 (0x10L): model.onCancelClick
        flag 5 (0x20L): model.hasInviteAgain
        flag 6 (0x40L): model.userName
        flag 7 (0x80L): model.rivalAvatar
        flag 8 (0x100L): model.description
        flag 9 (0x200L): model.hasError
        flag 10 (0x400L): model.userAvatar
        flag 11 (0x800L): model.hasContent
        flag 12 (0x1000L): model.title
        flag 13 (0x2000L): model
        flag 14 (0x4000L): null
    flag mapping end*/
}

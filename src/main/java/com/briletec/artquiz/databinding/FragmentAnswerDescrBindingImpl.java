/*
 * Keeps the answer-description screen's views in step with an AnswerDescrViewModel whose
 * properties are ObservableFields. setModel and the per-property change handlers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads only the properties whose bits are set, and moves listeners onto the fields it
 * read. It then pushes the values into the title, author, dates, description, icon, author photo
 * and continue button. The constructor maps the layout's views, clears their tags, then calls
 * invalidateAll so the first pass binds everything.
 */
package com.briletec.artquiz.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class FragmentAnswerDescrBindingImpl extends FragmentAnswerDescrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expressions to fixed slots 8 to 16 of the
        // bindings array; slots 0 to 7 hold the tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog, 8);
        sViewsWithIds.put(R.id.v_background, 9);
        sViewsWithIds.put(R.id.anchor, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.content, 12);
        sViewsWithIds.put(R.id.content_anchor, 13);
        sViewsWithIds.put(R.id.v_bottom, 14);
        sViewsWithIds.put(R.id.bottom_anchor, 15);
        sViewsWithIds.put(R.id.bottom_padding, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks root and fills 17 slots, one more than the highest index used (16 for
     * bottom_padding), so this count must grow if an id is added to sViewsWithIds.
     */
    public FragmentAnswerDescrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAnswerDescrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 reserves one observer slot for each observable property, ids 0 to 8, matching the
        // ids used by updateRegistration and onFieldChange. Each array index must agree with
        // sViewsWithIds or the tag order, e.g. bindings[10] is the anchor view because R.id.anchor
        // was put at 10.
        super(bindingComponent, root, 9
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (com.briletec.artquiz.controls.GradientButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            );
        // Clears the tags that located these views during mapping.
        this.btnContinue.setTag(null);
        this.ivAuthor.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvDates.setTag(null);
        this.tvDescr.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Must come last, after every view field is assigned, because it schedules the first
        // executeBindings that writes to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is flag 10, and every mask tested in executeBindings contains it, so every
                // read and every view update runs. Plain assignment drops earlier bits, since the
                // full pass covers them anyway.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for the model and is the same id announced by notifyPropertyChanged
        // in setModel. Any other id is reported as not set.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.AnswerDescrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.AnswerDescrViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x200 is flag 9, which every property mask also contains, so a new model, null
            // included, re-reads every property and re-registers every listener. With null, every
            // view receives null.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 to 8, in the same order as flag
        // bits 0 to 8. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelAuthor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIcon((androidx.databinding.ObservableField<Drawable>) object, fieldId);
            case 2 :
                return onChangeModelDescr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelContinueColor2((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelContinueColor1((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeModelAuthorPhoto((androidx.databinding.ObservableField<Drawable>) object, fieldId);
            case 6 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelOnContinueClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 8 :
                return onChangeModelDates((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler has this shape and differs only in its bit, doubling from author 0x1 through
     * dates 0x100. It reacts only to fieldId 0, the whole-value change an ObservableField reports
     * on set, and returning true tells the base class to schedule a rebind.
     */
    private boolean onChangeModelAuthor(androidx.databinding.ObservableField<java.lang.String> ModelAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIcon(androidx.databinding.ObservableField<Drawable> ModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescr(androidx.databinding.ObservableField<java.lang.String> ModelDescr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContinueColor2(androidx.databinding.ObservableField<java.lang.Integer> ModelContinueColor2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContinueColor1(androidx.databinding.ObservableField<java.lang.Integer> ModelContinueColor1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAuthorPhoto(androidx.databinding.ObservableField<Drawable> ModelAuthorPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnContinueClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnContinueClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDates(androidx.databinding.ObservableField<java.lang.String> ModelDates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a change that arrives mid-pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelAuthor = null;
        androidx.databinding.ObservableField<Drawable> modelIcon = null;
        androidx.databinding.ObservableField<java.lang.String> modelDescr = null;
        java.lang.String modelDescrGet = null;
        // The model is read once into a local, so a setModel during the pass cannot mix two models
        // in one binding.
        com.briletec.artquiz.viewmodels.AnswerDescrViewModel model = mModel;
        androidx.databinding.ObservableField<java.lang.Integer> modelContinueColor2 = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelContinueColor1 = null;
        java.lang.Integer modelContinueColor2Get = null;
        Integer modelContinueColor1Get = null;
        androidx.databinding.ObservableField<Drawable> modelAuthorPhoto = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.String modelAuthorGet = null;
        Drawable modelIconGet = null;
        Drawable modelAuthorPhotoGet = null;
        java.lang.String modelDatesGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnContinueClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnContinueClickGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelDates = null;
        java.lang.String modelTitleGet = null;

        // 0x7ff covers flags 0 to 10, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is author 0x1 plus model 0x200 plus invalidate 0x400. After only
            // onChangeModelTitle, dirtyFlags is 0x40, so just the 0x640 branch and the tvTitle
            // update run.
            if (((dirtyFlags & 0x601L) != 0)) {

                    if (model != null) {
                        // read model.author
                        modelAuthor = model.getAuthor();
                    }
                    // Called even when modelAuthor is null, so a listener left on a previous
                    // model's field is dropped; otherwise the listener moves to the current field.
                    updateRegistration(0, modelAuthor);

                // A missing model or field leaves modelAuthorGet null, which is then set as the
                // text.
                if (modelAuthor != null) {
                    // read model.author.get()
                    modelAuthorGet = modelAuthor.get();
                }
            }
            if (((dirtyFlags & 0x602L) != 0)) {

                    if (model != null) {
                        // read model.icon
                        modelIcon = model.getIcon();
                    }
                    updateRegistration(1, modelIcon);

                if (modelIcon != null) {
                    // read model.icon.get()
                    modelIconGet = modelIcon.get();
                }
            }
            if (((dirtyFlags & 0x604L) != 0)) {

                    if (model != null) {
                        // read model.descr
                        modelDescr = model.getDescr();
                    }
                    updateRegistration(2, modelDescr);

                if (modelDescr != null) {
                    // read model.descr.get()
                    modelDescrGet = modelDescr.get();
                }
            }
            // Both colours share mask 0x618 (0x8 plus 0x10 plus the model and invalidate bits)
            // because the button adapter needs both, so a change in either re-reads the pair.
            if (((dirtyFlags & 0x618L) != 0)) {

                    if (model != null) {
                        // read model.continueColor2
                        modelContinueColor2 = model.getContinueColor2();
                        // read model.continueColor1
                        modelContinueColor1 = model.getContinueColor1();
                    }
                    // Color2 takes slot 3 and color1 slot 4, matching cases 3 and 4 in
                    // onFieldChange.
                    updateRegistration(3, modelContinueColor2);
                    updateRegistration(4, modelContinueColor1);


                if (modelContinueColor2 != null) {
                    // read model.continueColor2.get()
                    modelContinueColor2Get = modelContinueColor2.get();
                }
                if (modelContinueColor1 != null) {
                    // read model.continueColor1.get()
                    modelContinueColor1Get = modelContinueColor1.get();
                }
            }
            if (((dirtyFlags & 0x620L) != 0)) {

                    if (model != null) {
                        // read model.authorPhoto
                        modelAuthorPhoto = model.getAuthorPhoto();
                    }
                    updateRegistration(5, modelAuthorPhoto);

                if (modelAuthorPhoto != null) {
                    // read model.authorPhoto.get()
                    modelAuthorPhotoGet = modelAuthorPhoto.get();
                }
            }
            if (((dirtyFlags & 0x640L) != 0)) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    updateRegistration(6, modelTitle);

                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }
            }
            if (((dirtyFlags & 0x680L) != 0)) {

                    if (model != null) {
                        // read model.onContinueClick
                        modelOnContinueClick = model.getOnContinueClick();
                    }
                    updateRegistration(7, modelOnContinueClick);

                if (modelOnContinueClick != null) {
                    // read model.onContinueClick.get()
                    modelOnContinueClickGet = modelOnContinueClick.get();
                }
            }
            if (((dirtyFlags & 0x700L) != 0)) {

                    if (model != null) {
                        // read model.dates
                        modelDates = model.getDates();
                    }
                    updateRegistration(8, modelDates);

                if (modelDates != null) {
                    // read model.dates.get()
                    modelDatesGet = modelDates.get();
                }
            }
        }
        // The write phase starts only after all reads, and it tests the same masks as the reads,
        // so a view is touched only when its value was just re-read.
        if ((dirtyFlags & 0x618L) != 0) {

            // Note the argument order: color1 goes before color2, the reverse of the order they
            // are read.
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setGradientColors(this.btnContinue, modelContinueColor1Get, modelContinueColor2Get);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Sets the continue handler from onContinueClick, which is null when the model or
            // field is absent, with null for the last argument.
            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.btnContinue, modelOnContinueClickGet, null);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Only the photo is supplied; the four remaining adapter arguments are null.
            com.briletec.databinding.ImageViewAnimBindingAdaptersKt.setImageAnimated(this.ivAuthor, modelAuthorPhotoGet, null, null, null, null);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivIcon, modelIconGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, modelAuthorGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDates, modelDatesGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescr, modelDescrGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.author
        flag 1 (0x2L): model.icon
        flag 2 (0x4L): model.descr
        flag 3 (0x8L): model.continueColor2
        flag 4 (0x10L): model.continueColor1
        flag 5 (0x20L): model.authorPhoto
        flag 6 (0x40L): model.title
        flag 7 (0x80L): model.onContinueClick
        flag 8 (0x100L): model.dates
        flag 9 (0x200L): model
        flag 10 (0x400L): null
    flag mapping end*/
}

/*
 * Connects one QuestionViewModel to the item_question views through a 17-bit dirty mask: bits 0 to
 * 14 each mark one of the model's ObservableFields, bit 15 marks a new model from setModel, and
 * bit 16 marks a full refresh from invalidateAll. Field listeners enter through onFieldChange,
 * which routes each local field id to a handler that sets its bit, and every accepted change ends
 * in a rebind request. executeBindings later takes and clears the mask, rereads only the fields
 * whose own bit or bit 15 or 16 is set, re-registers listeners on those fields, and then pushes
 * the values into the views through binding adapters. The constructor ends with invalidateAll, so
 * the first pass binds every view.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class ItemQuestionBindingImpl extends ItemQuestionBinding {

    /**
     * No included layouts, so mapBindings only has to fill slots from this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_arrow, 8);
        sViewsWithIds.put(R.id.barrier, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, indices 0 to 9, which must match the highest slot
        // read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable fields this binding can listen to, one per local field id
        // 0 to 14 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 15
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.briletec.artquiz.controls.CollapsingTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Tags that marked the views for mapBindings are cleared once the references are held;
        // setRootTag then records this binding on the root so a later bind on that view can find
        // it.
        this.anchorCollapse.setTag(null);
        this.btnCollapse.setTag(null);
        this.ivPicture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAnswer.setTag(null);
        this.tvDescr.setTag(null);
        this.tvQuestion.setTag(null);
        this.vGradient.setTag(null);
        setRootTag(root);
        // Schedules the first pass with every value read, since the views show nothing from the
        // model until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: bit 16 alone suffices because every read block and
                // view update in executeBindings includes 0x10000 in its mask, so any bits already
                // set are covered.
                mDirtyFlags = 0x10000L;
        }
        // Only schedules executeBindings, so several invalidations before the next pass collapse
        // into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending; executeBindings is what returns the mask
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the model's variable id, the same id setModel passes to notifyPropertyChanged; any
        // other id is rejected by returning false.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.QuestionViewModel Model) {
        // Bit 15 forces every read block to run on the next pass, because each block's mask
        // includes 0x8000; for example 0x8000 & 0x18800 is nonzero, so the question text is reread
        // from the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the field was registered under in executeBindings, so slot n
        // always leads to the handler that sets bit n; an unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelOnCollapseClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 1 :
                return onChangeModelOnDescrClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 2 :
                return onChangeModelCollapseTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelCollapseText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelAnswer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelExpandExtraLines((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeModelOnItemClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 7 :
                return onChangeModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelDescr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelCollapsed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeModelAnswerBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 11 :
                return onChangeModelQuestion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeModelOnLineCountChanged((androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Integer, kotlin.Unit>>) object, fieldId);
            case 13 :
                return onChangeModelHasDescr((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeModelHasMoreButton((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Reached only for an id outside 0 to 14.
        return false;
    }
    private boolean onChangeModelOnCollapseClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnCollapseClick, int fieldId) {
        // Only fieldId 0 is handled, which is what an ObservableField reports when its value is
        // set; returning true asks the base class to rebind, while any other id leaves the mask
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for onDescrClick with bit 1; executeBindings tests it through the mask 0x18002.
     */
    private boolean onChangeModelOnDescrClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnDescrClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * collapseTextColor uses bit 2 (0x4), read and applied together under 0x18004.
     */
    private boolean onChangeModelCollapseTextColor(androidx.databinding.ObservableField<java.lang.Integer> ModelCollapseTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * collapseText sets bit 3 and only affects btnCollapse's label.
     */
    private boolean onChangeModelCollapseText(androidx.databinding.ObservableField<java.lang.String> ModelCollapseText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * answer sets bit 4; the text and the background of tvAnswer are tracked separately, and this
     * bit only drives the text.
     */
    private boolean onChangeModelAnswer(androidx.databinding.ObservableField<java.lang.String> ModelAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelExpandExtraLines(androidx.databinding.ObservableField<java.lang.Integer> ModelExpandExtraLines, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnItemClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnItemClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescr(androidx.databinding.ObservableField<java.lang.String> ModelDescr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * collapsed sets bit 9, which drives two views at once: the description's collapsed state and
     * the gradient's presence.
     */
    private boolean onChangeModelCollapsed(androidx.databinding.ObservableField<java.lang.Boolean> ModelCollapsed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAnswerBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelAnswerBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelQuestion(androidx.databinding.ObservableField<java.lang.String> ModelQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * onLineCountChanged sets bit 12; its mask 0x19000 breaks the 0x18xxx pattern only because bit
     * 12 itself is 0x1000.
     */
    private boolean onChangeModelOnLineCountChanged(androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Integer, kotlin.Unit>> ModelOnLineCountChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasDescr(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasDescr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * hasMoreButton sets bit 14, the one bit that changes the presence of both anchorCollapse and
     * btnCollapse.
     */
    private boolean onChangeModelHasMoreButton(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasMoreButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a change arriving while views are being
        // updated sets fresh bits and leads to another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAnswer = null;
        boolean modelHasDescr = false;
        kotlin.jvm.functions.Function1 modelOnLineCountChanged = null;
        boolean modelHasMoreButton = false;
        boolean modelCollapsed = false;
        kotlin.jvm.functions.Function0 modelOnDescrClick = null;
        int modelExpandExtraLines = 0;
        kotlin.jvm.functions.Function0 modelOnItemClick = null;
        java.lang.String modelCollapseText = null;
        kotlin.jvm.functions.Function0 modelOnCollapseClick = null;
        java.lang.String modelQuestion = null;
        java.lang.String modelImageUrl = null;
        int modelCollapseTextColor = 0;
        android.graphics.drawable.Drawable modelAnswerBackground = null;
        java.lang.String modelDescr = null;
        // One local read of the model, so every block in this pass reads from the same object even
        // if setModel runs meanwhile.
        com.briletec.artquiz.viewmodels.QuestionViewModel model = mModel;

        // 0x1ffff covers all 17 bits; with none set nothing is read, and every view block below is
        // skipped as well since each mask is a subset.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each read block has the mask of its own bit plus 0x18000 for bits 15 and 16.
            // Example: a set onCollapseClick gives 0x1, and 0x1 & 0x18001 is nonzero, while a
            // changed answer gives 0x10, which this block ignores.
            if ((dirtyFlags & 0x18001L) != 0) {
            androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnCollapseClickField = null;
            if (model != null) {
                // read model.onCollapseClick
                modelOnCollapseClickField = model.getOnCollapseClick();
            }
            // Moves listener slot 0 onto the field now held by the model; a null field, as when
            // the model is null, leaves the slot with no field, so an old model's changes stop
            // reaching this binding.
            updateRegistration(0, modelOnCollapseClickField);


                // With no model or no field the lambda stays null, and that null is what the tap
                // adapter receives.
                if (modelOnCollapseClickField != null) {
                    // read model.onCollapseClick.get()
                    modelOnCollapseClick = modelOnCollapseClickField.get();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
            androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnDescrClickField = null;
            if (model != null) {
                // read model.onDescrClick
                modelOnDescrClickField = model.getOnDescrClick();
            }
            updateRegistration(1, modelOnDescrClickField);


                if (modelOnDescrClickField != null) {
                    // read model.onDescrClick.get()
                    modelOnDescrClick = modelOnDescrClickField.get();
                }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
            androidx.databinding.ObservableField<java.lang.Integer> modelCollapseTextColorField = null;
            if (model != null) {
                // read model.collapseTextColor
                modelCollapseTextColorField = model.getCollapseTextColor();
            }
            // Unlike the nullable references, primitives are unboxed with safeUnbox, so a missing
            // field or a null value gives 0, which setTextColor later applies as a fully
            // transparent color.
            updateRegistration(2, modelCollapseTextColorField);


                // read model.collapseTextColor.get()
                modelCollapseTextColor = ViewDataBinding.safeUnbox(modelCollapseTextColorField != null ? modelCollapseTextColorField.get() : null);
            }
            if ((dirtyFlags & 0x18008L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> modelCollapseTextField = null;
            if (model != null) {
                // read model.collapseText
                modelCollapseTextField = model.getCollapseText();
            }
            updateRegistration(3, modelCollapseTextField);


                if (modelCollapseTextField != null) {
                    // read model.collapseText.get()
                    modelCollapseText = modelCollapseTextField.get();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> modelAnswerField = null;
            if (model != null) {
                // read model.answer
                modelAnswerField = model.getAnswer();
            }
            updateRegistration(4, modelAnswerField);


                if (modelAnswerField != null) {
                    // read model.answer.get()
                    modelAnswer = modelAnswerField.get();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
            androidx.databinding.ObservableField<java.lang.Integer> modelExpandExtraLinesField = null;
            if (model != null) {
                // read model.expandExtraLines
                modelExpandExtraLinesField = model.getExpandExtraLines();
            }
            // A missing expandExtraLines field or value becomes 0 through safeUnbox.
            updateRegistration(5, modelExpandExtraLinesField);


                // read model.expandExtraLines.get()
                modelExpandExtraLines = ViewDataBinding.safeUnbox(modelExpandExtraLinesField != null ? modelExpandExtraLinesField.get() : null);
            }
            if ((dirtyFlags & 0x18040L) != 0) {
            androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnItemClickField = null;
            if (model != null) {
                // read model.onItemClick
                modelOnItemClickField = model.getOnItemClick();
            }
            updateRegistration(6, modelOnItemClickField);


                if (modelOnItemClickField != null) {
                    // read model.onItemClick.get()
                    modelOnItemClick = modelOnItemClickField.get();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> modelImageUrlField = null;
            if (model != null) {
                // read model.imageUrl
                modelImageUrlField = model.getImageUrl();
            }
            // imageUrl may stay null here; the image adapter below then receives null along with
            // its placeholder.
            updateRegistration(7, modelImageUrlField);


                if (modelImageUrlField != null) {
                    // read model.imageUrl.get()
                    modelImageUrl = modelImageUrlField.get();
                }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> modelDescrField = null;
            if (model != null) {
                // read model.descr
                modelDescrField = model.getDescr();
            }
            updateRegistration(8, modelDescrField);


                if (modelDescrField != null) {
                    // read model.descr.get()
                    modelDescr = modelDescrField.get();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> modelCollapsedField = null;
            if (model != null) {
                // read model.collapsed
                modelCollapsedField = model.getCollapsed();
            }
            // A missing collapsed field or value reads as false through safeUnbox.
            updateRegistration(9, modelCollapsedField);


                // read model.collapsed.get()
                modelCollapsed = ViewDataBinding.safeUnbox(modelCollapsedField != null ? modelCollapsedField.get() : null);
            }
            if ((dirtyFlags & 0x18400L) != 0) {
            androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelAnswerBackgroundField = null;
            if (model != null) {
                // read model.answerBackground
                modelAnswerBackgroundField = model.getAnswerBackground();
            }
            // The Drawable is passed through as is; null goes to setBackground, which removes the
            // background.
            updateRegistration(10, modelAnswerBackgroundField);


                if (modelAnswerBackgroundField != null) {
                    // read model.answerBackground.get()
                    modelAnswerBackground = modelAnswerBackgroundField.get();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> modelQuestionField = null;
            if (model != null) {
                // read model.question
                modelQuestionField = model.getQuestion();
            }
            updateRegistration(11, modelQuestionField);


                if (modelQuestionField != null) {
                    // read model.question.get()
                    modelQuestion = modelQuestionField.get();
                }
            }
            // Mask 0x19000 is bit 12 plus bits 15 and 16.
            if ((dirtyFlags & 0x19000L) != 0) {
            androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Integer, kotlin.Unit>> modelOnLineCountChangedField = null;
            if (model != null) {
                // read model.onLineCountChanged
                modelOnLineCountChangedField = model.getOnLineCountChanged();
            }
            updateRegistration(12, modelOnLineCountChangedField);


                if (modelOnLineCountChangedField != null) {
                    // read model.onLineCountChanged.get()
                    modelOnLineCountChanged = modelOnLineCountChangedField.get();
                }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> modelHasDescrField = null;
            if (model != null) {
                // read model.hasDescr
                modelHasDescrField = model.getHasDescr();
            }
            // hasDescr defaults to false when absent, so tvDescr's presence is set with false.
            updateRegistration(13, modelHasDescrField);


                // read model.hasDescr.get()
                modelHasDescr = ViewDataBinding.safeUnbox(modelHasDescrField != null ? modelHasDescrField.get() : null);
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> modelHasMoreButtonField = null;
            if (model != null) {
                // read model.hasMoreButton
                modelHasMoreButtonField = model.getHasMoreButton();
            }
            updateRegistration(14, modelHasMoreButtonField);


                // read model.hasMoreButton.get()
                modelHasMoreButton = ViewDataBinding.safeUnbox(modelHasMoreButtonField != null ? modelHasMoreButtonField.get() : null);
            }
        }
        // View updates reuse each read block's mask, so a view is only touched when its value was
        // reread in this pass.
        if ((dirtyFlags & 0x1c000L) != 0) {

            // hasMoreButton drives both the anchor view and the button, and both receive the same
            // value through setPresence.
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.anchorCollapse, modelHasMoreButton);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.btnCollapse, modelHasMoreButton);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // Collapse button label, null when the model or field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCollapse, modelCollapseText);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            // Applied as a raw color int, not a resource id.
            this.btnCollapse.setTextColor(modelCollapseTextColor);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            // Current collapse lambda, possibly null, passed to the tap adapter with a null third
            // argument.
            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.btnCollapse, modelOnCollapseClick, null);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // The placeholder drawable rect_gallery is loaded from the view's context on every
            // pass where the URL block runs, and is passed together with the URL and the fixed
            // remaining arguments.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivPicture, modelImageUrl, AppCompatResources.getDrawable(ivPicture.getContext(), R.drawable.rect_gallery), null, null, null, null, null, true, null, null, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // The whole-item tap is attached to the root layout, slot 0.
            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.mboundView0, modelOnItemClick, null);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAnswer, modelAnswerBackground);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnswer, modelAnswer);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // Both calls take the same collapsed value, so the description's collapsed state and
            // the gradient's presence always change in the same pass.
            com.briletec.artquiz.controls.CollapsingTextViewKt.setCollapsingTextViewCollapsed(this.tvDescr, modelCollapsed);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.vGradient, modelCollapsed);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // Description text goes through the collapsing view's own setter, null when absent.
            com.briletec.artquiz.controls.CollapsingTextViewKt.setCollapsingTextViewText(this.tvDescr, modelDescr);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // Extra lines default to 0 when the model lacks a value.
            com.briletec.artquiz.controls.CollapsingTextViewKt.setCollapsingTextViewExpandExtraLines(this.tvDescr, modelExpandExtraLines);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            // Line-count callback, possibly null, handed to the description view under mask
            // 0x19000.
            com.briletec.artquiz.controls.CollapsingTextViewKt.setCollapsingTextViewOnLineCountChanged(this.tvDescr, modelOnLineCountChanged);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // tvDescr's presence follows hasDescr alone, independent of collapsed.
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvDescr, modelHasDescr);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // The description has its own tap lambda, set separately from the root's item tap.
            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.tvDescr, modelOnDescrClick, null);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // Question text, null when the model or its field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestion, modelQuestion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.onCollapseClick
        flag 1 (0x2L): model.onDescrClick
        flag 2 (0x4L): model.collapseTextColor
        flag 3 (0x8L): model.collapseText
        flag 4 (0x10L): model.answer
        flag 5 (0x20L): model.expandExtraLines
        flag 6 (0x40L): model.onItemClick
        flag 7 (0x80L): model.imageUrl
        flag 8 (0x100L): model.descr
        flag 9 (0x200L): model.collapsed
        flag 10 (0x400L): model.answerBackground
        flag 11 (0x800L): model.question
        flag 12 (0x1000L): model.onLineCountChanged
        flag 13 (0x2000L): model.hasDescr
        flag 14 (0x4000L): model.hasMoreButton
        flag 15 (0x8000L): model
        flag 16 (0x10000L): null
    flag mapping end*/
}

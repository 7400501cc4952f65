/*
 * Binds an Answer to an answer item. All three views are found by tag, and setModel or
 * invalidateAll raises a bit in mDirtyFlags and schedules a rebind. The rebind copies the answer's
 * title, text colour and background onto the views and makes the choice view clickable only while
 * answers are not locked. The flags are only accessed under the object's lock.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.artquiz.model.Answer;

public class ItemAnswerOldBindingImpl extends ItemAnswerOldBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id; slots 0 to 2 all come from tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemAnswerOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAnswerOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // All three views were found by tag, so all three tags are cleared.
        this.btnChoice.setTag(null);
        this.root.setTag(null);
        this.tvText.setTag(null);
        // Inside this constructor, root is the View parameter, while this.root is the
        // ConstraintLayout field taken from slot 0.
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2, so the first pass runs even before
        // setModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 3 is accepted, and its value must be an Answer or null; other ids return false.
        if (3 == variableId) {
            setModel((Answer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable Answer Model) {
        this.mModel = Model;
        synchronized(this) {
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
        // Taking and clearing the flags under one lock keeps a concurrent setModel from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these defaults apply: text colour 0, null background and title, and
        // lockAnswers false, which leaves the choice view clickable.
        int modelTextColor = 0;
        boolean modelLockAnswersInvModel$lockAnswers = false;
        android.graphics.drawable.Drawable modelBackground = null;
        String modelTitle = null;
        boolean modelLockAnswers = false;
        Answer model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.textColor
                    modelTextColor = model.getTextColor();
                    // read model.background
                    modelBackground = model.getBackground();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.lockAnswers
                    modelLockAnswers = model.getLockAnswers();
                }


                // read !model.lockAnswers
                modelLockAnswersInvModel$lockAnswers = !modelLockAnswers;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnChoice.setClickable(modelLockAnswersInvModel$lockAnswers);
            // The background goes on the root ConstraintLayout, not on btnChoice.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.root, modelBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, modelTitle);
            this.tvText.setTextColor(modelTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

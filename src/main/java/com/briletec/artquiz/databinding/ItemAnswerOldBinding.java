/*
 * Holds the three views of an answer item from R.layout.item_answer_old and the Answer bound to
 * them. Its static factories inflate that layout or attach to a view that is already inflated.
 * ViewDataBinding builds the concrete subclass, which passes the located views to the protected
 * constructor and implements setModel; getModel reads mModel back.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;
import com.briletec.artquiz.model.Answer;

public abstract class ItemAnswerOldBinding extends ViewDataBinding {
    @NonNull
    public final View btnChoice;
    /**
     * A view field, not the same as the parent ViewGroup called root in the inflate methods.
     * ItemAnswerOldBindingImpl fills it from slot 0.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvText;
    @Bindable
    protected Answer mModel;

    protected ItemAnswerOldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View btnChoice
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.appcompat.widget.AppCompatTextView tvText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChoice = btnChoice;
        this.root = root;
        this.tvText = tvText;
    }
    /**
     * ItemAnswerOldBindingImpl stores the Answer, marks it dirty and schedules a rebind that
     * copies its title, text colour, background and lock state onto the views.
     */
    public abstract void setModel(@Nullable Answer Model);
    @Nullable
    public Answer getModel() {
        return mModel;
    }
    @NonNull
    public static ItemAnswerOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Here root is the parent ViewGroup, not the root field; attachToRoot decides whether the
        // inflated item is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAnswerOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAnswerOldBinding>inflateInternal(inflater, R.layout.item_answer_old, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAnswerOldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the item's layout params are not
        // resolved against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAnswerOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAnswerOldBinding>inflateInternal(inflater, R.layout.item_answer_old, null, false, component);
    }
    @NonNull
    public static ItemAnswerOldBinding bind(@NonNull View view) {
        // The view must be the root of a tree inflated from R.layout.item_answer_old.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAnswerOldBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAnswerOldBinding)bind(component, view, R.layout.item_answer_old);
    }
}

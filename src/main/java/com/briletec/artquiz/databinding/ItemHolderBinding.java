/*
 * Wraps the item_holder layout, whose root must be a ConstraintLayout, without data binding: it
 * holds only that root view and exposes it through getRoot. inflate always inflates without
 * attaching and adds the view to the parent itself when asked, then passes the result to bind.
 */
package com.briletec.artquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.briletec.artquiz.R;

public final class ItemHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHolderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; if attachToParent is true with a null parent, the addView call below
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderBinding bind(@NonNull View rootView) {
    // Checked explicitly because the NonNull annotation does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ItemHolderBinding((ConstraintLayout) rootView);
  }
}

/*
 * Provides the concrete binding for the test layout. The inflated tree is mapped into a two-slot
 * array, and the root ConstraintLayout and the RecyclerView are kept from it. mDirtyFlags tracks
 * pending work, and setVariable routes the dynamic variable to setDynamic by ID. executeBindings
 * writes nothing to the views and only clears the flags.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;

public class ActivityTestBindingImpl extends ActivityTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the RecyclerView is registered by ID; mapBindings puts it in slot 1, and slot 0
        // receives the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mRecyclerView, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the length of the bindings array, matching the indices 0 and 1 read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is reset to null before setRootTag stores this binding on root, so a
        // later bind on the same view finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the state dirty and schedules a rebind, so the new binding starts with work
        // pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // sets it back to 0. The lock guards the flags that all three methods share.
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
        // Returns false for any other ID, telling the caller that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 4 is the binding id of the "dynamic" variable
        if (4 == variableId) {
            setDynamic((com.welbetia.badminton.http.bean.Dynamic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDynamic(@Nullable com.welbetia.badminton.http.bean.Dynamic Dynamic) {
        this.mDynamic = Dynamic;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable fields are
        // registered and there are no changes to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

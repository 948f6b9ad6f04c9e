/*
 * Shows a BallNews item in a grid cell, with its image URL loaded as a rounded image and its title
 * set as text. setItem stores the item, sets dirty bit 0x1 and requests a rebind. invalidateAll
 * sets the full-rebind bit 0x2. executeBindings takes and clears the mask under the lock and, when
 * either bit is set, reads both fields from the item and pushes them to the two views.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemGridNewsBindingImpl extends ItemGridNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemGridNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the image at 1 and the title text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGridNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so changes inside the BallNews item are not tracked; only
        // a new setItem call triggers an update.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit, replacing any earlier bits, so the next pass
                // refreshes both views.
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
        // Only variable id 9, the item, is handled; any other id returns false.
        if (9 == variableId) {
            setItem((com.welbetia.badminton.http.bean.BallNews) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welbetia.badminton.http.bean.BallNews Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is the item bit; observers are told through property id 9 before the rebind is
            // requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock so a concurrent setItem causes another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welbetia.badminton.http.bean.BallNews item = mItem;
        java.lang.String jTitle = null;
        java.lang.String jImageUrl = null;

        // 0x3 is the item bit plus the full-rebind bit. With a null item both strings stay null,
        // which clears the title and passes null to bindRoundImageUrl.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    jTitle = item.getTitle();
                    // read item.imageUrl
                    jImageUrl = item.getImageUrl();
                }
        }
        // Same mask as the read above, so the views are updated exactly when the values were
        // re-read. For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2 passes.
        if ((dirtyFlags & 0x3L) != 0) {

            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindRoundImageUrl(this.mboundView1, jImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, jTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs handling.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

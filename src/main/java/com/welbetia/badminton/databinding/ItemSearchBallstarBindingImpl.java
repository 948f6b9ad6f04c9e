/*
 * Fills a search result card from a BallStar with a background image, the Chinese name and the
 * nationality, and opens the star's page on a tap. setItem sets bit 0x1 and invalidateAll sets bit
 * 0x2, and both request a rebind. executeBindings reads the item when either bit is set but
 * attaches the click listener only on a pass that carries 0x2. A tap on the root card goes through
 * the one listener made in the constructor to _internalCallbackOnClick, which reads the item
 * current at tap time.
 */
package com.welbetia.badminton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSearchBallstarBindingImpl extends ItemSearchBallstarBinding implements com.welbetia.badminton.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings fills just the four tagged
        // slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public ItemSearchBallstarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchBallstarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.welbetia.badminton.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, the only bit that attaches the listener, so the first pass wires up the
        // click.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped; 0x2 still makes the next
                // pass read the item.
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
        // Only variable id 9 is accepted; other ids return false.
        if (9 == variableId) {
            setItem((com.welbetia.badminton.http.bean.BallStar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welbetia.badminton.http.bean.BallStar Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 alone triggers the reads and the image and text writes but not the listener,
            // which stays attached from the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the local field count is 0, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass lead to another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welbetia.badminton.http.bean.BallStar item = mItem;
        java.lang.String itemNationality = null;
        java.lang.String itemBgImage = null;
        java.lang.String itemChineseName = null;

        // 0x3 matches either bit, so after setItem (0x1) or invalidateAll (0x2) the item is read;
        // with a null item all three strings stay null and the views receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.nationality
                    itemNationality = item.getNationality();
                    // read item.bgImage
                    itemBgImage = item.getBgImage();
                    // read item.chineseName
                    itemChineseName = item.getChineseName();
                }
        }
        // The same listener instance is reused; it reads mItem at click time, so it needs no
        // resetting when the item changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mboundView1, itemBgImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemChineseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemNationality);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.welbetia.badminton.http.bean.BallStar item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The item was copied to a local first, so the null check and the calls below use one
        // object even if setItem runs meanwhile; with a null item the tap does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            // Passes the star's own user id to the item's openStarMain.
            item.openStarMain(item.getUserId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

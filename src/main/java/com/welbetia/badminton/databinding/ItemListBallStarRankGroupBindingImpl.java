/*
 * Fills a rank group row's rank and points texts from a BallRank. The constructor maps four views,
 * three by binding tag and the RecyclerView by id. It passes the list to the base class and
 * requests the first bind. setItem and setVariable store the item and set its dirty flag, and
 * executeBindings reads and clears the flags under the lock before setting both texts.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;

/**
 * Binds a rank group's place and points. The nested player list is only looked up; the item
 * binder gives it its adapter.
 */
public class ItemListBallStarRankGroupBindingImpl extends ItemListBallStarRankGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mRecyclerView is mapped by its id into slot 3; the bound views fill slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        // Views given an id but no expression are found by id, not by tag; the 3 is their index in
        // the bindings array.
        sViewsWithIds.put(R.id.mRecyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemListBallStarRankGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, rank text, points text and the nested list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListBallStarRankGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Slots 0 to 2 are the tagged views; each tag is cleared after it has been read.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Ties this binding to the root view so that DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; executeBindings checks the 0x3 mask, so both texts
                // refresh even when no item has been set.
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
        // 9 is the item variable's id; any other id returns false and changes nothing, and a value
        // of the wrong type throws ClassCastException.
        if (9 == variableId) {
            setItem((com.welbetia.badminton.http.bean.BallRank) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welbetia.badminton.http.bean.BallRank Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps a pending full-rebind bit, under the same lock that executeBindings
            // uses.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a concurrent setItem is seen
            // in this pass or leaves a flag for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mItemRank = null;
        java.lang.String mItemIntegral = null;
        // Copied to a local so that a setItem during the bind cannot swap the item halfway
        // through.
        com.welbetia.badminton.http.bean.BallRank mItem = this.mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both texts are bound with null.
                if (mItem != null) {
                    // read mItem.rank
                    mItemRank = mItem.getRank();
                    // read mItem.integral
                    mItemIntegral = mItem.getIntegral();
                }
        }
        // A null item passes null to setText, which empties both texts instead of keeping the
        // values left by an earlier item.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mItemRank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mItemIntegral);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

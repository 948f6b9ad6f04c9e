/*
 * Fills one player row of a rank group from a BallRank.Info: the avatar and flag images go through
 * ImageBindingAdapter.bindImageUrl, and the two names and the country go through
 * TextViewBindingAdapter.setText. The constructor maps the six views, clears their tags and
 * requests the first bind. setItem or setVariable store the item, set a dirty flag and request a
 * rebind. executeBindings later reads and clears the flags under the lock and pushes all five
 * values at once. No observable fields are tracked, so a change inside an item shows only after
 * setItem is called again.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one player of a rank group: avatar, Chinese and English names, and the country with its
 * flag. It has no click handling, so it implements no listener interface.
 */
public class ItemListBallStarRankChildBindingImpl extends ItemListBallStarRankChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: nothing is included and no view is mapped by id alone, so
        // mapBindings fills the six slots from the views' binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.welbetia.library_common.widget.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemListBallStarRankChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root, avatar, Chinese name, English name, flag and country.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListBallStarRankChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings read, leaving the view's
        // tag free for other code; the same is done for each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welbetia.library_common.widget.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Ties this binding to the root view so that DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Schedules the first bind, so the views are filled with nulls even before any item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags; 0x2 lies inside the 0x3 mask that
                // executeBindings checks, so a full rebind refreshes all five views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the generated id of the item variable; any other id changes nothing and returns
        // false.
        if (9 == variableId) {
            // A value of any type other than BallRank.Info throws ClassCastException here.
            setItem((com.welbetia.badminton.http.bean.BallRank.Info) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welbetia.badminton.http.bean.BallRank.Info Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps a pending full-rebind bit; the lock is the same one executeBindings
            // holds while it reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor received zero local fields, so nothing is observed here and no
        // change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setItem that runs during this bind
            // either is picked up now or leaves a flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mItemAvatar = null;
        java.lang.String mItemChineseName = null;
        java.lang.String mItemEnglishName = null;
        java.lang.String mItemCountryAvatar = null;
        java.lang.String mItemCountry = null;
        // Copied to a local so that a setItem during the bind cannot swap the item halfway
        // through.
        com.welbetia.badminton.http.bean.BallRank.Info mItem = this.mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every view is bound with null.
                if (mItem != null) {
                    // read mItem.avatar
                    mItemAvatar = mItem.getAvatar();
                    // read mItem.chineseName
                    mItemChineseName = mItem.getChineseName();
                    // read mItem.englishName
                    mItemEnglishName = mItem.getEnglishName();
                    // read mItem.countryAvatar
                    mItemCountryAvatar = mItem.getCountryAvatar();
                    // read mItem.country
                    mItemCountry = mItem.getCountry();
                }
        }
        // Either flag triggers this block, so a new item and a full rebind both push all five
        // values, nulls included.
        if ((dirtyFlags & 0x3L) != 0) {

            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mboundView1, mItemAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mItemChineseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemEnglishName);
            // The country flag goes through the same image adapter as the player avatar.
            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mboundView4, mItemCountryAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mItemCountry);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Implements the user profile binding: it maps the layout's views into slots and copies three User
 * properties onto the avatar and two text views. The constructor collects the views with
 * mapBindings, hands them to the base class and schedules a first pass with invalidateAll. setUser
 * and invalidateAll set bits in mDirtyFlags under a lock and request a rebind. executeBindings
 * later takes and clears those bits and pushes the current user's values to the views. Access to
 * mDirtyFlags is synchronized on the binding itself, so a change made during a pass is picked up
 * by the next one.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetia.badminton.R;

public class FragmentUserBindingImpl extends FragmentUserBinding {

    /**
     * Null means this layout contains no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This table maps view IDs to slot indices in the bindings array; slots 0 to 3 have no
        // entry and are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewHead, 4);
        sViewsWithIds.put(R.id.viewUserMain, 5);
        sViewsWithIds.put(R.id.ShadowLayout, 6);
        sViewsWithIds.put(R.id.viewBrowseRecording, 7);
        sViewsWithIds.put(R.id.viewMessageBtn, 8);
        sViewsWithIds.put(R.id.viewFollow, 9);
        sViewsWithIds.put(R.id.viewDownload, 10);
        sViewsWithIds.put(R.id.mHistoryRecyclerView, 11);
        sViewsWithIds.put(R.id.viewSetting, 12);
        sViewsWithIds.put(R.id.viewHelp, 13);
        sViewsWithIds.put(R.id.viewFoodBook, 14);
        sViewsWithIds.put(R.id.myBalance, 15);
        sViewsWithIds.put(R.id.myActivity, 16);
        sViewsWithIds.put(R.id.club, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the number of slots, indices 0 through 17, all of which the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, and each view is cast
        // from its slot in the base constructor's argument order.
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[6]
            , (com.welbetia.library_common.widget.LineTextLayout) bindings[17]
            , (com.welbetia.library_common.widget.CircleImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.welbetia.library_common.widget.LineTextLayout) bindings[16]
            , (com.welbetia.library_common.widget.LineTextLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (com.welbetia.library_common.widget.LineTextLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.welbetia.library_common.widget.LineTextLayout) bindings[14]
            , (com.welbetia.library_common.widget.shape.ShapeLinearLayout) bindings[4]
            , (com.welbetia.library_common.widget.LineTextLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (com.welbetia.library_common.widget.LineTextLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Tags on slots 0 to 3 are cleared once the views are mapped, so the views keep no mapping
        // tags.
        this.mHeadImage.setTag(null);
        this.mTvCredential.setTag(null);
        this.mTvNickName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged so a later bind on the same view can find this binding.
        setRootTag(root);
        // This forces the first binding pass, so the views get their initial values even before
        // any user is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones initial value with the single
                // invalidate bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from the user or from invalidation, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable IDs are ignored and reported by returning false.
        boolean variableSet = true;
        // 13 is the binding id of the "user" variable
        if (13 == variableId) {
            setUser((com.welbetia.badminton.http.bean.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The user is stored before its dirty bit is raised, so the pass triggered by requestRebind
     * reads the new value.
     */
    public void setUser(@Nullable com.welbetia.badminton.http.bean.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a setUser arriving during this pass
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAccountStr = null;
        java.lang.String userAvatar = null;
        java.lang.String userNickName = null;
        com.welbetia.badminton.http.bean.User user = mUser;

        // The mask 0x3 covers both bits; for example, after invalidateAll the flags are 0x2, 0x2 &
        // 0x3 = 0x2 is non-zero, and the views are rewritten even if the user is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves all three strings null, and those nulls are then written to
                // the views.
                if (user != null) {
                    // read user.accountStr
                    userAccountStr = user.getAccountStr();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.nickName
                    userNickName = user.getNickName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL goes through the app's image adapter, while the two text values use
            // the standard TextView adapter.
            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mHeadImage, userAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvCredential, userAccountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvNickName, userNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}

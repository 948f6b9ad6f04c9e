/*
 * Concrete binding for item_ball_star_rank that loads a BallRank.Info's avatar into the head image
 * and shows its chineseName in a TextView. setInfo and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings clears the bits and, for either one, reads both fields from
 * the info and writes them to the views. The rank image is only held for callers and is never
 * written here.
 */
package com.welbetia.badminton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;
import com.welbetia.badminton.helper.image.ImageBindingAdapter;
import com.welbetia.badminton.http.bean.BallRank;

public class ItemBallStarRankBindingImpl extends ItemBallStarRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registering mIvRank by id puts it in slot 3 of the four-slot bindings array, so it can
        // be reached even though no expression targets it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mIvRank, 3);
    }
    // views
    @NonNull
    private final com.welbetia.library_common.widget.shape.ShapeLinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemBallStarRankBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBallStarRankBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welbetia.library_common.widget.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Only the views in slots 0 to 2 have their tags cleared; mIvRank, found by id, is left
        // untouched.
        this.mIvHeadImg.setTag(null);
        this.mboundView0 = (com.welbetia.library_common.widget.shape.ShapeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it replaces the field's all-ones starting value
                // during construction.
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
        if (8 == variableId) {
            setInfo((BallRank.Info) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable BallRank.Info Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setInfo during this pass sets a new bit and starts
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String infoChineseName = null;
        java.lang.String infoAvatar = null;
        BallRank.Info info = mInfo;

        // Both bits fall under mask 0x3. For example, flags of 0x1 after setInfo or 0x2 after
        // invalidateAll each rerun the reads and the view updates, and a null info pushes null to
        // both views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (info != null) {
                    // read info.chineseName
                    infoChineseName = info.getChineseName();
                    // read info.avatar
                    infoAvatar = info.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.bindImageUrl(this.mIvHeadImg, infoAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoChineseName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Implements the ball-star dialog binding: each setter stores its variable, sets one dirty bit and
 * requests a rebind. executeBindings then writes only the affected views. The bits are 0x1 img3,
 * 0x2 img2, 0x4 img1 and 0x8 ballStar, and 0x10 marks a full rebind. Each view group updates when
 * its own bit or 0x10 is set. BallStar supplies the avatar, Chinese name, credential and
 * follower-count text, while the three URLs go to image1 to image3.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;

public class DialogBallStarInfoBindingImpl extends DialogBallStarInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 8 to 11, after the eight bound views in slots 0 to 7, so
        // mapBindings allocates 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mBtnFollow, 8);
        sViewsWithIds.put(R.id.mScrollView, 9);
        sViewsWithIds.put(R.id.mRecyclerView, 10);
        sViewsWithIds.put(R.id.btnMoreView, 11);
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

    public DialogBallStarInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogBallStarInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welbetia.library_common.widget.shape.CommonShapeButton) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared after mapping. The root gets setRootTag below.
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.mTvFansNum.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welbetia.library_common.widget.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned. It swaps the all-ones initial flags for 0x10, so the
        // first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 alone already matches all four masks
                // in executeBindings.
                mDirtyFlags = 0x10L;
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
        // Ids 7, 6, 5 and 1 map to img3, img2, img1 and ballStar. A value of the wrong type throws
        // ClassCastException from the cast, and an unknown id returns false.
        if (7 == variableId) {
            setImg3((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setImg2((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setImg1((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setBallStar((com.welbetia.badminton.http.bean.BallStar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImg3(@Nullable java.lang.String Img3) {
        this.mImg3 = Img3;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setImg2(@Nullable java.lang.String Img2) {
        this.mImg2 = Img2;
        // Each setter owns one bit. For example, setImg2 sets 0x2, which only the 0x12 mask
        // matches, so only image2 reloads.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setImg1(@Nullable java.lang.String Img1) {
        this.mImg1 = Img1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setBallStar(@Nullable com.welbetia.badminton.http.bean.BallStar BallStar) {
        this.mBallStar = BallStar;
        synchronized(this) {
            // Bit 0x8 drives four views at once: the fan count, the avatar, the name and the
            // credential.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so every notification returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs mid-pass triggers
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every variable is read into a local up front, so one pass works on a consistent set of
        // values.
        java.lang.String img3 = mImg3;
        java.lang.String chineseName = null;
        java.lang.String img2 = mImg2;
        com.welbetia.badminton.http.bean.BallStar ballStar = mBallStar;
        java.lang.String img1 = mImg1;
        java.lang.String followCountStr = null;
        java.lang.String credential = null;
        java.lang.String avatar = null;

        if ((dirtyFlags & 0x18L) != 0) {



            // A null BallStar leaves all four values null, which clears the texts and passes a
            // null URL for the avatar.
            if (ballStar != null) {
                // read ballStar.followCountStr()
                followCountStr = ballStar.followCountStr();
                // read ballStar.credential
                credential = ballStar.getCredential();
                // read ballStar.chineseName
                chineseName = ballStar.getChineseName();
                // read ballStar.avatar
                avatar = ballStar.getAvatar();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // Mask 0x14 means img1 or a full rebind. For example, flags 0x6 after setImg1 and
            // setImg2 match 0x14 and 0x12 but not 0x11, so image3 keeps its picture.
            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.image1, img1);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.image2, img2);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.image3, img3);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Uses the same 0x18 mask as the read step, so these views are written only in a pass
            // that has just read the BallStar values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvFansNum, followCountStr);
            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mboundView1, avatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, chineseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, credential);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): img3
        flag 1 (0x2L): img2
        flag 2 (0x4L): img1
        flag 3 (0x8L): ballStar
    flag mapping end*/
}

/*
 * Binds a Dynamic bean to the views of the dynamic detail screen and nests a second binding for
 * the head info block. Setting the bean through setDynamic or setVariable marks a dirty bit and
 * asks for a rebind. executeBindings later takes a snapshot of the bits, reads the bean's string
 * fields and pushes them into the text and image views. The included head binding is invalidated,
 * checked and executed along with this one, and a full change it reports also marks this binding
 * dirty. Every read and write of mDirtyFlags happens under the instance lock.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetia.badminton.R;

public class ActivityDynamicDetailBindingImpl extends ActivityDynamicDetailBinding {

    /**
     * Holds 17 binding slots; the layout in slot 1 includes include_dynamic_head_info, whose
     * binding is stored in slot 10.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, mapped to slots 11 through 16 so mapBindings
     * can place them in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"include_dynamic_head_info"},
            new int[] {10},
            new int[] {R.layout.include_dynamic_head_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 11);
        sViewsWithIds.put(R.id.mCollapsingToolBarLayout, 12);
        sViewsWithIds.put(R.id.mImageRecyclerView, 13);
        sViewsWithIds.put(R.id.mVideoTpeView, 14);
        sViewsWithIds.put(R.id.frame_content, 15);
        sViewsWithIds.put(R.id.btnComment, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // status bit map field
    private long mDirtyFlags = -1L;


    /**
     * mapBindings walks the inflated tree and fills a 17-slot array from the two static tables,
     * then hands it to the private constructor.
     */
    public ActivityDynamicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the head binding is local field 0, which
        // is the only id onFieldChange handles. Slot 8 is a TextView passed to the base class that
        // executeBindings never writes.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.welbetia.library_common.widget.shape.CommonShapeButton) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (com.welbetia.badminton.databinding.IncludeDynamicHeadInfoBinding) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        // Slots 0 to 9 hold views located by their binding tags; each tag is reset to null once
        // the view is stored.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.viewDynamicZan.setTag(null);
        setRootTag(root);
        // Marks everything pending, so the first executeBindings fills every view even if
        // setDynamic is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 means a full refresh and lies inside the 0x6 mask checked in executeBindings.
        // Bit 0x2 marks a new bean and bit 0x1 a full change in the head binding.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mDynamicHeadView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own bits are checked first; only when they are zero does the head binding decide the
        // result.
        if (mDynamicHeadView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id but 4, so a caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 4 is the variable id of "dynamic"
        if (4 == variableId) {
            setDynamic((com.welbetia.badminton.http.bean.Dynamic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDynamic(@Nullable com.welbetia.badminton.http.bean.Dynamic Dynamic) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings copies the field after clearing the bits.
        this.mDynamic = Dynamic;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the head binding observes the same lifecycle owner as this one.
        mDynamicHeadView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMDynamicHeadView((com.welbetia.badminton.databinding.IncludeDynamicHeadInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMDynamicHeadView(com.welbetia.badminton.databinding.IncludeDynamicHeadInfoBinding MDynamicHeadView, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared in one locked step, so a setDynamic arriving during the
        // update sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.welbetia.badminton.http.bean.Dynamic dynamic = mDynamic;
        java.lang.String dynamicVideoDuration = null;
        java.lang.String dynamicViewCount = null;
        java.lang.String dynamicContent = null;
        java.lang.String dynamicPlayCount = null;
        java.lang.String dynamicPhotoUrl = null;
        java.lang.String dynamicLikeCount = null;
        java.lang.String dynamicCommentCount = null;

        // Mask 0x6 covers a new bean (0x2) and invalidateAll (0x4). With only 0x1 set, 0x1 & 0x6
        // is 0, so these views keep their values and only the head binding runs; with 0x2 set, 0x2
        // & 0x6 is 2 and every field is read.
        if ((dirtyFlags & 0x6L) != 0) {



                    // A null bean leaves all seven strings null, so each text view gets null text
                    // and the image adapter gets a null url.
                    if (dynamic != null) {
                        // read dynamic.videoDuration
                        dynamicVideoDuration = dynamic.getVideoDuration();
                        // read dynamic.viewCount
                        dynamicViewCount = dynamic.getViewCount();
                        // read dynamic.content
                        dynamicContent = dynamic.getContent();
                        // read dynamic.playCount
                        dynamicPlayCount = dynamic.getPlayCount();
                        // read dynamic.photoUrl
                        dynamicPhotoUrl = dynamic.getPhotoUrl();
                        // read dynamic.likeCount
                        dynamicLikeCount = dynamic.getLikeCount();
                        // read dynamic.commentCount
                        dynamicCommentCount = dynamic.getCommentCount();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Content goes to both mboundView2 and mboundView6; the like count goes to
            // viewDynamicZan from the base class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dynamicContent);
            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mboundView3, dynamicPhotoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dynamicPlayCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dynamicVideoDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dynamicContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dynamicCommentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dynamicViewCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewDynamicZan, dynamicLikeCount);
        }
        // Runs the head binding on every pass, whatever this binding's own bits were.
        executeBindingsOn(mDynamicHeadView);
    }
}

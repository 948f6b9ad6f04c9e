/*
 * Concrete binding for the ball star home screen. It maps the layout's views into fields, copies
 * the bound BallStar's nickname, avatar, credential text and follow and fan counts into them, and
 * routes taps on four text views to the BallStar's follow and fans handlers. setBallStar and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only what they cover. Click handlers read mBallStar
 * at tap time, so they act on the latest bound object.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetia.badminton.R;

public class ActivityBallStarMainBindingImpl extends ActivityBallStarMainBinding implements com.welbetia.badminton.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views with an id but no bound expression, placed in slots 8 to 13 of the
        // bindings array. Slots 0 to 7 hold the tagged views that carry expressions, 14 slots in
        // all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.mCollapsingToolBarLayout, 9);
        sViewsWithIds.put(R.id.mBtnFollow, 10);
        sViewsWithIds.put(R.id.mCommonToolBar, 11);
        sViewsWithIds.put(R.id.mTabLayout, 12);
        sViewsWithIds.put(R.id.mViewPager, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.welbetia.library_common.widget.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityBallStarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 14-slot array that the private
        // constructor unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBallStarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable field is tracked. A change inside a BallStar
        // shows up only when setBallStar or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        // Clearing the tags removes the markers that data binding placed on the bound views, now
        // that each one is held in a field.
        this.mTvNickName.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welbetia.library_common.widget.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback10 = new com.welbetia.badminton.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.welbetia.badminton.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.welbetia.badminton.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.welbetia.badminton.generated.callback.OnClickListener(this, 2);
        // Marks the binding fully dirty, so the first executeBindings sets both the texts and the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind. executeBindings treats it as covering both the
                // ballStar values (mask 0x3) and the listeners (mask 0x2).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, set by setBallStar or invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: ballStar
        if (1 == variableId) {
            setBallStar((com.welbetia.badminton.http.bean.BallStar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBallStar(@Nullable com.welbetia.badminton.http.bean.BallStar BallStar) {
        this.mBallStar = BallStar;
        synchronized(this) {
            // For example, with flags at 0 this makes them 0x1. The next executeBindings then
            // refreshes the nickname, avatar, credential and both counts (0x1 & 0x3 is nonzero)
            // but does not set the listeners again (0x1 & 0x2 is 0).
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding's own ballStar property are told before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock. A setBallStar that arrives during the update
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ballStarCredentialStr = null;
        java.lang.String ballStarFansCount = null;
        java.lang.String ballStarFollowCount = null;
        java.lang.String ballStarAvatar = null;
        com.welbetia.badminton.http.bean.BallStar ballStar = mBallStar;
        java.lang.String ballStarNickName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null ballStar every value stays null, so the texts are cleared and
                // bindImageUrl receives null.
                if (ballStar != null) {
                    // read ballStar.credentialStr
                    ballStarCredentialStr = ballStar.getCredentialStr();
                    // read ballStar.fansCount
                    ballStarFansCount = ballStar.getFansCount();
                    // read ballStar.followCount
                    ballStarFollowCount = ballStar.getFollowCount();
                    // read ballStar.avatar
                    ballStarAvatar = ballStar.getAvatar();
                    // read ballStar.nickName
                    ballStarNickName = ballStar.getNickName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvNickName, ballStarNickName);
            // The avatar URL goes to the app's ImageBindingAdapter, which loads it into
            // mboundView1.
            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mboundView1, ballStarAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ballStarCredentialStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ballStarFollowCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ballStarFansCount);
        }
        // Listeners are attached only on a full invalidate. They don't depend on ballStar because
        // each click reads mBallStar itself.
        if ((dirtyFlags & 0x2L) != 0) {

            // mboundView4 and mboundView5 trigger follow, and mboundView6 and mboundView7 trigger
            // fans. mboundView5 and mboundView7 also show the follow and fan counts.
            this.mboundView4.setOnClickListener(mCallback7);
            this.mboundView5.setOnClickListener(mCallback8);
            this.mboundView6.setOnClickListener(mCallback9);
            this.mboundView7.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mBallStar once into a local before the null check, so a concurrent
        // setBallStar cannot swap it between the check and the call.
        switch(sourceId)
        {
            case 4: {
                // localize variables for thread safety
                // ballStar != null
                boolean ballStarJavaLangObjectNull = false;
                // ballStar
                com.welbetia.badminton.http.bean.BallStar ballStar = mBallStar;


                ballStarJavaLangObjectNull = (ballStar) != (null);
                if (ballStarJavaLangObjectNull) {



                    // Cases 4 and 3 do the same thing: each passes the star's user id to
                    // onClickFans.
                    ballStar.onClickFans(ballStar.getUserId());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ballStar != null
                boolean ballStarJavaLangObjectNull = false;
                // ballStar
                com.welbetia.badminton.http.bean.BallStar ballStar = mBallStar;


                ballStarJavaLangObjectNull = (ballStar) != (null);
                if (ballStarJavaLangObjectNull) {



                    ballStar.onClickFans(ballStar.getUserId());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ballStar != null
                boolean ballStarJavaLangObjectNull = false;
                // ballStar
                com.welbetia.badminton.http.bean.BallStar ballStar = mBallStar;


                ballStarJavaLangObjectNull = (ballStar) != (null);
                if (ballStarJavaLangObjectNull) {



                    // Cases 2 and 1 do the same thing: each passes the star's user id to
                    // onClickFollow.
                    ballStar.onClickFollow(ballStar.getUserId());
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // ballStar != null
                boolean ballStarJavaLangObjectNull = false;
                // ballStar
                com.welbetia.badminton.http.bean.BallStar ballStar = mBallStar;


                ballStarJavaLangObjectNull = (ballStar) != (null);
                if (ballStarJavaLangObjectNull) {



                    ballStar.onClickFollow(ballStar.getUserId());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ballStar

        flag 1 (0x2L): null

    */
}

/*
 * Binds a User to the user main screen. setUser stores the user and sets dirty bit 0x1, and
 * executeBindings then copies the nickname, credential text, avatar URL, follow count and fan
 * count into the views. Bit 0x2 marks a full rebind, and that is the only time the four click
 * listeners are attached. Those listeners hand source ids 1 to 4 back to _internalCallbackOnClick,
 * which calls the user's follow or fans handler. The setters, invalidateAll and executeBindings
 * change mDirtyFlags only while holding this binding's monitor.
 */
package com.welbetia.badminton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;

public class ActivityUserMainBindingImpl extends ActivityUserMainBinding implements com.welbetia.badminton.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression fill slots 8 to 14 of the bindings
        // array. Slots 0 to 7 hold the root and the views that bindings write to, which is why
        // mapBindings is asked for 15 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.mCollapsingToolBarLayout, 9);
        sViewsWithIds.put(R.id.btnEditUserInfo, 10);
        sViewsWithIds.put(R.id.mBtnFollow, 11);
        sViewsWithIds.put(R.id.mCommonToolBar, 12);
        sViewsWithIds.put(R.id.mTabLayout, 13);
        sViewsWithIds.put(R.id.mViewPager, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.welbetia.library_common.widget.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ActivityUserMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array's indices match the casts in the private constructor; for example,
        // bindings[13] is the TabLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUserMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the id-only views plus the credential TextView (slot 3) and the
        // nickname TextView (slot 2). The local field count is 0 because no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.welbetia.library_common.widget.shape.CommonShapeButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        // Tags are cleared once each view is mapped. The root is tagged instead through setRootTag
        // below, so the binding can be found again from it.
        this.mTvCredential.setTag(null);
        this.mTvNickName.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welbetia.library_common.widget.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.welbetia.badminton.generated.callback.OnClickListener(this, 4);
        // The source ids 4, 2, 3 and 1 must match the cases in _internalCallbackOnClick;
        // renumbering only one side sends clicks to the wrong handler.
        mCallback21 = new com.welbetia.badminton.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.welbetia.badminton.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.welbetia.badminton.generated.callback.OnClickListener(this, 1);
        // This call must come last. It replaces the all-ones initial flags with 0x2, and the first
        // pass needs every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than OR-ing them, so a pending 0x1 is dropped.
                // That is harmless because 0x2 also matches the 0x3 mask, so the pass still
                // rereads mUser.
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
        // Only variable id 13 is accepted. A value of another type throws ClassCastException from
        // the cast, and any other id returns false.
        if (13 == variableId) {
            setUser((com.welbetia.badminton.http.bean.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.welbetia.badminton.http.bean.User User) {
        this.mUser = User;
        // Only bit 0x1 is set, so the next pass rereads the user's fields but does not reattach
        // the listeners.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs during the pass
        // sets fresh bits for another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userFans = null;
        java.lang.String userCredentialStr = null;
        com.welbetia.badminton.http.bean.User user = mUser;
        java.lang.String userFollows = null;
        java.lang.String userNickName = null;
        java.lang.String userAvatar = null;

        // Mask 0x3 matches a new user or a full rebind. For example, setUser after the first pass
        // leaves the flags at 0x1, so this branch runs and the 0x2 listener branch is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user all five values stay null, so the views are blanked and the
                // avatar adapter gets a null URL.
                if (user != null) {
                    // read user.follows
                    userFollows = user.getFollows();
                    // read user.nickName
                    userNickName = user.getNickName();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.fans
                    userFans = user.getFans();
                    // read user.credentialStr
                    userCredentialStr = user.getCredentialStr();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvCredential, userCredentialStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvNickName, userNickName);
            com.welbetia.badminton.helper.image.ImageBindingAdapter.bindImageUrl(this.mboundView1, userAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userFollows);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, userFans);
        }
        // The listeners read mUser only when clicked, so a later setUser needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView4.setOnClickListener(mCallback20);
            this.mboundView5.setOnClickListener(mCallback21);
            this.mboundView6.setOnClickListener(mCallback22);
            this.mboundView7.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // user != null
        boolean userJavaLangObjectNull = false;
        // user
        com.welbetia.badminton.http.bean.User user = mUser;



        // mUser is copied to a local first, so the null check and the call use the same object.
        // Ids 1 and 2 come from mboundView4 and mboundView5 and call onClickFollow. Ids 3 and 4
        // come from mboundView6 and mboundView7 and call onClickFans. With a null user, every
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // user != null
                userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {




                    user.onClickFollow(user.getUserId());
                }
                break;
            }
            case 2: {
                // user != null
                userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {




                    user.onClickFollow(user.getUserId());
                }
                break;
            }
            case 3: {
                // user != null
                userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {




                    user.onClickFans(user.getUserId());
                }
                break;
            }
            case 4: {
                // user != null
                userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {




                    user.onClickFans(user.getUserId());
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}

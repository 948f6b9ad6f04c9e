/*
 * Typed binding for the item_search_ballstar layout: it holds the bindable BallStar item and
 * offers inflate and bind factories that all end in the data binding library's inflateInternal or
 * bind, called with that layout id. The overloads without a component pass the default
 * DataBindingComponent from DataBindingUtil. setItem is left abstract, for a subclass that writes
 * the item into the views.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;
import com.welbetia.badminton.http.bean.BallStar;

public abstract class ItemSearchBallstarBinding extends ViewDataBinding {

    /**
     * Returned by getItem and read by the subclass's bindings; the subclass's setItem writes it.
     */
    @Bindable
    protected BallStar mItem;

    protected ItemSearchBallstarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable BallStar item);

    @Nullable
    public BallStar getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSearchBallstarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchBallstarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties the result to item_search_ballstar; the returned object is cast to
        // this binding type.
        return ViewDataBinding.<ItemSearchBallstarBinding>inflateInternal(inflater, R.layout.item_search_ballstar, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchBallstarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchBallstarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root to a parent itself.
        return ViewDataBinding.<ItemSearchBallstarBinding>inflateInternal(inflater, R.layout.item_search_ballstar, null, false, component);
    }

    public static ItemSearchBallstarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchBallstarBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts whatever the library's bind returns for this view and layout to this type.
        return (ItemSearchBallstarBinding)bind(component, view, R.layout.item_search_ballstar);
    }
}

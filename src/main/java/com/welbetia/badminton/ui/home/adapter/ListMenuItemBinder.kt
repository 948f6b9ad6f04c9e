/*
 * Wires the home screen's three menu shortcuts to the city PK, club and news screens. The Home
 * item is not read, and each bind only sets the click listeners again. Each screen is started from
 * AppManager's current activity instead of from the row's context.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemListMenuBinding
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.bean.Home
import com.welbetia.badminton.ui.common.ClubReactActivity
import com.welbetia.badminton.ui.home.news.NewsHomeActivity
import com.welbetia.badminton.ui.home.pk.CityPkActivity
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.utils.UiUtils

class ListMenuItemBinder : ItemViewBinder<Home, ListMenuItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        var binding = ItemListMenuBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        val binding = holder.binding.menuView
        binding.mTvCityPK.setOnClickListener {

            UiUtils.startActivity(
                AppManager.getAppManager().currentActivity,
                CityPkActivity::class.java
            )

        }
        binding.mClub.setOnClickListener {
            // The club screen opens only when UserHelper.checkAndOpenLogin() returns true;
            // otherwise this click starts nothing itself.
            if (UserHelper.checkAndOpenLogin()) {
                UiUtils.startActivity(
                    AppManager.getAppManager().currentActivity,
                    ClubReactActivity::class.java
                )
            }


        }
        binding.mTvNews.setOnClickListener {
            UiUtils.startActivity(
                AppManager.getAppManager().currentActivity,
                NewsHomeActivity::class.java
            )

        }
    }

    class ViewHolder(binder: ItemListMenuBinding) : RecyclerView.ViewHolder(binder.root) {
        val binding = binder
    }
}

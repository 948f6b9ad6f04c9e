/*
 * Builds fresh filter-option lists for course and player screens. In every list the first entry is
 * created selected and the rest unselected. Each call returns a new mutable list, so a caller can
 * change selection flags without affecting later calls.
 */
package com.welbetia.badminton.helper

import com.welbetia.badminton.http.bean.Category
import com.welbetia.badminton.http.bean.Sort

object SortDataHelper {

    /**
     * Labels are "all", then topic and skill-level categories in display order.
     */
    fun getCourseSortData(): MutableList<Sort> {
        val mSortList = arrayListOf<Sort>()
        mSortList.add(Sort("全部", true))
        mSortList.add(Sort("基础介绍", false))
        mSortList.add(Sort("准备活动", false))
        mSortList.add(Sort("放松拉伸", false))
        mSortList.add(Sort("初级", false))
        mSortList.add(Sort("中级", false))
        mSortList.add(Sort("高级", false))
        return mSortList
    }

    /**
     * Labels are "all" followed by stroke types.
     */
    fun getCourseTypeData(): MutableList<Sort> {
        val mTypeList = arrayListOf<Sort>()
        mTypeList.add(Sort("全部", true))
        mTypeList.add(Sort("发球", false))
        mTypeList.add(Sort("接发球", false))
        mTypeList.add(Sort("放网", false))
        mTypeList.add(Sort("勾球", false))
        mTypeList.add(Sort("搓球", false))
        mTypeList.add(Sort("排球", false))
        return mTypeList
    }

    /**
     * Only the first entry's first field is empty. The free and limited-free entries carry "0" and
     * "1" there.
     */
    fun getCourseCostData(): MutableList<Category> {
        val mCostList = arrayListOf<Category>()
        mCostList.add(Category("", "全部", "", true))
        mCostList.add(Category("0", "免费", "", false))
        mCostList.add(Category("1", "限时免费", "", false))
        return mCostList
    }

    /**
     * Each entry carries an integer from 6 to 10 in list order. Men's singles starts selected.
     */
    fun getBallStarCostData(): MutableList<Sort> {
        val mCostList = arrayListOf<Sort>()
        mCostList.add(Sort("男单", true, 6))
        mCostList.add(Sort("女单", false, 7))
        mCostList.add(Sort("男双", false, 8))
        mCostList.add(Sort("女双", false, 9))
        mCostList.add(Sort("混双", false, 10))
        return mCostList
    }
}

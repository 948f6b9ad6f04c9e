/*
 * Shows a screen with three horizontal filter rows (category, type and cost) above a course list
 * fragment. Category and type entries arrive through the view model's LiveData, while cost entries
 * come from SortDataHelper when the activity is constructed. Tapping any row stores that entry's
 * id and calls selectRefresh on the fragment with all three current ids, so the filters combine.
 */
package com.welbetia.badminton.ui.home.course

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.SortDataHelper
import com.welbetia.badminton.http.bean.Category
import com.welbetia.badminton.http.vm.CourseViewModel
import com.welbetia.badminton.ui.home.adapter.SortMenuItemBinder
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.widget.toolbar.TitleConfig
import me.telvovex.adapter.OnItemClickListener

/**
 * @description 课堂分类
 */
class CourseSortActivity : BaseVMActivity<CourseViewModel>() {

    /**
     * Current selections. Each click handler changes one of these but always passes all three to
     * the fragment.
     */
    var cateId: String = ""
    var gradeId: String = ""
    var costId: String = ""//费用

    /**
     * Built on first access, which is the replace transaction in onCreate, so it starts with the
     * ids held at that moment.
     */
    private val mChildFragment: BallStarCourseListFragment by lazy {
        BallStarCourseListFragment.newInstance(cateId, gradeId, costId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_sort)

        TitleConfig.Builder(mToolbar).setEnabledNavigation(true).setCenterTitle("课堂分类").build()
        findViewById<RecyclerView>(R.id.mCourseSortRecyclerView).apply {
            layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
            adapter = mCateAdapter
        }
        findViewById<RecyclerView>(R.id.mCourseTypeRecyclerView).apply {
            layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
            adapter = mGradeAdapter
        }
        findViewById<RecyclerView>(R.id.mCourseCostRecyclerView).apply {
            layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
            adapter = mFeeAdapter
        }
        mViewModel.getCourseCates()
        // Observing after the fetch is requested still works, because LiveData delivers its latest
        // value to a new observer.
        mViewModel.getCategoryLiveData().observe(this, Observer {
            // The list is cleared and refilled in place because mCateAdapter holds this same
            // ArrayList as its items.
            mCateItems.clear()
            mCateItems.addAll(it)
            mCateAdapter.notifyDataSetChanged()
        })

        mViewModel.getGradeLiveData().observe(this, Observer {
            mGradeItems.clear()
            mGradeItems.addAll(it)
            mGradeAdapter.notifyDataSetChanged()
        })
        // Placing the fragment here creates mChildFragment before any click handler can reach it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_content, mChildFragment).commit()

    }

    /**
     * 选择分类 - 按分类显示所有课堂详情
     */
    internal val mCateItems = ArrayList<Category>()
    internal val mCateAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                Category::class.java,
                SortMenuItemBinder(object : OnItemClickListener {
                    override fun onClick(v: View, position: Int) {
                        // The position indexes mCateItems, the list the adapter displays. The
                        // observer refills that list and then calls notifyDataSetChanged, which
                        // keeps positions and items in step.
                        cateId = mCateItems[position].id

                        // Rebinds every row once the stored id has changed.
                        mCateAdapter.notifyDataSetChanged()
                        mChildFragment.selectRefresh(cateId, gradeId, costId)
                    }
                })
            )
            // The adapter shares the mCateItems reference, so later in-place changes are shown
            // after a notify.
            items = mCateItems
        }
    }

    /**
     * 选择类型 - 按类型显示所有课堂详情
     */
    internal val mGradeItems = ArrayList<Category>()
    internal val mGradeAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                Category::class.java,
                SortMenuItemBinder(object : OnItemClickListener {
                    override fun onClick(v: View, position: Int) {
                        // Same pattern as the category row: store the id, rebind the rows, then
                        // refresh the fragment.
                        gradeId = mGradeItems[position].id

                        mGradeAdapter.notifyDataSetChanged()
                        mChildFragment.selectRefresh(cateId, gradeId, costId)
                    }
                })
            )
            items = mGradeItems
        }
    }

    /**
     * 选择费用 - 按费用显示所有课堂详情
     */
    internal val mFeeItems: List<Category> = SortDataHelper.getCourseCostData()
    internal val mFeeAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                Category::class.java,
                SortMenuItemBinder(object : OnItemClickListener {
                    override fun onClick(v: View, position: Int) {
                        // The cost list is fixed when the activity is constructed, so positions
                        // always map to the entries from SortDataHelper.
                        costId = mFeeItems[position].id

                        mFeeAdapter.notifyDataSetChanged()
                        mChildFragment.selectRefresh(cateId, gradeId, costId)
                    }
                })
            )
            items = mFeeItems
        }
    }

    /**
     * Supplies the CourseViewModel that onCreate uses through mViewModel.
     */
    override fun createViewModel(): CourseViewModel {
        return getProviders(CourseViewModel::class.java)
    }
}

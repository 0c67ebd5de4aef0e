package com.gardeno.driver.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cl.core.base.BaseFragment
import com.gardeno.driver.fragment.AutoListenFragment
import com.gardeno.driver.fragment.OrderChooseFragment
import com.gardeno.driver.fragment.OrderDesignateFragment

class HomePagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
	companion object {
		const val PAGE_AUTO_LISTEN = 0
		const val PAGE_ORDER_CHOOSE = 1
		const val PAGE_ORDER_DESIGNATE = 2
	}

	/**
	 * Pages are keyed by the PAGE_ constants, so each key must match the position the pager asks
	 * for.
	 */
	private val fragments = SparseArray<BaseFragment>()

	init {
		// Each fragment is built once here and handed back on every createFragment call for its
		// position. A recreated activity gets its pages back from the fragment manager, tagged
		// "f" + position by the pager, and those are the pages shown.
		val pages = fragmentActivity.supportFragmentManager
		fragments.put(PAGE_AUTO_LISTEN, pages.findFragmentByTag("f$PAGE_AUTO_LISTEN") as? BaseFragment ?: AutoListenFragment())
		fragments.put(PAGE_ORDER_CHOOSE, pages.findFragmentByTag("f$PAGE_ORDER_CHOOSE") as? BaseFragment ?: OrderChooseFragment())
		fragments.put(PAGE_ORDER_DESIGNATE, pages.findFragmentByTag("f$PAGE_ORDER_DESIGNATE") as? BaseFragment ?: OrderDesignateFragment())
	}

	/**
	 * The page count follows the number of registered fragments, so adding a page only needs
	 * another put.
	 */
	override fun getItemCount() = fragments.size()

	override fun createFragment(position: Int): Fragment {
		return fragments[position]
	}

}

package com.drakeet.multitype

/**
 * A MultiTypeAdapter that shows at most [maxCount] of its items (the rest are kept but not shown).
 */
open class MultiTypeCountAdapter(private val maxCount: Int) : MultiTypeAdapter() {

    override fun getItemCount(): Int {
        // For example, 12 items with maxCount 5 gives 5, and 3 items gives 3.
        return minOf(items.size, maxCount)
    }
}

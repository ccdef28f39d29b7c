/*
 * Diffs an old and a new list with DiffUtil and reports the minimal changes. One overload
 * dispatches them to a RecyclerView adapter and the other to any ListUpdateCallback. Both wrap the
 * caller's lambdas in a DiffUtil.Callback and compute the diff synchronously on the calling
 * thread. So the lists must not change during the call, and large lists should not be diffed on
 * the main thread.
 */
package com.PelviBex.RssLite.util

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * The lambdas are crossinline because they are called from inside an anonymous object.
 * areItemsTheSame should compare identity such as an id, while areContentsTheSame decides whether
 * a matched item needs rebinding and defaults to equals.
 */
inline fun <VH : RecyclerView.ViewHolder, T> RecyclerView.Adapter<VH>.updateWithDiffUtil(
	oldItems: List<T>,
	newItems: List<T>,
	crossinline areItemsTheSame: (T?, T?) -> Boolean,
	crossinline areContentsTheSame: (T?, T?) -> Boolean = { old, new -> old == new },
	detectMoves: Boolean = true
) {
	// With detectMoves true, swapping old [A, B] to new [B, A] yields one move. With false, it
	// yields removals and insertions instead, at lower computation cost.
	DiffUtil.calculateDiff(object : DiffUtil.Callback() {
		override fun getOldListSize() = oldItems.size

		override fun getNewListSize() = newItems.size

		override fun areItemsTheSame(
			oldItemPosition: Int, newItemPosition: Int
		) =
			areItemsTheSame(
				oldItems.getOrNull(oldItemPosition),
				newItems.getOrNull(newItemPosition)
			)

		override fun areContentsTheSame(
			oldItemPosition: Int, newItemPosition: Int
		) =
			areContentsTheSame(
				oldItems.getOrNull(oldItemPosition),
				newItems.getOrNull(newItemPosition)
			)
	}, detectMoves).dispatchUpdatesTo(this)
}

/**
 * Same diff as the adapter extension, but the updates go to callback. This lets a caller apply
 * changes to something other than an adapter.
 */
inline fun <T> updateWithDiffUtil(
	oldItems: List<T>,
	newItems: List<T>,
	crossinline areItemsTheSame: (T?, T?) -> Boolean,
	crossinline areContentsTheSame: (T?, T?) -> Boolean = { old, new -> old == new },
	detectMoves: Boolean = true,
	callback: ListUpdateCallback
) {
	DiffUtil.calculateDiff(object : DiffUtil.Callback() {
		override fun getOldListSize() = oldItems.size

		override fun getNewListSize() = newItems.size

		override fun areItemsTheSame(
			oldItemPosition: Int, newItemPosition: Int
		) =
			areItemsTheSame(
				oldItems.getOrNull(oldItemPosition),
				newItems.getOrNull(newItemPosition)
			)

		override fun areContentsTheSame(
			oldItemPosition: Int, newItemPosition: Int
		) =
			areContentsTheSame(
				oldItems.getOrNull(oldItemPosition),
				newItems.getOrNull(newItemPosition)
			)
	}, detectMoves).dispatchUpdatesTo(callback)
}

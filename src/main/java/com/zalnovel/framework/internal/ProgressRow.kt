package com.zalnovel.framework.internal

/**
 * One progress line of the item being pasted: its source and destination folders, its name, the
 * "copied - total" size text and the percentage done.
 */
data class ProgressRow(val source: String,
                       val destination: String,
                       val currentName: String,
                       val size: String,
                       val percent: Int)

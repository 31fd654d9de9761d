package com.zalnovel.framework.internal

/**
 * The overall progress of a paste: item count, percentage, the item being worked on and the
 * "Item x of y" text.
 */
data class TotalRow(val total: Int,
                    val progress: Int,
                    val current: Int,
                    val totalText: String)

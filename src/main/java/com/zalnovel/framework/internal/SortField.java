/*
 * The fields a SortCriterion can sort by.
 */
package com.zalnovel.framework.internal;

public enum SortField {NAME, DATE, SIZE}

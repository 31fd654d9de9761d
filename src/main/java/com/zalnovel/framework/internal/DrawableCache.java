/*
 * Caches drawables per resource id: an LruCache maps each id to a small synchronized pool of spare
 * Drawable copies. getDrawable takes a pooled copy when one is free and otherwise inflates a new
 * one through ContextCompat. When the id's pool is empty after that, a fresh copy built from the
 * drawable's constant state is added to the pool, so the next request can be served from it. Cache
 * size is counted in pooled drawables, not in ids.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import java.util.concurrent.atomic.AtomicInteger;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pools;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableCache {
    /**
     * Limit on the sum of pooled drawables across all ids, because sizeOf weighs each entry by its
     * pool count.
     */
    private final int cacheSize = 200;
    /**
     * Maximum spare drawables held per resource id; the pool rejects releases beyond this.
     */
    private final int entryCapacity = 10;

    private final LruCache<Integer, DrawableEntry<Drawable>> drawableCache;
    private final Context context;

    public DrawableCache(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;

        this.drawableCache = new LruCache<Integer, DrawableEntry<Drawable>>(this.cacheSize) {
            @Override
            public int sizeOf(Integer key, DrawableEntry<Drawable> value) {
                return entrySize(key, value);
            }

            protected int entrySize(int key, DrawableEntry<Drawable> value) {
                Intrinsics.checkParameterIsNotNull(value, "value");
                // Weighs an entry by how many drawables its pool currently holds, so a newly
                // created entry weighs 0.
                return value.getCount();
            }
        };
    }

    public final Drawable getDrawable(int resId) {
        Drawable drawable;
        DrawableEntry<Drawable> entry = this.drawableCache.get(resId);
        if (entry == null) {
            entry = new DrawableEntry<>(this.entryCapacity);
            // The new, empty pool is stored before use so later calls for the same id find it.
            this.drawableCache.put(resId, entry);
        }

        Drawable cachedDrawable = entry.acquire();
        if (cachedDrawable == null) {
            drawable = ContextCompat.getDrawable(this.context, resId);
        }
        else {
            drawable = cachedDrawable;
        }

        // Replenishes only when the pool is empty, so each call adds at most one spare. Example:
        // the first request for an id inflates a drawable, returns it and pools one copy; the
        // second request takes that copy, finds the pool empty again, and pools another.
        if (drawable != null && entry.getCount() == 0) {
            // newDrawable gives a separate Drawable that shares the constant state, so the
            // returned drawable and the pooled one are distinct objects.
            Drawable constantState = drawable.getConstantState().newDrawable();
            Intrinsics.checkExpressionValueIsNotNull((Object) constantState, "drawable.constantState.newDrawable()");
            entry.release(constantState);
        }

        if (drawable == null) {
            // A resource that ContextCompat cannot load ends the call with a NullPointerException
            // instead of returning null.
            Intrinsics.throwNpe();
        }

        return drawable;
    }

    static final class DrawableEntry<T> extends Pools.SynchronizedPool<T> {
        /**
         * Tracks pool occupancy, because SynchronizedPool exposes no size; it changes only when
         * acquire or release succeeds.
         */
        private final AtomicInteger count = new AtomicInteger(0);

        public DrawableEntry(int maxPoolSize) {
            super(maxPoolSize);
        }

        public final int getCount() {
            return this.count.get();
        }

        @Override
        public T acquire() {
            T t = super.acquire();
            if (t != null) {
                this.count.decrementAndGet();
            }
            return t;
        }

        @Override
        public boolean release(T t) {
            if (super.release(t)) {
                this.count.incrementAndGet();
                return true;
            }
            return false;
        }
    }
}

/*
 * Remembers one chosen app per MIME type, stored as a JSON map under a single storage key, and
 * returns it only while that app can still handle the intent. Every read loads the whole map
 * through the serializer, and every save or removal writes the whole map back. observeMetadata
 * checks the saved entry against the resolver and deletes it from storage when its package no
 * longer resolves.
 */
package com.zalnovel.framework.internal

import android.content.Intent
import android.util.ArrayMap
import io.reactivex.Observable

class AppChooseRepository(private val parser: DefaultAppMapSerializer, 
                          private val storage: AppStorage, 
                          private val repository: AppResolver) {
    /**
     * The default is an empty JSON object, so the first load before any save yields an empty map.
     */
    private val DEFAULT_APPS_KEY = "DEFAULT_APPS_KEY"
    private val DEFAULT_APPS = "{}"

    fun saveMetadata(metadata: AppChooseMetadata) {
        val map = loadMetadata()
        // Keyed by MIME type, so a second choice for the same type replaces the first.
        map[metadata.mimeType] = metadata
        persist(map)
    }

    private fun matchesMetadata(intent: Intent): Boolean {
        var matches = false

        val map = loadMetadata()
        val mimeType = intent.type

        if (map.containsKey(mimeType)) {
            val metadata = map[mimeType] as AppChooseMetadata

            // A choice whose package no longer resolves for this intent is deleted here, so later
            // queries skip the check.
            if (repository.hasResolverFor(intent, metadata.packageName)) {
                matches = true
            } else {
                removeMetadata(mimeType)
            }
        }

        return matches
    }

    fun observeMetadata(queryIntent: Intent): Observable<AppChooseMetadata> {
        return Observable.fromCallable {
            val mimeType = queryIntent.type
            matchesMetadata(queryIntent).let {
                if (it)
                    // Loads the map again rather than reusing the copy from matchesMetadata; an
                    // intent with no valid saved choice gets the empty metadata.
                    loadMetadata()[mimeType] as AppChooseMetadata
                else
                    AppChooseMetadata.getEmpty()
            }
        }
    }

    private fun persist(map: ArrayMap<String, AppChooseMetadata>) {
        storage.edit(object : StorageTask {
            override fun run() {
                storage.putString(DEFAULT_APPS_KEY, parser.toJson(map))
            }
        })
    }

    private fun loadMetadata(): ArrayMap<String, AppChooseMetadata> {
        return parser.fromJson(storage.getString(DEFAULT_APPS_KEY, DEFAULT_APPS))
    }

    private fun removeMetadata(mimeType: String) {
        val map = loadMetadata()
        map.remove(mimeType)
        persist(map)
    }
}

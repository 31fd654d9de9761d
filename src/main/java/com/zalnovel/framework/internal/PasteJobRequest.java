/*
 * Describes a paste into one destination directory. Each payload entry pairs a FileMetadata with
 * the ConflictPolicy to use for that file. The payload list is stored as passed, so equals and
 * hashCode follow any later changes to it.
 */
package com.zalnovel.framework.internal;

import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PasteJobRequest {
    private final DirectoryMetadata destDirectory;
    private final List<Pair<FileMetadata, ConflictPolicy>> payload;

    public final DirectoryMetadata getDestDirectory() {
        return this.destDirectory;
    }


    public final List<Pair<FileMetadata, ConflictPolicy>> getPayload() {
        return this.payload;
    }

    public PasteJobRequest(DirectoryMetadata destDirectory, List<? extends Pair<FileMetadata, ? extends ConflictPolicy>> payload) {
        Intrinsics.checkParameterIsNotNull(destDirectory, "destDirectory");
        Intrinsics.checkParameterIsNotNull(payload, "payload");

        this.destDirectory = destDirectory;
        // The double cast only changes the declared element type; the entries themselves are
        // untouched.
        this.payload = (List<Pair<FileMetadata, ConflictPolicy>>) (List) payload;
    }

    @Override
    public String toString() {
        return "PasteJobRequest(destDirectory=" + this.destDirectory + ", payload=" + this.payload + ")";
    }

    @Override
    public int hashCode() {
        DirectoryMetadata directory = this.destDirectory;
        // Computes (directory hash or 0) * 31 + list hash. List.hashCode depends on the order of
        // the pairs, so the same entries in a different order usually hash differently.
        int result = ((directory != null ? directory.hashCode() : 0) * 31);
        List<Pair<FileMetadata, ConflictPolicy>> payload = this.payload;
        return result + (payload != null ? payload.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PasteJobRequest) {
                PasteJobRequest other = (PasteJobRequest)o;
                // List equality depends on order, so two requests with the same pairs in a
                // different order are not equal.
                if (Intrinsics.areEqual(this.destDirectory, other.destDirectory) && Intrinsics.areEqual(this.payload, other.payload)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}

/*
 * Identifies an object by a random UUID string drawn once at construction. Equality and hash code
 * depend only on that string, so a serialized and restored copy still equals its source.
 */
package com.zalnovel.framework.internal;

import java.io.Serializable;
import java.util.UUID;

public class UniqueKey implements Serializable {
    public final String uuid;

    public UniqueKey() {
        this.uuid = UUID.randomUUID().toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UniqueKey) {
            UniqueKey other = (UniqueKey) obj;
            return other.uuid.equals(uuid);
        }
        // Any other type, including null, compares unequal here, since it cannot be this instance.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // The hash is derived from the same string that equals compares, so equal keys hash alike.
        return 31 * uuid.hashCode();
    }
}

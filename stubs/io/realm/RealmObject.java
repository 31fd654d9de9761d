// Stand-in for Realm's io.realm.RealmObject: the real library is native Android code that cannot run on
// the JVM under Robolectric. Model classes extend it; an object returned by a query or by copyToRealm is
// "managed" and can delete itself inside a transaction.
package io.realm;

public abstract class RealmObject {

    /** The Realm that handed out this object; null for an unmanaged object. Not stored. */
    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        realm.delete(this);
    }
}

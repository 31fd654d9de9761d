// Stand-in for Realm's io.realm.RealmConfiguration: the real library is native Android code that cannot
// run on the JVM under Robolectric. Only the builder calls the app makes are here.
package io.realm;

public final class RealmConfiguration {

    final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
        }

        /** A stored file that no longer fits the model classes is deleted instead of failing. */
        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

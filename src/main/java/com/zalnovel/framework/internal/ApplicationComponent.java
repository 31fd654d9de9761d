/*
 * Application-level injection graph: it injects SessionAlarmReceiver, creates the
 * FileExplorerInjector subcomponent from two modules, and is built through a builder that takes a
 * Context.
 */
package com.zalnovel.framework.internal;

import android.content.Context;

public interface ApplicationComponent {

    void inject(SessionAlarmReceiver receiver);

    FileExplorerInjector provideSubcomponent(ExplorerModule explorerModule,
            RepositoryModule repositoryModule);

    interface ApplicationComponentBuilder {
        ApplicationComponentBuilder setContext(Context context);

        ApplicationComponent build();

    }

}

package com.zalnovel.framework.internal;

import android.content.Context;

/**
 * Injects SessionAlarmReceiver and creates FileExplorerInjector instances from the two given
 * modules.
 */
public interface AddressComponent {

    void inject(SessionAlarmReceiver service);

    FileExplorerInjector provideSubcomponent(ExplorerModule explorerModule,
            RepositoryModule repositoryModule);

    interface AddressComponentBuilder {
        AddressComponentBuilder setContext(Context context);

        AddressComponent build();

    }

}

/*
 * Application subclass that only runs SdkApplication's own startup.
 */
package com.rensarix.game;

import com.ralsatec.SdkApplication;

public class GameApplication extends SdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}

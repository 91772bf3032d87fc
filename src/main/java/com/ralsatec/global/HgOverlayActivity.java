package com.ralsatec.global;

import com.ralsatec.global.internal.view.dialog.OverlayHost;

/**
 * The overlay host: dialogs asked with key_overlay are shown here.
 */
public class HgOverlayActivity extends HgActivity implements OverlayHost {
}

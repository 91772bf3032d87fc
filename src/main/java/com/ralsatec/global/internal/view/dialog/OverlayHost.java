package com.ralsatec.global.internal.view.dialog;

/**
 * Marks the overlay host activity (HgOverlayActivity).
 */
public interface OverlayHost {
}

package com.ralsatec.global.utils;

import android.content.Context;
import android.content.res.Resources;

public final class ResUtils {
    private ResUtils() {
    }

    /**
     * The resource of the same type and name in the context's own package.
     */
    public static int id(Context context, int resId) {
        Resources res = context.getResources();
        return res.getIdentifier(res.getResourceEntryName(resId), res.getResourceTypeName(resId), context.getPackageName());
    }
}

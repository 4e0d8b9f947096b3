// Stand-in for the bundled ad SDK (not served by any registry): the SDK core, holding the app's
// Context from init on.
package com.torvolia.core.common.o0;

import android.content.Context;

public class o0n {
    private static final o0n INSTANCE = new o0n();
    private Context context;

    public static o0n m() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context on() {
        return context;
    }
}

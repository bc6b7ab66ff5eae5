/*
 * Contract for starting a push service from a context with a debug flag.
 */
package com.ixraro.library.push.plugin.core;

import android.content.Context;

public interface PushPlugin {

    void initialize(Context context, boolean debug);
}

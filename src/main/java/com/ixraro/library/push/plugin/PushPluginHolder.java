/*
 * Creates a JPushPlugin on the first getPlugin call and returns that same object on every later
 * call.
 */
package com.ixraro.library.push.plugin;

import com.ixraro.library.push.plugin.core.JPushPlugin;
import com.ixraro.library.push.plugin.core.PushPlugin;

public class PushPluginHolder {

    private static PushPlugin plugin;

    public static PushPlugin getPlugin() {
        if (plugin == null)
            plugin = new JPushPlugin();
        return plugin;
    }
}

// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {

    String getName();

    File getDataFolder();

    void onEnable();

    void onDisable();
}

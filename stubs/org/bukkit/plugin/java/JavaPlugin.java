// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/** Reads its name and commands from the plugin.yml on its class path. */
public abstract class JavaPlugin implements Plugin {

    private final String name;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private File dataFolder;

    protected JavaPlugin() {
        YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("plugin.yml"), StandardCharsets.UTF_8));
        name = (String) description.get("name");
        if (description.get("commands") instanceof Map<?, ?> names) {
            names.keySet().forEach(command -> commands.put(command.toString(), new PluginCommand(command.toString())));
        }
    }

    /** The host hands the plug-in its data folder before enabling it. */
    public final void init(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    /** Copies a resource of the jar into the data folder; an existing file stays unless replace is set. */
    public void saveResource(String resourcePath, boolean replace) {
        File file = new File(dataFolder, resourcePath);
        if (file.exists() && !replace) return;
        try (InputStream in = getResource(resourcePath)) {
            if (in == null) throw new IllegalArgumentException("No resource " + resourcePath);
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}

// Stand-in for the Minecraft server that hosts the plug-in: it loads, enables and feeds it as a server would, nothing more.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public final class StandInServer {

    private static final int TICKS_PER_LINE = 20;

    private StandInServer() {
    }

    /** Makes a world, creates the main class plugin.yml names, gives it its data folder and enables it. */
    public static JavaPlugin start(File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.reset();
        Bukkit.getWorlds().add(new World());
        YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, plugin.getName()));
        Bukkit.getPluginManager().enablePlugin(plugin);
        return plugin;
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) Bukkit.getScheduler().tick();
    }

    public static void stop() {
        for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) Bukkit.getPluginManager().disablePlugin(plugin);
        Bukkit.reset();
    }

    /** Each console line is a command; the scheduler ticks between lines; the end of input stops the server. */
    public static void main(String[] args) throws Exception {
        start(new File(args.length > 0 ? args[0] : "target/server/plugins"));
        CommandSender console = new CommandSender() {
            @Override
            public void sendMessage(String message) {
                System.out.println(message.replaceAll("\u00a7.", ""));
            }

            @Override
            public boolean hasPermission(String permission) {
                return true;
            }

            @Override
            public String getName() {
                return "CONSOLE";
            }
        };
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; tick(TICKS_PER_LINE)) {
            if (!line.isBlank()) Bukkit.dispatchCommand(console, line);
        }
        stop();
    }
}

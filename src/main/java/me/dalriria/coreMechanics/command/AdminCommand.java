/*
 * Handles the admin command. Senders without the admin permission are refused. A first argument of
 * reload re-reads the main config file and confirms it, any other argument reports invalid usage,
 * and no arguments opens the admin menu for a player. Every path returns true, so Bukkit never
 * prints the command's usage text.
 */
package me.dalriria.coreMechanics.command;

import me.dalriria.coreMechanics.CoreMechanics.lib.annotations.nullness.NonNull;
import me.dalriria.coreMechanics.CoreMechanicsPlugin;
import me.dalriria.coreMechanics.gui.AdminGui;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AdminCommand implements CommandExecutor {

    @Override
    public boolean onCommand(@NonNull CommandSender sender, @NonNull Command command, @NonNull String label, @NonNull String[] args) {
        if (!sender.hasPermission("coremechanics.admin")) {
            // Only players are told they lack permission; other senders are refused silently.
            if (sender instanceof Player) {
                sender.sendMessage(ChatColor.GOLD + CoreMechanicsPlugin.getPlugin().getName() + ChatColor.GRAY + " » " + ChatColor.RED + "You don't have permission to use this command.");
            }

            return true;

        } else {
            if (args.length > 0) {
                if (args[0].equalsIgnoreCase("reload")) {
                    CoreMechanicsPlugin.loadConfigFile(CoreMechanicsPlugin.MAIN_CONFIG_FILE);

                    sender.sendMessage(ChatColor.GOLD + CoreMechanicsPlugin.getPlugin().getName() + ChatColor.GRAY + " » " + ChatColor.GREEN + "Successfully reloaded all configuration files.");

                } else sendInvalidUsage(sender);

            } else if (sender instanceof Player) {
                // A non-player sender with no arguments gets no response, because the menu can
                // only open for a player.
                AdminGui.createMenu((Player) sender).open((Player) sender);

            }

            return true;

        }
    }

    /**
     * Every unrecognised first argument ends here, whatever the sender type.
     */
    private void sendInvalidUsage(CommandSender sender) {
        sender.sendMessage(ChatColor.GOLD + CoreMechanicsPlugin.getPlugin().getName() + ChatColor.GRAY + " » " + ChatColor.RED + "Invalid command usage.");
    }

}

/*
 * Shows one dye per config toggle in a nine-slot menu and turns a click into a toggle flip. A
 * click reads the toggle's current value from Settings, writes the inverse into config.yml, then
 * calls loadConfigFile, which reloads Settings and registers the recipes again. Only after that is
 * the slot redrawn from Settings, so the dye shows the value now in force. The listener instance
 * registered at enable has no inventory of its own; it handles clicks in whichever AdminGui menu
 * owns the clicked inventory.
 */
package me.dalriria.coreMechanics.gui;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import me.dalriria.coreMechanics.CoreMechanicsPlugin;
import me.dalriria.coreMechanics.CoreMechanicsPlugin.Toggle;
import me.dalriria.coreMechanics.util.PlayerFeedback;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The admin menu: one item per toggle, lime while it is on and gray while it is off. A click
 * flips the toggle in config.yml and reloads it, so Settings and the file agree.
 */
public class AdminGui implements InventoryHolder, Listener {

    /**
     * Slot order follows the three enums: the hopper flags fill slots 0 and 1, the frost walker
     * flags 2 to 4, and the recipe toggles 5 to 7. That puts ANVIL_MAX_REPAIR_COST in slot 5, and
     * with eight toggles slot 8 stays empty.
     */
    private static final List<Toggle> TOGGLES = Stream.of(CoreMechanicsPlugin.HopperFlags.values(), CoreMechanicsPlugin.FrostWalkerFlags.values(), CoreMechanicsPlugin.RecipeToggle.values())
            .<Toggle>flatMap(Arrays::stream).toList();

    private Inventory inventory;

    public static AdminGui createMenu(Player player) {
        AdminGui menu = new AdminGui();
        // The menu is its own holder, which is how onInventoryClick recognises it.
        menu.inventory = Bukkit.createInventory(menu, 9, CoreMechanicsPlugin.getPlugin().getName());
        for (int slot = 0; slot < TOGGLES.size(); slot++) {
            menu.draw(slot);
        }
        return menu;
    }

    public void open(Player player) {
        player.openInventory(inventory);
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // The event's inventory is the top one of the view. Clicks in the player's own inventory
        // below also reach the cancel while the menu is open.
        if (!(event.getInventory().getHolder() instanceof AdminGui menu)) return;
        // Nothing moves in or out while the menu is open.
        event.setCancelled(true);
        int slot = event.getRawSlot();
        // Raw slots of the player's inventory come after the nine menu slots, so only the eight
        // toggle items pass this check.
        if (slot < 0 || slot >= TOGGLES.size() || !(event.getWhoClicked() instanceof Player player)) return;

        String key = TOGGLES.get(slot).getKey();
        boolean enabled = !CoreMechanicsPlugin.Settings.getBoolean(key);
        File file = new File(CoreMechanicsPlugin.getPlugin().getDataFolder(), CoreMechanicsPlugin.MAIN_CONFIG_FILE);
        // The file is loaded fresh, so only this key changes and every other entry is saved back
        // as it was.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        config.set(key, enabled);
        try {
            config.save(file);
        } catch (IOException e) {
            PlayerFeedback.sendError(player, "Could not save " + file.getName() + ": " + e.getMessage());
            // A failed save returns before the reload, so Settings and the drawn item keep the old
            // value.
            return;
        }
        CoreMechanicsPlugin.loadConfigFile(CoreMechanicsPlugin.MAIN_CONFIG_FILE);

        menu.draw(slot);
        PlayerFeedback.playClickSound(player);
        PlayerFeedback.sendSuccess(player, key + (enabled ? " enabled" : " disabled"));
    }

    private void draw(int slot) {
        String key = TOGGLES.get(slot).getKey();
        boolean enabled = CoreMechanicsPlugin.Settings.getBoolean(key);
        // A lime dye with a green name means on; a gray dye with a red name means off.
        ItemStack item = new ItemStack(enabled ? Material.LIME_DYE : Material.GRAY_DYE);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName((enabled ? ChatColor.GREEN : ChatColor.RED) + key);
        item.setItemMeta(meta);
        inventory.setItem(slot, item);
    }
}

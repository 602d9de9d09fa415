/*
 * Runs each plug-in feature end to end. start gives a fresh server and plug-in over a temporary
 * folder, the helpers fire events or run commands as one player, and the tests read back blocks,
 * inventories, recipes and config.yml. Ticking the scheduler drives the repeating frost walker and
 * hopper tasks. Features are switched by editing config.yml and running the reload command, by
 * clicking the admin menu, or by writing Settings directly. The server is stopped after every
 * test, so no test depends on another's world.
 */
package me.dalriria.coreMechanics;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;
import me.dalriria.coreMechanics.CoreMechanics.util.data.BlockDataContainer;
import me.dalriria.coreMechanics.gui.AdminGui;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Container;
import org.bukkit.block.data.Levelled;
import org.bukkit.block.data.Rail;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.minecart.HopperMinecart;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.block.CauldronLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInServer;

/** Each job as the plug-in runs it in the stand-in server: events fired, the scheduler ticked. */
class CoreMechanicsPluginTest {

    /**
     * A new folder is made for each test, so every run begins without config.yml and the default
     * file is written again.
     */
    @TempDir
    File plugins;
    JavaPlugin plugin;
    World world;
    Player player;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        plugin = StandInServer.start(plugins);
        world = Bukkit.getWorlds().get(0);
        // Standing at (3.5, 65, 0.5) puts the player over block (3, 64, 0), which is the centre
        // fillWater builds around.
        player = new Player("Alex", new Location(world, 3.5, 65, 0.5));
    }

    @AfterEach
    void stop() {
        StandInServer.stop();
    }

    boolean fire(Event event) {
        Bukkit.getPluginManager().callEvent(event);
        // Returns true only when the event is cancellable and a listener cancelled it; any other
        // event gives false.
        return event instanceof Cancellable cancellable && cancellable.isCancelled();
    }

    boolean click(Block block, ItemStack item) {
        player.getInventory().setItemInMainHand(item);
        // The item goes into the main hand first, so the hand and the event carry the same stack;
        // a null item empties the hand.
        return fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, item, block, BlockFace.UP, EquipmentSlot.HAND));
    }

    int anvil(int repairCost) {
        AnvilInventory inventory = new AnvilInventory();
        inventory.setRepairCost(repairCost);
        fire(new PrepareAnvilEvent(inventory));
        // The cost is read back after the listeners ran, so a capped cost shows here.
        return inventory.getRepairCost();
    }

    File config() {
        return new File(plugin.getDataFolder(), "config.yml");
    }

    void reloadWith(String key, boolean value) throws Exception {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(config());
        config.set(key, value);
        config.save(config());
        // The permission granted here stays for the rest of the test. The reload command then
        // makes the plug-in read the edited file.
        player.permissions.add("coremechanics.admin");
        Bukkit.dispatchCommand(player, "coremechanics reload");
    }

    static ItemStack potion(PotionType type, int amount) {
        ItemStack potion = new ItemStack(Material.POTION, amount);
        PotionMeta meta = (PotionMeta) potion.getItemMeta();
        // The potions are neither extended nor upgraded, so only the potion type tells them apart.
        meta.setBasePotionData(new PotionData(type, false, false));
        potion.setItemMeta(meta);
        return potion;
    }

    static ItemStack enchanted(Material type, int frostWalker) {
        ItemStack item = new ItemStack(type);
        // The unsafe variant is used because it allows the enchantment on items such as horse
        // armour.
        item.addUnsafeEnchantment(Enchantment.FROST_WALKER, frostWalker);
        return item;
    }

    static int count(Inventory inventory, Material type) {
        int count = 0;
        for (int i = 0; i < inventory.getSize(); i++) {
            ItemStack item = inventory.getItem(i);
            // Empty slots are skipped, and the amounts of every slot of that type are summed.
            if (item != null && item.getType() == type) count += item.getAmount();
        }
        return count;
    }

    void fillWater(int radius) {
        for (int x = -radius; x <= radius; x++) {
            // Fills a square of side 2 * radius + 1 at height 64, centred on (3, 0). A radius of 5
            // covers x from -2 to 8 and z from -5 to 5.
            for (int z = -radius; z <= radius; z++) world.getBlockAt(3 + x, 64, z).setType(Material.WATER);
        }
    }

    int level(Block block) {
        return ((Levelled) block.getBlockData()).getLevel();
    }

    @Test
    void enablingWritesTheDefaultConfigWithEveryToggleOn() {
        // Eight is the number of constants across the three toggle enums.
        assertEquals(8, YamlConfiguration.loadConfiguration(config()).getValues(false).values().stream().filter(Boolean.TRUE::equals).count());
    }

    @Test
    void anvilRepairCostIsCappedWhileItsToggleIsOn() {
        // A cost above the cap drops to 6, while a cost of 4 is left alone.
        assertEquals(6, anvil(10));
        assertEquals(4, anvil(4));
        // Only Settings changes here, with no file edit or reload, and the next assertion expects
        // the anvil to follow it at once.
        CoreMechanicsPlugin.Settings.setValue(CoreMechanicsPlugin.RecipeToggle.ANVIL_MAX_REPAIR_COST.getKey(), false);
        assertEquals(10, anvil(10));
    }

    @Test
    void cauldronHoldsAPotionThenFillsBottlesAndTipsArrows() {
        Block cauldron = world.getBlockAt(0, 64, 0);
        cauldron.setType(Material.CAULDRON);
        ItemStack swiftness = potion(PotionType.SWIFTNESS, 4);
        // The held stack has four swiftness potions. The first click turns the empty cauldron into
        // a level-1 water cauldron and gives a glass bottle back.
        click(cauldron, swiftness);
        assertEquals(Material.WATER_CAULDRON, cauldron.getType());
        assertEquals(1, level(cauldron));
        assertEquals(1, count(player.getInventory(), Material.GLASS_BOTTLE));
        click(cauldron, swiftness);
        click(cauldron, swiftness);
        click(cauldron, swiftness);
        assertEquals(3, level(cauldron));
        // Only three potions are used: the fourth click finds the cauldron at level 3 and leaves
        // one potion in the stack.
        assertEquals(1, swiftness.getAmount());
        click(cauldron, potion(PotionType.POISON, 1));
        // A different potion type does not go in, and the level stays at 3.
        assertEquals(3, level(cauldron));
        // While the cauldron holds a potion, its level change event is cancelled.
        assertTrue(fire(new CauldronLevelChangeEvent(cauldron)));

        click(cauldron, new ItemStack(Material.GLASS_BOTTLE));
        // Filling a bottle takes one level and gives one potion.
        assertEquals(2, level(cauldron));
        assertEquals(1, count(player.getInventory(), Material.POTION));

        ItemStack arrows = new ItemStack(Material.ARROW, 40);
        click(cauldron, arrows);
        assertEquals(32, count(player.getInventory(), Material.TIPPED_ARROW));
        // At level 2, forty arrows become 32 tipped arrows and 8 stay plain, and the cauldron
        // empties back to a plain one.
        assertEquals(8, arrows.getAmount());
        assertEquals(PotionType.SWIFTNESS, ((PotionMeta) player.getInventory().getItem(3).getItemMeta()).getBasePotionData().getType());
        assertEquals(Material.CAULDRON, cauldron.getType());
        // Once the cauldron is empty, level changes are no longer cancelled.
        assertFalse(fire(new CauldronLevelChangeEvent(cauldron)));
    }

    @Test
    void arrowsOrAnEmptyHandLeaveAnEmptyCauldronEmpty() {
        Block cauldron = world.getBlockAt(0, 64, 0);
        cauldron.setType(Material.CAULDRON);
        ItemStack arrows = new ItemStack(Material.ARROW, 5);
        click(cauldron, arrows);
        assertEquals(Material.CAULDRON, cauldron.getType());
        assertEquals(5, arrows.getAmount());
        // A null item means the click is made with an empty hand.
        click(cauldron, null);
        assertEquals(Material.CAULDRON, cauldron.getType());
    }

    @Test
    void aFullInventoryDropsTheFilledBottlesAndTippedArrowsAtThePlayer() {
        Block cauldron = world.getBlockAt(0, 64, 0);
        cauldron.setType(Material.CAULDRON);
        for (int i = 0; i < 3; i++) click(cauldron, potion(PotionType.STRENGTH, 1));
        // Slots 1 to 35 get full stone stacks, while slot 0 takes what each click puts in the
        // hand, which leaves no room for the products.
        for (int i = 1; i < 36; i++) player.getInventory().setItem(i, new ItemStack(Material.STONE, 64));
        click(cauldron, new ItemStack(Material.GLASS_BOTTLE, 2));
        click(cauldron, new ItemStack(Material.ARROW, 16));
        // Each filled bottle drops as its own entity, and the 16 tipped arrows drop as one stack.
        assertEquals(List.of("POTION 1", "POTION 1", "TIPPED_ARROW 16"), world.getEntities().stream()
            .filter(Item.class::isInstance).map(item -> ((Item) item).getItemStack().getType() + " " + ((Item) item).getItemStack().getAmount()).toList());
    }

    @Test
    void blocksOfOneChunkKeepTheirOwnData() {
        NamespacedKey key = new NamespacedKey(plugin, "potion_type");
        new BlockDataContainer(world.getBlockAt(1, 64, 1), plugin).set(key, PersistentDataType.STRING, "POISON:false:false");
        assertEquals("POISON:false:false", new BlockDataContainer(world.getBlockAt(1, 64, 1), plugin).get(key, PersistentDataType.STRING));
        // Both blocks lie in the same chunk, so this null shows that the stored key carries each
        // block's coordinates.
        assertNull(new BlockDataContainer(world.getBlockAt(2, 64, 1), plugin).get(key, PersistentDataType.STRING));
    }

    @Test
    void frostWalkerBootsFreezeOpenWaterAroundAPlayerOnFoot() {
        fillWater(5);
        player.getInventory().setBoots(enchanted(Material.DIAMOND_BOOTS, 1));
        // While riding a horse, the player freezes no water with the boots.
        new Horse(player.getLocation()).addPassenger(player);
        fire(new PlayerMoveEvent(player));
        StandInServer.tick(3);
        assertEquals(Material.WATER, world.getBlockAt(3, 64, 0).getType());

        player = new Player("Steve", new Location(world, 3.5, 65, 0.5));
        player.getInventory().setBoots(enchanted(Material.DIAMOND_BOOTS, 1));
        world.getBlockAt(3, 65, 3).setType(Material.STONE);
        fire(new PlayerMoveEvent(player));
        StandInServer.tick(3);
        // Water three blocks off on both axes from the player freezes.
        assertEquals(Material.FROSTED_ICE, world.getBlockAt(0, 64, -3).getType());
        // Water under a solid block is not frozen.
        assertEquals(Material.WATER, world.getBlockAt(3, 64, 3).getType());
        // Water four blocks off along x stays water.
        assertEquals(Material.WATER, world.getBlockAt(-1, 64, 0).getType());
    }

    @Test
    void horseTaskFreezesWaterAroundAFrostWalkerHorse() {
        fillWater(6);
        Horse horse = new Horse(new Location(world, 3.5, 65, 0.5));
        horse.getInventory().setArmor(enchanted(Material.DIAMOND_HORSE_ARMOR, 2));
        // No event is fired here, so only the repeating horse task can freeze the water.
        StandInServer.tick(5);
        assertEquals(Material.FROSTED_ICE, world.getBlockAt(7, 64, 4).getType());
        // With level 2 armour, water four blocks off on both axes freezes, but water five blocks
        // off along x stays.
        assertEquals(Material.WATER, world.getBlockAt(8, 64, 0).getType());
    }

    @Test
    void hopperMinecartPushesOneItemARunAndNoShulkerBoxIntoAShulkerBox() {
        HopperMinecart cart = new HopperMinecart(new Location(world, 0.5, 65, 0.5));
        cart.getInventory().setItem(0, new ItemStack(Material.STONE, 3));
        world.getBlockAt(0, 64, 0).setType(Material.CHEST);
        HopperMinecart shulkerCart = new HopperMinecart(new Location(world, 5.5, 65, 0.5));
        shulkerCart.getInventory().setItem(0, new ItemStack(Material.SHULKER_BOX));
        shulkerCart.getInventory().setItem(1, new ItemStack(Material.STONE));
        world.getBlockAt(5, 64, 0).setType(Material.RED_SHULKER_BOX);

        // Eight ticks is the hopper task's period as it is scheduled in onEnable.
        StandInServer.tick(8);
        assertEquals(1, count(((Container) world.getBlockAt(0, 64, 0).getState()).getInventory(), Material.STONE));
        // Exactly one of the three stones has moved into the chest.
        assertEquals(2, count(cart.getInventory(), Material.STONE));
        Inventory shulkerBox = ((Container) world.getBlockAt(5, 64, 0).getState()).getInventory();
        assertEquals(1, count(shulkerBox, Material.STONE));
        // The shulker box item is kept out of the shulker box, while the stone goes in.
        assertEquals(0, count(shulkerBox, Material.SHULKER_BOX));
    }

    @Test
    void sneakingPlayerPutsARailOnAChest() {
        Block chest = world.getBlockAt(0, 64, 0);
        chest.setType(Material.CHEST);
        ItemStack rails = new ItemStack(Material.RAIL, 2);
        // Without sneaking, the click is not cancelled and is left to the server.
        assertFalse(click(chest, rails));
        player.setSneaking(true);
        assertTrue(click(chest, rails));
        Block rail = chest.getRelative(BlockFace.UP);
        assertEquals(Rail.Shape.EAST_WEST, ((Rail) rail.getBlockData()).getShape());
        // The rail lies on top of the chest, and one rail is taken from the stack.
        assertEquals(1, rails.getAmount());
        // Physics updates at the rail are cancelled, so it stays on the chest.
        assertTrue(fire(new BlockPhysicsEvent(rail)));

        // The player is still sneaking. In creative mode the rail is placed but the stack keeps
        // its amount.
        player.setGameMode(GameMode.CREATIVE);
        world.getBlockAt(0, 64, 5).setType(Material.CHEST);
        click(world.getBlockAt(0, 64, 5), rails);
        assertEquals(Material.RAIL, world.getBlockAt(0, 65, 5).getType());
        assertEquals(1, rails.getAmount());
    }

    @Test
    void adminCommandNeedsPermissionReloadsAndRefusesOtherArguments() throws Exception {
        Bukkit.dispatchCommand(player, "coremechanics reload");
        // Without the admin permission, the command only answers with a refusal.
        assertTrue(player.chat.getLast().endsWith("You don't have permission to use this command."));
        reloadWith("anvil-max-repair-cost", false);
        assertTrue(player.chat.getLast().endsWith("Successfully reloaded all configuration files."));
        // After the reload the cap is off.
        assertEquals(10, anvil(10));
        Bukkit.dispatchCommand(player, "coremechanics nonsense");
        assertTrue(player.chat.getLast().endsWith("Invalid command usage."));
    }

    @Test
    void adminMenuFlipsAToggleInSettingsAndConfig() {
        player.permissions.add("coremechanics.admin");
        // The command with no argument opens the admin menu.
        Bukkit.dispatchCommand(player, "coremechanics");
        Inventory menu = player.openInventory;
        assertInstanceOf(AdminGui.class, menu.getHolder());
        // All eight toggles start on.
        assertEquals(8, count(menu, Material.LIME_DYE));
        // ANVIL_MAX_REPAIR_COST is sixth in the menu's order, so its slot is 5.
        int anvilSlot = 5;
        assertTrue(fire(new InventoryClickEvent(player, menu, anvilSlot)));
        assertEquals(Material.GRAY_DYE, menu.getItem(anvilSlot).getType());
        // The click wrote false into config.yml as well as into Settings.
        assertEquals(false, YamlConfiguration.loadConfiguration(config()).get("anvil-max-repair-cost"));
        assertEquals(10, anvil(10));
        assertTrue(player.actionBar.getLast().contains("anvil-max-repair-cost disabled"));
        fire(new InventoryClickEvent(player, menu, anvilSlot));
        assertEquals(6, anvil(10));
        // A click in an inventory that the menu does not hold is not cancelled.
        assertFalse(fire(new InventoryClickEvent(player, player.getInventory(), anvilSlot)));
    }

    @Test
    void recipesFollowTheirTogglesAcrossAReload() throws Exception {
        for (String name : new String[] {"dropper", "dispenser", "diorite", "lever", "piston"}) {
            // The keys are lower case because the manager lower-cases recipe names before
            // registering them.
            assertNotNull(Bukkit.getRecipe(new NamespacedKey(plugin, "cobbleddeepslate" + name)), name);
        }
        // A shape character with no ingredient has no choice, which makes it an empty slot.
        assertNull(((ShapedRecipe) Bukkit.getRecipe(new NamespacedKey(plugin, "cobbleddeepslatedropper"))).getChoiceMap().get('X'));
        for (Material dye : Material.values()) {
            // Every _DYE material is expected to have its own redye recipe.
            if (dye.name().endsWith("_DYE")) assertNotNull(Bukkit.getRecipe(new NamespacedKey(plugin, "changedyedterracotta_" + dye.name().toLowerCase())));
        }
        ShapedRecipe red = (ShapedRecipe) Bukkit.getRecipe(new NamespacedKey(plugin, "changedyedterracotta_red_dye"));
        assertArrayEquals(new String[] {"XXX", "XDX", "XXX"}, red.getShape());
        // X accepts terracotta of another colour, and D accepts the red dye.
        assertTrue(red.getChoiceMap().get('X').test(new ItemStack(Material.BLUE_TERRACOTTA)));
        assertTrue(red.getChoiceMap().get('D').test(new ItemStack(Material.RED_DYE)));
        assertEquals(Material.RED_TERRACOTTA, red.getResult().getType());
        assertEquals(8, red.getResult().getAmount());

        reloadWith("terracotta-can-be-redyed", false);
        // Registration removes every recipe first and adds back only the enabled ones. So the
        // disabled redye recipe is gone, while the deepslate recipes remain.
        assertNull(Bukkit.getRecipe(red.getKey()));
        assertNotNull(Bukkit.getRecipe(new NamespacedKey(plugin, "cobbleddeepslatedropper")));
    }
}

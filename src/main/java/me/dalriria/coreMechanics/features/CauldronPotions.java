/*
 * Lets players pour potions into cauldrons, stack up to three doses of one potion, and draw them
 * out as tipped arrows or bottled potions, while the cauldrons-for-tipped-arrows setting is on.
 * The stored potion is kept as a "TYPE:extended:upgraded" string in the block's persistent data
 * container, and the cauldron's fill level counts the doses. An empty cauldron clicked with a
 * potion, bottle or arrow becomes a water cauldron and is marked in cauldronFlags, so that the
 * first potion poured seeds it. An empty hand, missing potion meta, or an arrow or bottle used
 * while the mark is set clears the mark and turns the block back into an empty cauldron. Cauldrons
 * holding a potion are listed in waterCauldrons, which a repeating task walks to draw particles,
 * and vanilla level changes on them are cancelled.
 */
package me.dalriria.coreMechanics.features;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.dalriria.coreMechanics.CoreMechanics.util.data.BlockDataContainer;
import me.dalriria.coreMechanics.CoreMechanicsPlugin;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.data.Levelled;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.CauldronLevelChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class CauldronPotions implements Listener {

  /**
   * Key under which the potion string is stored in each cauldron's block data container; it is
   * written when the first dose is poured and removed when the cauldron empties.
   */
  private final NamespacedKey potionTypeKey = new NamespacedKey(CoreMechanicsPlugin.getPlugin(), "potion_type");
  /**
   * Static so that the static particle task can read it. Entries are removed when a cauldron is
   * emptied here, or when the task finds the block is no longer a water cauldron.
   */
  private static final List<Block> waterCauldrons = new ArrayList<>();
  /**
   * Keyed by blockKey. An entry marks a cauldron that this listener has just turned from empty
   * into water and that holds no potion yet.
   */
  private final Map<String, Boolean> cauldronFlags = new HashMap<>();

  @EventHandler
  public void onPlayerInteract(PlayerInteractEvent event) {

    // PlayerInteractEvent can fire once for each hand, so dropping the off-hand call keeps one
    // click from being handled twice.
    if(event.getHand() == EquipmentSlot.OFF_HAND) return;
    if(!CoreMechanicsPlugin.Settings.getBoolean(CoreMechanicsPlugin.FrostWalkerFlags.CAULDRONS_FOR_TIPPED_ARROWS.getKey())) return;
    if(event.getAction() != Action.RIGHT_CLICK_BLOCK) return;

    Block block = event.getClickedBlock();
    Player player = event.getPlayer();
    ItemStack itemInHand = event.getItem();

    // AKA if they are right clicking with their hand
    if(itemInHand == null) {
      // An empty-hand click on a marked cauldron reverts it to empty, so a cauldron converted
      // without getting a potion does not stay filled with water.
      if(cauldronFlags.containsKey(blockKey(block))) {
        block.setType(Material.CAULDRON);
      }
      cauldronFlags.remove(blockKey(block));
      return;
    }

    // Works with an empty cauldron AKA Material.CAULDRON
    if(block.getType() == Material.CAULDRON) {
      // Any other item leaves a plain empty cauldron untouched.
      if(itemInHand.getType() != Material.POTION && itemInHand.getType() != Material.GLASS_BOTTLE &&
        itemInHand.getType() != Material.ARROW) {
        return;
      }

      // Converting first lets the water-cauldron branch below run in the same click, and the mark
      // tells that branch that no potion is stored yet.
      block.setType(Material.WATER_CAULDRON);
      cauldronFlags.put(blockKey(block), true);
    }

    if(block != null && block.getType() == Material.WATER_CAULDRON) {
      Levelled blockData = (Levelled) block.getBlockData();
      PersistentDataContainer pdc = new BlockDataContainer(block, CoreMechanicsPlugin.getPlugin());

      // A cauldron that already holds a potion has the default interaction cancelled, whatever the
      // item.
      if(pdc.get(potionTypeKey, PersistentDataType.STRING) != null) {
        event.setCancelled(true);
      }

      if(itemInHand.getType() == Material.POTION) {
        PotionMeta meta = (PotionMeta) itemInHand.getItemMeta();
        // Without potion meta nothing can be stored, so a freshly marked cauldron is reverted as
        // in the empty-hand case.
        if(meta == null) {
          if(cauldronFlags.containsKey(blockKey(block))) {
            block.setType(Material.CAULDRON);
          }
          cauldronFlags.remove(blockKey(block));
          return;
        }

        PotionData potionData = meta.getBasePotionData();
        // For example, type POISON, extended and not upgraded gives "POISON:true:false", which the
        // arrow and bottle branches split on ':' to rebuild the potion.
        String potionKey = potionData.getType().name() + ":" + potionData.isExtended() + ":" + potionData.isUpgraded();

        // The first pour into a marked cauldron records the potion and sets the level to one dose;
        // removing the mark sends later pours to the top-up branch.
        if(cauldronFlags.getOrDefault(blockKey(block), false)) {
          cauldronFlags.remove(blockKey(block));
          waterCauldrons.add(block);

          pdc.set(potionTypeKey, PersistentDataType.STRING, potionKey);
          blockData.setLevel(1);
          block.setBlockData(blockData);

          // The emptied bottle goes to the inventory, and any part that does not fit is dropped at
          // the player's feet.
          player.getInventory().addItem(new ItemStack(Material.GLASS_BOTTLE)).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
          // Removes one potion from the held stack.
          player.getInventory().getItemInMainHand().setAmount(itemInHand.getAmount() - 1);

          player.spawnParticle(Particle.SPELL, block.getLocation().add(0.5, 1, 0.5), 20);
          player.playSound(player.getLocation(), Sound.ITEM_BUCKET_EMPTY, 1.0f, 1.0f);
          player.swingMainHand();

        } else {
          String existingPotionKey = pdc.get(potionTypeKey, PersistentDataType.STRING);
          // A top-up needs the same potion key and a level below 3, so a different potion or a
          // full cauldron changes nothing.
          if(existingPotionKey != null && existingPotionKey.equals(potionKey) && blockData.getLevel() < 3) {
            blockData.setLevel(blockData.getLevel() + 1);
            block.setBlockData(blockData);

            player.getInventory().addItem(new ItemStack(Material.GLASS_BOTTLE)).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
            player.getInventory().getItemInMainHand().setAmount(itemInHand.getAmount() - 1);

            player.spawnParticle(Particle.SPELL, block.getLocation().add(0.5, 1, 0.5), 20);
            player.playSound(player.getLocation(), Sound.ITEM_BUCKET_EMPTY, 1.0f, 1.0f);
            player.swingMainHand();

          }
        }

      } else if(itemInHand.getType() == Material.ARROW) {
        // Arrows draw only from a cauldron that is not freshly marked; a marked one is reverted in
        // the else branch.
        if(!cauldronFlags.getOrDefault(blockKey(block), false)) {
          int emptyArrows = itemInHand.getAmount();

          // Each level tips up to 16 arrows: level 2 with 40 arrows gives min(40, 32) = 32.
          int craftedArrows = Math.min(emptyArrows, blockData.getLevel() * 16);
          String potionKey = pdc.get(potionTypeKey, PersistentDataType.STRING);
          if (potionKey != null) {
            String[] potionInfo = potionKey.split(":");
            PotionType potionType = PotionType.valueOf(potionInfo[0]);
            boolean extended = Boolean.parseBoolean(potionInfo[1]);
            boolean upgraded = Boolean.parseBoolean(potionInfo[2]);
            // Rebuilds the potion from the three parts of the string stored when it was poured.
            PotionData potionData = new PotionData(potionType, extended, upgraded);

            ItemStack tippedArrow = new ItemStack(Material.TIPPED_ARROW, craftedArrows);
            PotionMeta meta = (PotionMeta) tippedArrow.getItemMeta();
            assert meta != null;
            meta.setBasePotionData(potionData);
            tippedArrow.setItemMeta(meta);

            player.getInventory().addItem(tippedArrow).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
            // Takes exactly the tipped count from the held arrows; any remainder stays in the
            // hand.
            player.getInventory().getItemInMainHand().setAmount(itemInHand.getAmount() - craftedArrows);

            player.playSound(player.getLocation(), Sound.ITEM_BUCKET_FILL, 1.0f, 1.0f);
            player.swingMainHand();

            // Integer division with a floor of 1. For 32 arrows from level 2, 2 levels go and the
            // cauldron empties; for 20 arrows, 1 level goes and 1 is left; 5 arrows still cost a
            // whole level.
            int levelsToDeduct = Math.max(craftedArrows / 16, 1);
            int newLevel = blockData.getLevel() - levelsToDeduct;

            // At zero the stored potion is cleared, the block becomes an empty cauldron and it
            // leaves the particle list, so it starts over on the next click.
            if(newLevel <= 0) {
              pdc.remove(potionTypeKey);
              block.setType(Material.CAULDRON);
              waterCauldrons.remove(block);
            } else {
              blockData.setLevel(newLevel);
              block.setBlockData(blockData);
            }

            block.getState().update();
            player.spawnParticle(Particle.SPELL, block.getLocation().add(0.5, 1, 0.5), 20);
          }
        } else {
          if(cauldronFlags.containsKey(blockKey(block))) {
            block.setType(Material.CAULDRON);
          }
          cauldronFlags.remove(blockKey(block));
        }

      } else if(itemInHand.getType() == Material.GLASS_BOTTLE) {

        if(!cauldronFlags.getOrDefault(blockKey(block), false)) {
          if(blockData.getLevel() > 0) {
            int emptyBottles = itemInHand.getAmount();
            // One potion per level: 5 bottles at level 3 fill 3 and empty the cauldron, while 1
            // bottle at level 3 leaves level 2.
            int craftedBottles = Math.min(emptyBottles, blockData.getLevel());
            String potionKey = pdc.get(potionTypeKey, PersistentDataType.STRING);
            if(potionKey != null) {
              String[] potionInfo = potionKey.split(":");
              PotionType potionType = PotionType.valueOf(potionInfo[0]);
              boolean extended = Boolean.parseBoolean(potionInfo[1]);
              boolean upgraded = Boolean.parseBoolean(potionInfo[2]);
              PotionData potionData = new PotionData(potionType, extended, upgraded);

              // Each potion is added as its own stack, and overflow is dropped at the player.
              for(int i = 0; i < craftedBottles; i++) {
                ItemStack potion = new ItemStack(Material.POTION);
                PotionMeta meta = (PotionMeta) potion.getItemMeta();
                meta.setBasePotionData(potionData);
                potion.setItemMeta(meta);
                player.getInventory().addItem(potion).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
              }

              player.getInventory().getItemInMainHand().setAmount(itemInHand.getAmount() - craftedBottles);
              player.playSound(player.getLocation(), Sound.ITEM_BUCKET_FILL, 1.0f, 1.0f);
              player.swingMainHand();

              int newLevel = blockData.getLevel() - craftedBottles;
              if(newLevel <= 0) {
                pdc.remove(potionTypeKey);
                block.setType(Material.CAULDRON);
                waterCauldrons.remove(block);
              } else {
                blockData.setLevel(newLevel);
                block.setBlockData(blockData);
              }

              block.getState().update();
              player.spawnParticle(Particle.SPELL, block.getLocation().add(0.5, 1, 0.5), 20);
            }
          }
        } else {
          if(cauldronFlags.containsKey(blockKey(block))) {
            block.setType(Material.CAULDRON);
          }
          cauldronFlags.remove(blockKey(block));
        }
      }
    }
  }

  @EventHandler
  public void onCauldronLevelChange(CauldronLevelChangeEvent event) {
    Block block = event.getBlock();
    PersistentDataContainer pdc = new BlockDataContainer(block, CoreMechanicsPlugin.getPlugin());
    if (pdc.get(potionTypeKey, PersistentDataType.STRING) != null) {
      event.setCancelled(true);
    }
  }

  private String blockKey(Block block) {
    // World UID plus block coordinates, such as "<uid>:10,64,-3", so cauldrons at the same spot in
    // different worlds get separate marks.
    return block.getWorld().getUID().toString() + ":" + block.getX() + "," + block.getY() + "," + block.getZ();
  }

  /**
   * Each call starts another timer that runs at once and then every 30 ticks. The timer runs off
   * the main thread and only hands its work to the main thread through runTask, where the block
   * reads happen. The returned task lets the caller cancel it.
   */
  public static BukkitTask showParticlesAboveCauldrons() {
    return new BukkitRunnable() {
      @Override
      public void run() {
        Bukkit.getScheduler().runTask(CoreMechanicsPlugin.getPlugin(), () -> {
          Iterator<Block> iterator = waterCauldrons.iterator();
          while (iterator.hasNext()) {
            Block cauldron = iterator.next();

            // Drops entries whose block is no longer a water cauldron, for example after it was
            // broken or changed elsewhere.
            if (cauldron == null || cauldron.getType() != Material.WATER_CAULDRON) {
              iterator.remove();
              continue;
            }

            Block blockAbove = cauldron.getRelative(0, 1, 0);
            if (blockAbove != null) {
              // Ten portal particles, spread 0.3 on each axis, centred over the cauldron and 0.3
              // above its top face.
              blockAbove.getWorld().spawnParticle(
                      Particle.PORTAL,
                      blockAbove.getLocation().add(0.5, 0.3, 0.5),
                      10,
                      0.3, 0.3, 0.3,
                      0.05
              );
            }
          }
        });
      }
    }.runTaskTimerAsynchronously(CoreMechanicsPlugin.getPlugin(), 0L, 30L);
  }
}

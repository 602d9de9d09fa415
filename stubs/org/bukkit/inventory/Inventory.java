// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.inventory;

import java.util.HashMap;

/** Slots hold the stacks themselves; a stack of no items counts as an empty slot. */
public class Inventory {

    /**
     * Every material stacks to 64 here, whereas Bukkit uses each material's own limit, such as 1
     * for tools.
     */
    private static final int MAX_STACK = 64;

    private final InventoryHolder holder;
    private final ItemStack[] slots;

    public Inventory(InventoryHolder holder, int size) {
        this.holder = holder;
        this.slots = new ItemStack[size];
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public int getSize() {
        return slots.length;
    }

    public ItemStack getItem(int index) {
        ItemStack item = slots[index];
        return item == null || item.getAmount() <= 0 ? null : item;
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }

    /** Fills similar stacks, then empty slots; returns by argument index what did not fit. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int left = items[i].getAmount();
            for (int pass = 0; pass < 2 && left > 0; pass++) {
                for (int slot = 0; slot < slots.length && left > 0; slot++) {
                    ItemStack present = getItem(slot);
                    if (pass == 0 ? present == null || !present.isSimilar(items[i]) : present != null) continue;
                    if (present == null) {
                        present = items[i].clone();
                        present.setAmount(0);
                        slots[slot] = present;
                    }
                    int moved = Math.min(left, MAX_STACK - present.getAmount());
                    present.setAmount(present.getAmount() + moved);
                    left -= moved;
                }
            }
            if (left > 0) {
                ItemStack rest = items[i].clone();
                rest.setAmount(left);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }
}

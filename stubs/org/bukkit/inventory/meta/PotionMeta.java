// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.inventory.meta;

import java.util.Objects;

import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;

public class PotionMeta extends ItemMeta {

    private PotionData basePotionData = new PotionData(PotionType.UNCRAFTABLE, false, false);

    public PotionData getBasePotionData() {
        return basePotionData;
    }

    public void setBasePotionData(PotionData data) {
        basePotionData = data;
    }

    @Override
    public boolean equals(Object other) {
        // Beyond the name, only the base data is compared, whereas Bukkit also keeps custom
        // effects and colour.
        return super.equals(other) && basePotionData.equals(((PotionMeta) other).basePotionData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), basePotionData);
    }
}

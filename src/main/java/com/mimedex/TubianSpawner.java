/*
 * Counts down a delay and, when it runs out, spawns one Legacian entity near each player standing
 * in an extreme-hills, icy or mountain biome. time() decrements the shared counter and clears
 * executeTicks, while tick() runs a one-time init on its first call and afterwards runs mi
 * whenever the counter has dropped below 1. mi picks the targets and may postpone with a fresh
 * random delay; otherwise it hands each target to spawnWave, which places the entity through
 * findSpawn and spawnMi. Every delay passes through setTick, so each one is scaled by the
 * configured spawn rate.
 */
package com.mimedex;

import com.mojang.logging.LogUtils;

import entities.EntityLegacian;
import entities.ModEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

import org.slf4j.Logger;

public class TubianSpawner{

    private static final Logger LOGGER = LogUtils.getLogger();

    private int tick = 0;
    /**
     * Counts the mi passes that got past the m_46461_ check since the last spawn; once it reaches
     * 3, any pass with targets spawns instead of delaying.
     */
    private int tries = 0;
    private boolean hasInit = false;
    /**
     * Stays true from the moment tick() resets the counter until the next time() call, so every
     * tick() call in between runs mi again.
     */
    private boolean executeTicks;

    private void init(ServerLevel lev) {
        hasInit = true;
        // The first wait is 3000 to 5999 before scaling.
        setTick(3000+lev.m_5822_().nextInt(3000));
        LOGGER.info("Initializing Tubian spawn...");
    }

    public void tick(ServerLevel lev) {
        if (!hasInit) {
            init(lev);
            return;
        }
        // The fallback of 200 is set first. mi replaces it with a longer delay only when it
        // reaches the delay or spawn branch, so an early return retries after 200 more time()
        // calls.
        if (tick < 1) { tick = 200; executeTicks = true; }
        if (executeTicks) { mi(lev); }
    }

    public void time() {
        tick--;
        executeTicks = false;
    }

    public void mi(ServerLevel lev) {
        Random r = lev.m_5822_();
        if (!lev.m_46461_()) return;
        List<ServerPlayer> Plays = new ArrayList<>(lev.m_6907_());
        List <Player> Targets = new ArrayList<>();
        List <Integer> PlaysInArea = new ArrayList<>();

        for (Player player : lev.m_6907_()) {
            if (player == null) continue;
            // Players already counted near an earlier target were removed from Plays, so a close
            // group yields a single target, the first one in the list.
            if (!Plays.contains(player)) continue;
            // Only players in mountain or snow biomes are targeted
            if (Biome.m_204183_(lev.m_204166_(player.m_142538_())) != Biome.BiomeCategory.EXTREME_HILLS 
            && Biome.m_204183_(lev.m_204166_(player.m_142538_())) != Biome.BiomeCategory.ICY
            && Biome.m_204183_(lev.m_204166_(player.m_142538_())) != Biome.BiomeCategory.MOUNTAIN) { 
                continue; 
            }
            int playersNearby = 1;
            for (Player player2 : lev.m_6907_()) {
                // Every player whose m_20270_ value against this one is under 100 is counted and
                // dropped from Plays.
                if (player2.m_20270_(player) < 100) { playersNearby++; Plays.remove(player2); }
            }
            Targets.add(player);
            Plays.remove(player);
            PlaysInArea.add(playersNearby);
        }
        tries++;
        if (Targets.isEmpty()) { 
            return; 
        }
        // Example: with tries at 1 or 2, a coin flip can push the attempt back by 13000 to 25999
        // before scaling; at 3 the spawn always goes ahead.
        if (r.nextBoolean() && tries < 3) {
            setTick(13000+r.nextInt(13000));
            LOGGER.info("Delaying Tubian spawn...");
            return;
        }
        // Example: with a spawn rate of 2, setTick turns this 40000 to 53999 into about 20000 to
        // 27000.
        setTick(40000+r.nextInt(14000));
        tries = 0;
        LOGGER.info("Attempting Tubian spawn...");
        for (Player player : Targets) {
            spawnWave(player, lev);
        }
    }

    private void spawnWave(Player player, ServerLevel lev){
        // Each target gets exactly one entity, 20 to 39 units away horizontally.
        BlockPos spawnpoint = findSpawn(lev, player.m_142538_(), 20, 40);
        spawnMi(lev, spawnpoint);
    }
    
    private BlockPos findSpawn(ServerLevel lev, BlockPos center, int radMin, int radMax){
        Random r = lev.m_5822_();
        // rad runs from radMin to radMax-1. radMax must exceed radMin, because Random.nextInt
        // throws on a bound that is not positive.
        int rad = radMin+r.nextInt((int)radMax-radMin);
        double ang = (r.nextDouble()*Math.PI*2);
        // Example: rad 30 at angle pi/4 gives about 21.2 on each axis, which ceil turns into dx =
        // dz = 22.
        int dx = (int)Math.ceil(Math.cos(ang)*rad);
        int dz = (int)Math.ceil(Math.sin(ang)*rad);
        BlockPos there = new BlockPos(center.m_123341_()+dx,center.m_123342_(),center.m_123343_()+dz);
        // The final height comes from the MOTION_BLOCKING_NO_LEAVES heightmap lookup, so the
        // player's own Y is only a starting point.
        there = lev.m_5452_(net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, there);
        return there;
    }

    // Delay is scaled by the configured spawn rate
    private void setTick(int i) {tick = Mth.m_14165_(i/(double)MiCon.TUBIAN_SPAWNRATE.get());}


    private void spawnMi(ServerLevel lev, BlockPos here) {
        EntityLegacian mi = (EntityLegacian)((EntityType)ModEntities.LEGACIAN.get()).m_20615_(lev);

        LOGGER.info("Spawning Tubian!");

        // These fields are filled in before m_6518_ runs with the PATROL spawn type and before
        // m_7967_ adds the entity to the level.
        mi.mission = 1;
        mi.fade = 3600;
        mi.m_6034_(here.m_123341_(), here.m_123342_(), here.m_123343_());
        mi.m_6518_(lev, lev.m_6436_(here), MobSpawnType.PATROL, null, null);
        lev.m_7967_(mi);
    }


}

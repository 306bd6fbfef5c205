/*
 * Declares the mod's common settings as one Forge config spec. The static block adds every setting
 * to a shared builder inside a single named section, then builds SPEC, which MimeDex registers as
 * the common config file. Each public ConfigValue field is the handle that other code reads one
 * setting through. Booleans act as on/off switches for spawning, groups, units, griefing, peace
 * and world behaviour. Doubles are multipliers held to fixed ranges. Because every field is a
 * static final assigned in the static block, all of them are set the first time the class is
 * loaded.
 */
package com.mimedex;

import net.minecraftforge.common.ForgeConfigSpec;

public class MiCon {
    /**
     * The static block calls this builder for every define in turn, and SPEC is taken from it with
     * build() at the end of that block.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Assigned last in the static block, after pop(), so it holds every setting defined above; the
     * ConfigValue fields read their values from the file this spec is loaded from.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Each Boolean handle here and below defaults to true, except MI_PEACE and FORCE_PHASE_TWO,
     * which default to false.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_SPAWN;
    /**
     * Every Double handle defaults to 1.0, so an untouched setting multiplies by one and leaves
     * the value it scales unchanged; defineInRange in the static block sets the bounds of each.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> MI_SPAWNRATE;
    public static final ForgeConfigSpec.ConfigValue<Double> MI_SPAWNSIZE;
    public static final ForgeConfigSpec.ConfigValue<Double> MI_UPGRADE_TIME;
    public static final ForgeConfigSpec.ConfigValue<Double> MI_TUBIAN_GROWTH;
    public static final ForgeConfigSpec.ConfigValue<Double> MI_COLONY_GROWTH;
    public static final ForgeConfigSpec.ConfigValue<Double> MI_DIPLOMACY_LENIENCY;
    public static final ForgeConfigSpec.ConfigValue<Double> MI_DIPLOMACY_CHARISMA;

    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_PEACE;

    /**
     * One switch per Mi group, separate from the MI_SPAWN switch, which is defined first in the
     * static block.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_SPAWN_GUARDIANS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_SPAWN_HUNTERS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_SPAWN_EXPLORERS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_SPAWN_ARMY;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_SPAWN_BUILDERS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_SPAWN_MINERS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_SPAWN_ASSASSINS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_SPAWN_AIRSTRIKE;


    /**
     * Unit switches; in the static block only the Billoo entry is given a comment, so the other
     * unit entries are written without a description.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_UNIT_SNIPERS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_UNIT_COMMANDOS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_UNIT_TONKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_UNIT_RIDERS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_UNIT_GUNSLINGERS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_UNIT_BILLOOS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_UNIT_SUBMIRINE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_UNIT_CARRYMI;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_UNIT_BATTLECRUISER;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_UNIT_WIZARDS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MI_UNIT_INCINERATORS;

    public static final ForgeConfigSpec.ConfigValue<Double> TUBIAN_SPAWNRATE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> GRIEFING_FIRE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> GRIEFING_DESTRUCTION;
    public static final ForgeConfigSpec.ConfigValue<Boolean> GRIEFING_AGGRESSION;
    public static final ForgeConfigSpec.ConfigValue<Boolean> FORCE_PHASE_TWO;
    public static final ForgeConfigSpec.ConfigValue<Boolean> BEACON_RADARS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> OFFICER_VOICELINES;
    public static final ForgeConfigSpec.ConfigValue<Boolean> THEY_KNOW;



    static {
        // Opens the one section that holds every setting below; the matching pop() sits just
        // before build(), and the two calls must stay paired.
        BUILDER.push("MI ALLIANCE configuration");






        // The string passed to define is the key stored in the TOML file, spaces and question mark
        // included, so renaming it means existing files no longer supply a value under the new
        // name.
        MI_SPAWN = BUILDER
                .comment("Do Mi groups spawn?")
                .define("Do Mi Spawning?", true);
        // Range 0.1 to 10.0 around the default 1.0: a value of 2.0 doubles the patrol rate, and
        // the lowest allowed value, 0.1, cuts it to a tenth.
        MI_SPAWNRATE = BUILDER
                .comment("\nSpawnrate of all Mi patrols are multiplied by this factor after applying other factors, such as difficulty.")
                .defineInRange("Mi Spawn Rate", 1.0, 0.1, 10.0);
        // The range here is narrower, 0.2 to 5.0, so group size can at most be multiplied by five
        // or cut to a fifth of what the other factors produce.
        MI_SPAWNSIZE = BUILDER
                .comment("\nSpawn size of all Mi patrols are multiplied by this factor after applying other factors, such as difficulty.")
                .defineInRange("Mi Group Size", 1.0, 0.2, 5.0);
        // Range 0.1 to 5.0; as the description states, larger values lengthen the time to each
        // upgrade, so 2.0 stretches the schedule and 0.5 shortens it.
        MI_UPGRADE_TIME = BUILDER
                .comment("\nHow quickly Mi's become stronger in the early stages of a world. On Normal difficulty, this is at day 6, day 10 and day 20. The higher this factor, the longer it takes.")
                .defineInRange("Mi Upgrade Time", 1.0, 0.1, 5.0);
        // Tubian and colony growth share the 0.1 to 10.0 range and the 1.0 default; the
        // description says higher values mean faster growth.
        MI_TUBIAN_GROWTH = BUILDER
                .comment("\nThe growth of friendly Tubian Colonies is influenced by this factor. The higher, the faster.")
                .defineInRange("Mi Tubian Growth", 1.0, 0.1, 10.0);
        MI_COLONY_GROWTH = BUILDER
                .comment("\nThe growth of Mi Colonies is influenced by this factor. The higher, the faster.")
                .defineInRange("Mi Colony Growth", 1.0, 0.1, 10.0);
        // Leniency and Charisma use the same 0.1 to 10.0 range and 1.0 default as the growth
        // factors above.
        MI_DIPLOMACY_LENIENCY = BUILDER
                .comment("\nThe higher Leniency is, the more forgiving the Alliance will be for infractions." )
                .defineInRange("Diplomacy Leniency", 1.0, 0.1, 10.0);
        MI_DIPLOMACY_CHARISMA = BUILDER
                .comment("\nThe higher Charisma is, the more easily you will obtain additional Honor." )
                .defineInRange("Diplomacy Charisma", 1.0, 0.1, 10.0);
        MI_SPAWN_GUARDIANS = BUILDER
                .comment("\nSpawn Mi group: Guardians?")
                .define("Spawn Guardians?", true);
        MI_SPAWN_HUNTERS = BUILDER
                .comment("\nSpawn Mi group: Hunters?")
                .define("Spawn Hunters?", true);
        MI_SPAWN_EXPLORERS = BUILDER
                .comment("\nSpawn Mi group: Explorers?")
                .define("Spawn Explorers?", true);
        MI_SPAWN_ARMY = BUILDER
                .comment("\nSpawn Mi group: Army?")
                .define("Spawn Army?", true);
        MI_SPAWN_BUILDERS = BUILDER
                .comment("\nSpawn Mi group: Builders?")
                .define("Spawn Builders?", true);
        MI_SPAWN_MINERS = BUILDER
                .comment("\nSpawn Mi group: Miners?")
                .define("Spawn Miners?", true);
        MI_SPAWN_ASSASSINS = BUILDER
                .comment("\nSpawn Mi group: Assassins?")
                .define("Spawn Assassins?", true);
        MI_SPAWN_AIRSTRIKE = BUILDER
                .comment("\nSpawn Mi group: Airstrike?")
                .define("Spawn Airstrike?", true);

        // A comment holding only a newline puts a blank line before the unit entries; comment()
        // applies to the next define only, so the unit entries after this one get no description.
        MI_UNIT_BILLOOS = BUILDER
                .comment("\n")
                .define("Spawn unit: Billoo?", true);
        MI_UNIT_CARRYMI = BUILDER
                .define("Spawn unit: Carrymi?", true);
        MI_UNIT_SUBMIRINE = BUILDER
                .define("Spawn unit: Submirine?", true);
        MI_UNIT_BATTLECRUISER = BUILDER
                .define("Spawn unit: Battlecruiser?", true);

        MI_UNIT_SNIPERS = BUILDER
                .define("Spawn unit: Sniper?", true);
        MI_UNIT_COMMANDOS = BUILDER
                .define("Spawn unit: Commando?", true);
        MI_UNIT_WIZARDS = BUILDER
                .define("Spawn unit: Wizard?", true);
        MI_UNIT_INCINERATORS = BUILDER
                .define("Spawn unit: Incinerator?", true);
        MI_UNIT_TONKS = BUILDER
                .define("Spawn unit: Tonk?", true);
        MI_UNIT_RIDERS = BUILDER
                .define("Spawn unit: Rider?", true);
        MI_UNIT_GUNSLINGERS = BUILDER
                .define("Spawn unit: Gunslinger?", true);

        // Ghost spawn attempts are scaled like the other rates, with the same 0.1 to 10.0 range
        // and 1.0 default.
        TUBIAN_SPAWNRATE = BUILDER
                .comment("\nHow often should Tubian ghosts attempt to spawn?")
                .defineInRange("Tubian Ghost Spawn Rate", 1.0, 0.1, 10.0);
        GRIEFING_FIRE = BUILDER
                .comment("\nShould Mi's be able to spread fire?")
                .define("Mi Fire Griefing?", true);
        GRIEFING_DESTRUCTION = BUILDER
                .comment("\nShould Mi's be able to destroy blocks with explosions?")
                .define("Mi Griefing?", true);
        GRIEFING_AGGRESSION = BUILDER
                .comment("\nShould army Mi's be able to destroy blocks?")
                .define("Mi Aggression Griefing?", true);
        // Defaults to false, so a freshly generated config does not put worlds into Phase Two
        // unless a player turns it on.
        FORCE_PHASE_TWO = BUILDER
                .comment("\nShould worlds automatically be in Phase Two? Warning: Extremely hard for Survival.")
                .define("Force Phase Two?", false);
        BEACON_RADARS = BUILDER
                .comment("\nAllow Level 2 Beacons from spawning small patrols of Mi legionnaires?")
                .define("Allow Beacon patrols?", true);
        OFFICER_VOICELINES = BUILDER
                .comment("\nAllow special voicelines for Officers, which are intended to increase character depth?")
                .define("Allow special voicelines for Officers?", true);
        // Also defaults to false. Its define sits among the world settings, even though the field
        // is declared next to the spawn switches; the define order is what places it in the spec.
        MI_PEACE = BUILDER
                .comment("\nShould all Friendly Mis be peaceful automatically, which makes them non-hostile to all players? Ideal for co-op adventures!")
                .define("Force peace?", false);
        THEY_KNOW = BUILDER
                .comment("\nThe Mis know...")
                .define("Do they know who you are, where you live?", true);
        // Closes the section opened by push(); it runs before build() so the builder is back at
        // its top level when SPEC is built.
        BUILDER.pop();
        // Runs once, when the class is first initialised; the registerConfig call in MimeDex reads
        // SPEC, which triggers this whole block.
        SPEC = BUILDER.build();
    }
}

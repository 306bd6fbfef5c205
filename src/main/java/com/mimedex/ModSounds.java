/*
 * Registers the mod's sound events in the mimedex namespace through one DeferredRegister. Each
 * public constant queues a named supplier in SOUNDS while the class initialises. register then
 * hands SOUNDS to an event bus so Forge creates the queued events during registration. The
 * RegistryObject fields are the handles through which the finished SoundEvents are read
 * afterwards. The order is fixed: static init first, attaching to the bus second, and get() only
 * after the registry event.
 */
package com.mimedex;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static members. Calling register is itself a first use of the class, so every field
 * initialiser below runs, and with it every SOUNDS.register call, before SOUNDS is attached to the
 * bus. Forge's DeferredRegister refuses new entries once its registry event has fired, so entries
 * must be queued here during static init rather than later at runtime.
 */
public class ModSounds {
    /**
     * The namespace "mimedex" given here is repeated by hand in every ResourceLocation below.
     * Changing it in one place only would give the registry id and the SoundEvent's own location
     * different namespaces. With this namespace, the client looks each path up as a key in
     * assets/mimedex/sounds.json.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "mimedex");

    /**
     * Each entry repeats the same path twice: once as the registry name and once inside the
     * SoundEvent's ResourceLocation. Keep them identical when adding or renaming. For example,
     * "item.mi_ambient" becomes the id mimedex:item.mi_ambient, and the sound definitions in
     * the resource pack must use the key "item.mi_ambient". The supplier runs only when the
     * registry event fires, not when this class loads. Calling get() on a RegistryObject before
     * then fails, so sounds must not be read during static init. Registering the same name twice
     * on one DeferredRegister is rejected, so every path here must be unique.
     */
    public static final RegistryObject<SoundEvent> MI_AMBIENT = SOUNDS.register("item.mi_ambient", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_ambient")));
    /**
     * The constant name is the path after "item." in upper case. For example, MI_ATTACK maps to
     * "item.mi_attack" and so to the id mimedex:item.mi_attack. Keeping that pattern lets a
     * maintainer go from a sounds.json key to its constant and back.
     */
    public static final RegistryObject<SoundEvent> MI_ATTACK = SOUNDS.register("item.mi_attack", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_attack")));
    public static final RegistryObject<SoundEvent> MI_HURT = SOUNDS.register("item.mi_hurt", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_hurt")));
    public static final RegistryObject<SoundEvent> MI_DEATH = SOUNDS.register("item.mi_death", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_death")));
    public static final RegistryObject<SoundEvent> MI_REINFORCE = SOUNDS.register("item.mi_reinforce", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_reinforce")));
    public static final RegistryObject<SoundEvent> MI_YES = SOUNDS.register("item.mi_yes", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_yes")));
    public static final RegistryObject<SoundEvent> MI_ALERT = SOUNDS.register("item.mi_alert", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_alert")));
    public static final RegistryObject<SoundEvent> MI_CALL = SOUNDS.register("item.mi_call", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_call")));
    public static final RegistryObject<SoundEvent> MI_DEMAND = SOUNDS.register("item.mi_demand", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_demand")));
    public static final RegistryObject<SoundEvent> MI_OPENING = SOUNDS.register("item.mi_opening", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_opening")));
    public static final RegistryObject<SoundEvent> MI_SURRENDER = SOUNDS.register("item.mi_surrender", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_surrender")));
    public static final RegistryObject<SoundEvent> MI_GRENADE = SOUNDS.register("item.mi_grenade", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_grenade")));
    public static final RegistryObject<SoundEvent> MI_RETREAT = SOUNDS.register("item.mi_retreat", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_retreat")));
    public static final RegistryObject<SoundEvent> MI_ADVANCE = SOUNDS.register("item.mi_advance", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_advance")));
    public static final RegistryObject<SoundEvent> MI_FALL = SOUNDS.register("item.mi_fall", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_fall")));
    public static final RegistryObject<SoundEvent> MI_WARNING = SOUNDS.register("item.mi_warning", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_warning")));
    public static final RegistryObject<SoundEvent> MI_ALONE = SOUNDS.register("item.mi_alone", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_alone")));
    public static final RegistryObject<SoundEvent> MI_CONSTRUCTING = SOUNDS.register("item.mi_constructing", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_constructing")));
    public static final RegistryObject<SoundEvent> MI_CHARGE = SOUNDS.register("item.mi_charge", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_charge")));
    /**
     * The officer entries here sit among the mi entries. An id comes only from the name string,
     * not from where the line sits in the file, so entries can be regrouped without renaming
     * anything.
     */
    public static final RegistryObject<SoundEvent> OFFICER_REPORT = SOUNDS.register("item.officer_report", () -> new SoundEvent(new ResourceLocation("mimedex", "item.officer_report")));
    public static final RegistryObject<SoundEvent> OFFICER_SPEECH = SOUNDS.register("item.officer_speech", () -> new SoundEvent(new ResourceLocation("mimedex", "item.officer_speech")));
    public static final RegistryObject<SoundEvent> MI_NO = SOUNDS.register("item.mi_no", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_no")));

    /**
     * The registry name is turned into a ResourceLocation as soon as register is called. An
     * illegal path, such as one with upper-case letters or spaces, therefore throws while this
     * class initialises rather than later. Dots and underscores, as in
     * "item.mi_diplomat_greeting", are allowed.
     */
    public static final RegistryObject<SoundEvent> MI_DIPLOMAT_GREETING = SOUNDS.register("item.mi_diplomat_greeting", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_diplomat_greeting")));
    public static final RegistryObject<SoundEvent> MI_DIPLOMAT_FOLLOW = SOUNDS.register("item.mi_diplomat_follow", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_diplomat_follow")));
    public static final RegistryObject<SoundEvent> MI_DIPLOMAT_MESSAGE = SOUNDS.register("item.mi_diplomat_message", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_diplomat_message")));
    public static final RegistryObject<SoundEvent> MI_DIPLOMAT_SPEECH = SOUNDS.register("item.mi_diplomat_speech", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_diplomat_speech")));
    public static final RegistryObject<SoundEvent> MI_DIPLOMAT_APPROVE = SOUNDS.register("item.mi_diplomat_approve", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_diplomat_approve")));
    public static final RegistryObject<SoundEvent> MI_DIPLOMAT_DISAPPROVE = SOUNDS.register("item.mi_diplomat_disapprove", () -> new SoundEvent(new ResourceLocation("mimedex", "item.mi_diplomat_disapprove")));

    /**
     * Officer sounds are split across two places in the file. A search for the OFFICER_ prefix
     * finds all eight: OFFICER_REPORT and OFFICER_SPEECH above, and the six here.
     */
    public static final RegistryObject<SoundEvent> OFFICER_YES = SOUNDS.register("item.officer_yes", () -> new SoundEvent(new ResourceLocation("mimedex", "item.officer_yes")));
    public static final RegistryObject<SoundEvent> OFFICER_RETREAT = SOUNDS.register("item.officer_retreat", () -> new SoundEvent(new ResourceLocation("mimedex", "item.officer_retreat")));
    public static final RegistryObject<SoundEvent> OFFICER_PROTECT = SOUNDS.register("item.officer_protect", () -> new SoundEvent(new ResourceLocation("mimedex", "item.officer_protect")));
    public static final RegistryObject<SoundEvent> OFFICER_HURT = SOUNDS.register("item.officer_hurt", () -> new SoundEvent(new ResourceLocation("mimedex", "item.officer_hurt")));
    public static final RegistryObject<SoundEvent> OFFICER_GREETING = SOUNDS.register("item.officer_greeting", () -> new SoundEvent(new ResourceLocation("mimedex", "item.officer_greeting")));
    public static final RegistryObject<SoundEvent> OFFICER_DEATH = SOUNDS.register("item.officer_death", () -> new SoundEvent(new ResourceLocation("mimedex", "item.officer_death")));

    /**
     * Each supplier builds a fresh SoundEvent from its location. Forge calls it during
     * registration and stores the result, so get() returns that registered instance rather than
     * building a new one per call.
     */
    public static final RegistryObject<SoundEvent> LOON_DRIVE = SOUNDS.register("item.loon_drive", () -> new SoundEvent(new ResourceLocation("mimedex", "item.loon_drive")));
    public static final RegistryObject<SoundEvent> TONK_DRIVE = SOUNDS.register("item.tonk_drive", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tonk_drive")));

    /**
     * The plane paths carry the same "item." prefix as the rest. Nothing in this class ties them
     * to an item; the prefix is only part of the path string.
     */
    public static final RegistryObject<SoundEvent> PLANE_CRUISE = SOUNDS.register("item.plane_cruise", () -> new SoundEvent(new ResourceLocation("mimedex", "item.plane_cruise")));
    public static final RegistryObject<SoundEvent> PLANE_APPROACH = SOUNDS.register("item.plane_approach", () -> new SoundEvent(new ResourceLocation("mimedex", "item.plane_approach")));
    public static final RegistryObject<SoundEvent> PLANE_STRAFE = SOUNDS.register("item.plane_strafe", () -> new SoundEvent(new ResourceLocation("mimedex", "item.plane_strafe")));

    /**
     * Entries for several creatures share this block and each one is independent. Removing one
     * constant leaves the others untouched, though code that refers to it will no longer compile.
     */
    public static final RegistryObject<SoundEvent> INCINERATOR_AMBIENT = SOUNDS.register("item.incinerator_ambient", () -> new SoundEvent(new ResourceLocation("mimedex", "item.incinerator_ambient")));
    public static final RegistryObject<SoundEvent> INCINERATOR_ATTACK = SOUNDS.register("item.incinerator_attack", () -> new SoundEvent(new ResourceLocation("mimedex", "item.incinerator_attack")));
    public static final RegistryObject<SoundEvent> RELICOID_GREETING = SOUNDS.register("item.relicoid_greeting", () -> new SoundEvent(new ResourceLocation("mimedex", "item.relicoid_greeting")));
    public static final RegistryObject<SoundEvent> RELICOID_ATTACK = SOUNDS.register("item.relicoid_attack", () -> new SoundEvent(new ResourceLocation("mimedex", "item.relicoid_attack")));
    public static final RegistryObject<SoundEvent> RELICOID_DEATH = SOUNDS.register("item.relicoid_death", () -> new SoundEvent(new ResourceLocation("mimedex", "item.relicoid_death")));
    public static final RegistryObject<SoundEvent> TUBIAN_AMBIENT = SOUNDS.register("item.tubian_ambient", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tubian_ambient")));
    public static final RegistryObject<SoundEvent> TUBIAN_HIT = SOUNDS.register("item.tubian_hit", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tubian_hit")));

    /**
     * Nothing here marks these entries as music; they are registered exactly like the effects. How
     * they play is decided by their sounds.json entries and by the code that plays them.
     */
    public static final RegistryObject<SoundEvent> MUSIC_THREAT = SOUNDS.register("item.music_threat", () -> new SoundEvent(new ResourceLocation("mimedex", "item.music_threat")));
    public static final RegistryObject<SoundEvent> MUSIC_ENCOUNTER = SOUNDS.register("item.music_encounter", () -> new SoundEvent(new ResourceLocation("mimedex", "item.music_encounter")));
    public static final RegistryObject<SoundEvent> MUSIC_HUNT = SOUNDS.register("item.music_hunt", () -> new SoundEvent(new ResourceLocation("mimedex", "item.music_hunt")));
    public static final RegistryObject<SoundEvent> MUSIC_MORTAR = SOUNDS.register("item.music_mortar", () -> new SoundEvent(new ResourceLocation("mimedex", "item.music_mortar")));
    public static final RegistryObject<SoundEvent> MUSIC_NOTE = SOUNDS.register("item.music_note", () -> new SoundEvent(new ResourceLocation("mimedex", "item.music_note")));
    public static final RegistryObject<SoundEvent> MUSIC_PIANO = SOUNDS.register("item.music_piano", () -> new SoundEvent(new ResourceLocation("mimedex", "item.music_piano")));
    public static final RegistryObject<SoundEvent> MUSIC_MEMORY = SOUNDS.register("item.music_memory", () -> new SoundEvent(new ResourceLocation("mimedex", "item.music_memory")));
    public static final RegistryObject<SoundEvent> MUSIC_TOTEM = SOUNDS.register("item.music_totem", () -> new SoundEvent(new ResourceLocation("mimedex", "item.music_totem")));

    /**
     * SFX_ entries appear in two blocks, these two and four further down, and all follow the same
     * naming rule.
     */
    public static final RegistryObject<SoundEvent> SFX_MORTARSMALL = SOUNDS.register("item.sfx_mortarsmall", () -> new SoundEvent(new ResourceLocation("mimedex", "item.sfx_mortarsmall")));
    public static final RegistryObject<SoundEvent> SFX_FLAMETHROWER = SOUNDS.register("item.sfx_flamethrower", () -> new SoundEvent(new ResourceLocation("mimedex", "item.sfx_flamethrower")));

    /**
     * The short suffixes are used as they stand in both the constant and the path. A SoundEvent
     * with no matching sounds.json key still registers; the gap shows only on the client when the
     * sound is played.
     */
    public static final RegistryObject<SoundEvent> TONKMI_AA = SOUNDS.register("item.tonkmi_aa", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tonkmi_aa")));
    public static final RegistryObject<SoundEvent> TONKMI_AP = SOUNDS.register("item.tonkmi_ap", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tonkmi_ap")));
    public static final RegistryObject<SoundEvent> TONKMI_BR = SOUNDS.register("item.tonkmi_br", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tonkmi_br")));
    public static final RegistryObject<SoundEvent> TONKMI_HE = SOUNDS.register("item.tonkmi_he", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tonkmi_he")));
    public static final RegistryObject<SoundEvent> TONKMI_MG = SOUNDS.register("item.tonkmi_mg", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tonkmi_mg")));
    public static final RegistryObject<SoundEvent> TONKMI_FIRE = SOUNDS.register("item.tonkmi_fire", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tonkmi_fire")));

    /**
     * There are eleven TACTIC_ entries, running across the blank lines below through TACTIC_ENDER.
     * Blank lines carry no meaning for registration.
     */
    public static final RegistryObject<SoundEvent> TACTIC_FORMATION = SOUNDS.register("item.tactic_formation", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tactic_formation")));
    public static final RegistryObject<SoundEvent> TACTIC_REGROUP = SOUNDS.register("item.tactic_regroup", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tactic_regroup")));
    
    /**
     * TACTIC_CHARGE and MI_CHARGE are separate ids, mimedex:item.tactic_charge and
     * mimedex:item.mi_charge, so the shared word does not clash; only an identical full path
     * would.
     */
    public static final RegistryObject<SoundEvent> TACTIC_CHARGE = SOUNDS.register("item.tactic_charge", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tactic_charge")));
    public static final RegistryObject<SoundEvent> TACTIC_SURROUND = SOUNDS.register("item.tactic_surround", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tactic_surround")));
    public static final RegistryObject<SoundEvent> TACTIC_BLITZKRIEG = SOUNDS.register("item.tactic_blitzkrieg", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tactic_blitzkrieg")));
    public static final RegistryObject<SoundEvent> TACTIC_VOLLEY = SOUNDS.register("item.tactic_volley", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tactic_volley")));
    public static final RegistryObject<SoundEvent> TACTIC_AEGIS = SOUNDS.register("item.tactic_aegis", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tactic_aegis")));

    public static final RegistryObject<SoundEvent> TACTIC_BARRICADE = SOUNDS.register("item.tactic_barricade", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tactic_barricade")));
    public static final RegistryObject<SoundEvent> TACTIC_TURRET = SOUNDS.register("item.tactic_turret", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tactic_turret")));

    /**
     * When a line is copied to add a sound, the constant name must change too. Otherwise the class
     * fails to compile on the duplicate field.
     */
    public static final RegistryObject<SoundEvent> TACTIC_POTION = SOUNDS.register("item.tactic_potion", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tactic_potion")));
    public static final RegistryObject<SoundEvent> TACTIC_ENDER = SOUNDS.register("item.tactic_ender", () -> new SoundEvent(new ResourceLocation("mimedex", "item.tactic_ender")));

    /**
     * These four complete the six SFX_ entries. register below only attaches SOUNDS and adds
     * nothing, so no sound is registered anywhere but in the field list above.
     */
    public static final RegistryObject<SoundEvent> SFX_POWERON = SOUNDS.register("item.sfx_poweron", () -> new SoundEvent(new ResourceLocation("mimedex", "item.sfx_poweron")));
    public static final RegistryObject<SoundEvent> SFX_POWEROFF = SOUNDS.register("item.sfx_poweroff", () -> new SoundEvent(new ResourceLocation("mimedex", "item.sfx_poweroff")));
    public static final RegistryObject<SoundEvent> SFX_TRANSCEIVER = SOUNDS.register("item.sfx_transceiver", () -> new SoundEvent(new ResourceLocation("mimedex", "item.sfx_transceiver")));
    public static final RegistryObject<SoundEvent> SFX_CONFIRM = SOUNDS.register("item.sfx_confirm", () -> new SoundEvent(new ResourceLocation("mimedex", "item.sfx_confirm")));


    /**
     * Must be called once with the mod event bus, before the registry event. Without it Forge
     * never learns of SOUNDS, no supplier runs, and every get() on the fields above fails.
     */
    public static void register(IEventBus eventBus) {
        // This single call wires up the whole list; individual constants need no registration of
        // their own.
        SOUNDS.register(eventBus);
    }
}

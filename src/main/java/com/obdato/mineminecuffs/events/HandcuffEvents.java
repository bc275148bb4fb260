/*
 * Server-side Forge event handlers for a handcuff system. Interacting with a living target while
 * holding one of three cuff items applies a matching status effect, and keys, a lockpick or the
 * escort item remove the cuffs or change who the target follows. Cuff state lives in two places:
 * status effects on the entity, looked up by id each time, and two static maps keyed by entity
 * UUID that record who cuffed whom and each explosive countdown. The per-update handler reads both
 * to drain health, keep blur on, count down explosive cuffs away from the cuffer and pull cuffed
 * entities along. A death handler pays faction rewards, and small helpers read and write a
 * "mineminenomi" compound in player persistent data.
 */
package com.obdato.mineminecuffs.events;

import com.obdato.mineminecuffs.config.ModConfig;
import com.obdato.mineminecuffs.init.ModItems;
import com.obdato.mineminecuffs.init.ModSounds;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.Explosion;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The handlers are instance methods, so an instance must be registered on the event bus. The maps
 * they share are static and so common to every instance.
 */
public class HandcuffEvents {

    /**
     * Maps a cuffed entity's UUID to the UUID of the player it follows. It is set on cuffing,
     * overwritten by the escort item, and removed on unlocking, lockpicking and detonation.
     */
    private static final Map<UUID, UUID> cufferMap = new HashMap<>();
    /**
     * Holds the remaining update count before an explosive-cuffed entity detonates. An entry
     * exists only while the entity is out of range, and a missing entry means a fresh 600.
     */
    private static final Map<UUID, Integer> explosiveTimerMap = new HashMap<>();

    /**
     * Branch order matters: cuff items first, then keys, then the lockpick, then the escort item.
     * Each successful branch cancels the event and returns, so no later branch sees the same
     * click. A key that matches no worn cuff falls through every branch and leaves the event
     * uncanceled.
     */
    @SubscribeEvent
    public void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event.getWorld().func_201670_d()) return;
        PlayerEntity player = event.getPlayer();

        if (!(event.getTarget() instanceof LivingEntity)) return;
        LivingEntity target = (LivingEntity) event.getTarget();

        // Non-player targets can be cuffed only when ALLOW_CUFFING_MOBS is on; players always pass
        // this check.
        if (!(target instanceof PlayerEntity) && !ModConfig.ALLOW_CUFFING_MOBS.get()) return;

        ItemStack heldItem = player.func_184614_ca();
        // An empty stack or an item with no registry name stops here, which also keeps the
        // toString call below from running on null.
        if (heldItem.func_190926_b() || heldItem.func_77973_b().getRegistryName() == null) return;

        String itemRegistryName = heldItem.func_77973_b().getRegistryName().toString();

        // Cuff items are recognised by their registry-name string, while keys and the lockpick
        // below are compared by item identity.
        boolean isHandcuffItem = itemRegistryName.equals("mineminenomi:handcuffs")
                || itemRegistryName.equals("mineminenomi:kairoseki_handcuffs")
                || itemRegistryName.equals("mineminenomi:explosive_handcuffs");

        if (isHandcuffItem) {
            // Each refusal still cancels the event, so the click does nothing else even though no
            // cuff is applied.
            if (ModConfig.MARINES_ONLY.get() && !isMarine(player)) {
                sendMessage(player, "Only Marines can use handcuffs!");
                event.setCanceled(true);
                return;
            }

            // Any of the three cuff effects blocks re-cuffing, so cuff types cannot be stacked on
            // one target.
            if (isAnyCuffed(target)) {
                sendMessage(player, "This target is already handcuffed!");
                event.setCanceled(true);
                return;
            }

            // isHealthLowEnough compares against half the maximum and is inclusive: with a maximum
            // of 20, health 10 passes and 10.5 fails.
            if (!ModConfig.IGNORE_HEALTH_REQUIREMENT.get() && !isHealthLowEnough(target)) {
                sendMessage(player, "Target's health must be 50% or lower to be handcuffed!");
                event.setCanceled(true);
                return;
            }

            playSound(target, ModSounds.HANDCUFFS_LOCK.get());

            // Kairoseki cuffs add no blur, which is why the kairoseki key branch below has no
            // removeBlurEffect call.
            if (itemRegistryName.equals("mineminenomi:handcuffs")) {
                applyCuffEffect(target, "mineminenomi:handcuffed");
                applyBlurEffectIfEnabled(target);
                sendMessage(player, "You handcuffed " + target.func_145748_c_().getString());
            } else if (itemRegistryName.equals("mineminenomi:kairoseki_handcuffs")) {
                applyCuffEffect(target, "mineminenomi:handcuffed_kairoseki");
                sendMessage(player, "You cuffed " + target.func_145748_c_().getString() + " with Kairoseki Handcuffs!");
            } else if (itemRegistryName.equals("mineminenomi:explosive_handcuffs")) {
                applyCuffEffect(target, "mineminenomi:handcuffed_explosive");
                applyBlurEffectIfEnabled(target);
                sendMessage(player, "You cuffed " + target.func_145748_c_().getString() + " with Explosive Handcuffs!");
            }

            // This is recorded after the effect so the per-update handler can find the cuffer; any
            // earlier entry for the same target is overwritten.
            cufferMap.put(target.func_110124_au(), player.func_110124_au());

            if (ModConfig.ENABLE_MARINE_ALERT.get() && target instanceof PlayerEntity) {
                sendMarineDenDenMushiAlert(player, (PlayerEntity) target);
            }

            // With MARINES_ONLY off, non-Marine cuffers can still cuff players but get no reward.
            if (ModConfig.ENABLE_BOUNTY_REWARD.get() && target instanceof PlayerEntity && isMarine(player)) {
                rewardMarineForCapture(player, (PlayerEntity) target);
            }

            // This broadcast and the Den Den Mushi alert bypass sendMessage, so HIDE_MESSAGES does
            // not silence them.
            if (ModConfig.ANNOUNCE_CAPTURE.get()) {
                if (player.field_70170_p.func_73046_m() != null) {
                    player.field_70170_p.func_73046_m().func_184103_al().func_232641_a_(
                            new StringTextComponent(TextFormatting.RED + "[NOTICE] " + TextFormatting.GOLD + target.func_145748_c_().getString() + " has been handcuffed by " + player.func_145748_c_().getString() + "!"),
                            ChatType.CHAT,
                            player.func_110124_au()
                    );
                }
            }

            // The cuff item is used up only after every effect and message, and never for a player
            // who passes the check inside consumeItem.
            consumeItem(player, heldItem);
            event.setCanceled(true);
            return;
        }

        boolean isKeyUsed = heldItem.func_77973_b() == ModItems.HANDCUFFS_KEY.get()
                || heldItem.func_77973_b() == ModItems.KAIROSEKI_HANDCUFFS_KEY.get()
                || heldItem.func_77973_b() == ModItems.EXPLOSIVE_HANDCUFFS_KEY.get();

        if (isKeyUsed) {
            // Explosive cuffs react to any of the three keys: the explosive key unlocks them, and
            // either other key detonates the target. Both paths clear both maps and use up the
            // key.
            if (hasEffect(target, "mineminenomi:handcuffed_explosive")) {
                if (heldItem.func_77973_b() == ModItems.EXPLOSIVE_HANDCUFFS_KEY.get()) {
                    removeCuffEffect(target, "mineminenomi:handcuffed_explosive");
                    removeBlurEffect(target);
                    playChainBreakSound(target);
                    sendMessage(player, "You unlocked the Explosive handcuffs!");
                    cufferMap.remove(target.func_110124_au());
                    explosiveTimerMap.remove(target.func_110124_au());
                } else {
                    removeCuffEffect(target, "mineminenomi:handcuffed_explosive");
                    removeBlurEffect(target);
                    executeLethalExplosion(target);
                    sendMessage(player, "Wrong key! The explosive handcuffs detonated!");
                    cufferMap.remove(target.func_110124_au());
                    explosiveTimerMap.remove(target.func_110124_au());
                }
                consumeItem(player, heldItem);
                event.setCanceled(true);
                return;
            }

            // The plain key opens only plain cuffs, and the kairoseki key opens only kairoseki
            // cuffs. A mismatch falls through without using up anything.
            if (heldItem.func_77973_b() == ModItems.HANDCUFFS_KEY.get() && hasEffect(target, "mineminenomi:handcuffed")) {
                removeCuffEffect(target, "mineminenomi:handcuffed");
                removeBlurEffect(target);
                playChainBreakSound(target);
                sendMessage(player, "You unlocked the handcuffs!");
                cufferMap.remove(target.func_110124_au());
                consumeItem(player, heldItem);
                event.setCanceled(true);
                return;
            } else if (heldItem.func_77973_b() == ModItems.KAIROSEKI_HANDCUFFS_KEY.get() && hasEffect(target, "mineminenomi:handcuffed_kairoseki")) {
                removeCuffEffect(target, "mineminenomi:handcuffed_kairoseki");
                playChainBreakSound(target);
                sendMessage(player, "You unlocked the Kairoseki handcuffs!");
                cufferMap.remove(target.func_110124_au());
                consumeItem(player, heldItem);
                event.setCanceled(true);
                return;
            }
        }

        // The lockpick is used up before the roll, on every attempt, whether it succeeds or not.
        if (heldItem.func_77973_b() == ModItems.LOCKPICK.get() && isAnyCuffed(target)) {
            consumeItem(player, heldItem);
            // Math.random returns values in [0, 1), so this succeeds about one time in four.
            if (Math.random() <= 0.25) {
                // A successful pick clears whichever cuff is present, since removeCuffEffect skips
                // effects the entity lacks.
                removeCuffEffect(target, "mineminenomi:handcuffed");
                removeCuffEffect(target, "mineminenomi:handcuffed_kairoseki");
                removeCuffEffect(target, "mineminenomi:handcuffed_explosive");
                removeBlurEffect(target);
                playChainBreakSound(target);
                sendMessage(player, "SUCCESS! You picked the lock!");
                cufferMap.remove(target.func_110124_au());
                explosiveTimerMap.remove(target.func_110124_au());
            } else {
                playSound(target, SoundEvents.field_187635_cQ);
                sendMessage(player, "FAILED! The lockpick broke!");
            }
            event.setCanceled(true);
            return;
        }

        // The escort item only transfers an existing cuff: the clicking player replaces the stored
        // cuffer at no faction or item cost. The event is canceled only when the target is cuffed.
        if (ModConfig.LEAD_ESCORT_ENABLED.get() && heldItem.func_77973_b() == Items.field_151058_ca) {
            if (isAnyCuffed(target)) {
                cufferMap.put(target.func_110124_au(), player.func_110124_au());
                sendMessage(player, "You are now escorting " + target.func_145748_c_().getString());
                event.setCanceled(true);
            }
        }
    }

    /**
     * Only player-on-player kills between different, non-empty factions are rewarded. Faction
     * matching here uses case-sensitive substrings, unlike isMarine's case-insensitive whole-word
     * test.
     */
    @SubscribeEvent
    public void onPlayerKillFaction(LivingDeathEvent event) {
        if (event.getEntity().field_70170_p.func_201670_d()) return;

        if (event.getEntityLiving() instanceof PlayerEntity && event.getSource().func_76346_g() instanceof PlayerEntity) {
            PlayerEntity victim = (PlayerEntity) event.getEntityLiving();
            PlayerEntity killer = (PlayerEntity) event.getSource().func_76346_g();

            String killerFaction = getPlayerFaction(killer);
            String victimFaction = getPlayerFaction(victim);

            if (killerFaction.isEmpty() || victimFaction.isEmpty() || killerFaction.equalsIgnoreCase(victimFaction)) return;

            if ((killerFaction.contains("marine") || killerFaction.contains("bountyhunter")) && victimFaction.contains("pirate")) {
                long pirateBounty = getPlayerBounty(victim);
                // The Belly reward is half the pirate's bounty with a floor of 1000, and gold is
                // Belly / 5000 clamped to [2, 64]. A bounty of 30000 gives 15000 Belly and 3
                // ingots; a bounty of 0 gives 1000 Belly and 2 ingots.
                long bellyReward = Math.max(1000, pirateBounty / 2);

                int goldAmount = (int) Math.min(64, Math.max(2, bellyReward / 5000));

                addPlayerBelly(killer, bellyReward);
                killer.field_71071_by.func_70441_a(new ItemStack(Items.field_151043_k, goldAmount));

                sendMessage(killer, TextFormatting.GREEN + "[FACTION KILL] You killed a Pirate! Received " + TextFormatting.GOLD + bellyReward + " Belly " + TextFormatting.YELLOW + "and " + goldAmount + " Gold Ingots!");

            } else if ((killerFaction.contains("pirate") || killerFaction.contains("revolutionary")) && victimFaction.contains("marine")) {
                // A Marine killed by a pirate or revolutionary adds a fixed 5000 to the killer's
                // stored bounty.
                long addedBounty = 5000L;
                increasePlayerBounty(killer, addedBounty);
                sendMessage(killer, TextFormatting.RED + "[BOUNTY INCREASE] You killed a Marine! Your Bounty increased by " + TextFormatting.GOLD + addedBounty + " Belly!");
            }
        }
    }

    @SubscribeEvent
    public void onContainerOpen(PlayerContainerEvent.Open event) {
        if (!ModConfig.PREVENT_INVENTORY_WHEN_CUFFED.get()) return;
        PlayerEntity player = event.getPlayer();
        // Plain handcuffs do not block containers; only kairoseki or explosive cuffs do, and only
        // for a server player.
        if (isCuffedWithKairosekiOrExplosive(player) && player instanceof ServerPlayerEntity) {
            ((ServerPlayerEntity) player).func_71053_j();
            sendMessage(player, "You cannot open your inventory while wearing Kairoseki or Explosive handcuffs!");
        }
    }

    /**
     * Runs for every living entity on each update, so each branch gates itself on effects or map
     * entries before doing work.
     */
    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        LivingEntity entity = event.getEntityLiving();
        if (entity.field_70170_p.func_201670_d()) return;

        // Kairoseki cuffs slowly drain health down to 10% of the maximum
        if (hasEffect(entity, "mineminenomi:handcuffed_kairoseki")) {
            float maxHealth = entity.func_110138_aP();
            float targetMinHealth = maxHealth * 0.10f;

            // With a maximum of 20 the floor is 2.0. One point of damage is dealt whenever the
            // entity's counter is a multiple of 40, and none once health is at or below the floor.
            if (entity.func_110143_aJ() > targetMinHealth) {
                if (entity.field_70173_aa % 40 == 0) {
                    entity.func_70097_a(DamageSource.field_76376_m, 1.0f);
                }
            }
        }

        // Blur is reapplied on any update where it is missing while plain or explosive cuffs are
        // worn, so removing it by other means lasts only until the next update.
        if (ModConfig.ENABLE_SCREEN_BLUR.get() && (hasEffect(entity, "mineminenomi:handcuffed") || hasEffect(entity, "mineminenomi:handcuffed_explosive"))) {
            if (!entity.func_70644_a(Effects.field_76440_q)) {
                applyBlurEffectIfEnabled(entity);
            }
        }

        // Countdown and pull run only while a cuffer is recorded and that player is found in the
        // entity's world; otherwise both pause.
        UUID cufferUUID = cufferMap.get(entity.func_110124_au());
        if (cufferUUID != null) {
            PlayerEntity cuffer = entity.field_70170_p.func_217371_b(cufferUUID);
            if (cuffer != null) {
                double distance = entity.func_70032_d(cuffer);

                if (ModConfig.EXPLOSIVE_DISTANCE_CHECK.get() && hasEffect(entity, "mineminenomi:handcuffed_explosive")) {
                    // Out past 30 blocks, the countdown starts from 600 if no entry exists. A
                    // warning sounds whenever the value is a multiple of 20, so the first says 30
                    // seconds (600 / 20). Detonation comes on the 600th consecutive update out of
                    // range.
                    if (distance > 30) {
                        int ticksRemaining = explosiveTimerMap.getOrDefault(entity.func_110124_au(), 600);
                        if (ticksRemaining % 20 == 0) {
                            playSound(entity, ModSounds.EXPLOSIVE_TIMER.get());
                            if (entity instanceof PlayerEntity) {
                                sendMessage((PlayerEntity) entity, TextFormatting.RED + "[DANGER] You are too far! Detonation in " + (ticksRemaining / 20) + " seconds!");
                            }
                        }
                        ticksRemaining--;
                        if (ticksRemaining <= 0) {
                            removeCuffEffect(entity, "mineminenomi:handcuffed_explosive");
                            removeBlurEffect(entity);
                            executeLethalExplosion(entity);
                            cufferMap.remove(entity.func_110124_au());
                            explosiveTimerMap.remove(entity.func_110124_au());
                            // This return skips the pull step after detonation.
                            return;
                        } else {
                            explosiveTimerMap.put(entity.func_110124_au(), ticksRemaining);
                        }
                    } else if (explosiveTimerMap.containsKey(entity.func_110124_au())) {
                        explosiveTimerMap.remove(entity.func_110124_au());
                        if (entity instanceof PlayerEntity) {
                            sendMessage((PlayerEntity) entity, TextFormatting.GREEN + "You returned to safe range. Timer reset.");
                        }
                    }
                }

                // Pull the cuffed entity toward its escort
                if (ModConfig.LEAD_ESCORT_ENABLED.get() && isAnyCuffed(entity)) {
                    // Each axis difference is divided by the distance and scaled by 0.2, giving a
                    // step of about 0.2 toward the cuffer. A cuffer 10 blocks away along one axis
                    // gives 0.2 on that axis and 0 on the others. Within 3 blocks nothing happens.
                    if (distance > 3) {
                        double speed = 0.2;
                        double dx = (cuffer.func_226277_ct_() - entity.func_226277_ct_()) / distance * speed;
                        double dy = (cuffer.func_226278_cu_() - entity.func_226278_cu_()) / distance * speed;
                        double dz = (cuffer.func_226281_cx_() - entity.func_226281_cx_()) / distance * speed;
                        entity.func_213317_d(new Vector3d(dx, dy, dz));
                        entity.field_70160_al = true;
                        entity.field_70133_I = true;
                    }
                }
            }
        }
    }

    /**
     * A non-positive bounty is treated as 5000, which gives 5000 / 5000 = 1 ingot, raised to the
     * minimum of 2. A bounty of 500000 gives 100, capped at 64. Any exception is swallowed.
     */
    private void rewardMarineForCapture(PlayerEntity marine, PlayerEntity pirate) {
        try {
            long bounty = getPlayerBounty(pirate);
            if (bounty <= 0) bounty = 5000;

            int goldAmount = (int) Math.min(64, Math.max(2, bounty / 5000));
            marine.field_71071_by.func_70441_a(new ItemStack(Items.field_151043_k, goldAmount));
            addPlayerBelly(marine, bounty);

            sendMessage(marine, TextFormatting.GOLD + "[BOUNTY REWARD] Captured " + pirate.func_145748_c_().getString() + "! Earned " + bounty + " Belly & " + goldAmount + " Gold Ingots!");
        } catch (Exception ignored) {}
    }

    /**
     * Belly is updated only when the player already has a "mineminenomi" compound; without one the
     * call does nothing.
     */
    private void addPlayerBelly(PlayerEntity player, long amount) {
        try {
            CompoundNBT nbt = player.getPersistentData();
            if (nbt.func_74764_b("mineminenomi")) {
                CompoundNBT modData = nbt.func_74775_l("mineminenomi");
                long currentBelly = modData.func_74763_f("belly");
                modData.func_74772_a("belly", currentBelly + amount);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Follows the same pattern as addPlayerBelly, on the "bounty" key.
     */
    private void increasePlayerBounty(PlayerEntity player, long amount) {
        try {
            CompoundNBT nbt = player.getPersistentData();
            if (nbt.func_74764_b("mineminenomi")) {
                CompoundNBT modData = nbt.func_74775_l("mineminenomi");
                long currentBounty = modData.func_74763_f("bounty");
                modData.func_74772_a("bounty", currentBounty + amount);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Returns 0 when the compound is missing or reading fails, which callers treat as no bounty.
     */
    private long getPlayerBounty(PlayerEntity player) {
        try {
            CompoundNBT nbt = player.getPersistentData();
            if (!nbt.func_74764_b("mineminenomi")) return 0;
            return nbt.func_74775_l("mineminenomi").func_74763_f("bounty");
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns an empty string when the compound is missing or reading fails, and callers treat
     * empty as no faction.
     */
    private String getPlayerFaction(PlayerEntity player) {
        try {
            CompoundNBT nbt = player.getPersistentData();
            if (!nbt.func_74764_b("mineminenomi")) return "";
            return nbt.func_74775_l("mineminenomi").func_74779_i("faction");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Coordinates are cast to int, which truncates toward zero, so -3.7 becomes -3. The alert goes
     * to every online player isMarine accepts, including the cuffer.
     */
    private void sendMarineDenDenMushiAlert(PlayerEntity cuffer, PlayerEntity pirate) {
        try {
            if (cuffer.field_70170_p.func_73046_m() == null) return;

            int x = (int) pirate.func_226277_ct_();
            int y = (int) pirate.func_226278_cu_();
            int z = (int) pirate.func_226281_cx_();

            String alertText = TextFormatting.BLUE + "[ Den Den Mushi 🐌 ] " + TextFormatting.AQUA + "Marine " +
                    cuffer.func_145748_c_().getString() + " captured " + pirate.func_145748_c_().getString() + " at Pos: X:" + x + " Y:" + y + " Z:" + z;

            for (ServerPlayerEntity serverPlayer : cuffer.field_70170_p.func_73046_m().func_184103_al().func_181057_v()) {
                if (isMarine(serverPlayer)) {
                    serverPlayer.func_145747_a(new StringTextComponent(alertText), serverPlayer.func_110124_au());
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Creates an explosion of power 4 at the target's position with no source entity, then deals
     * Float.MAX_VALUE damage. The final call applies only if the target is still alive after both.
     */
    private void executeLethalExplosion(LivingEntity target) {
        target.field_70170_p.func_217385_a(null, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), 4.0F, Explosion.Mode.BREAK);
        target.func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
        if (target.func_70089_S()) target.func_174812_G();
    }

    /**
     * Blur is applied for Integer.MAX_VALUE with amplifier 0 and both ambient and particle flags
     * off. Nothing is applied when screen blur is disabled in config.
     */
    private void applyBlurEffectIfEnabled(LivingEntity target) {
        if (ModConfig.ENABLE_SCREEN_BLUR.get()) {
            target.func_195064_c(new EffectInstance(Effects.field_76440_q, Integer.MAX_VALUE, 0, false, false));
        }
    }

    /**
     * Removes this effect whatever its source, including instances these handlers did not apply.
     */
    private void removeBlurEffect(LivingEntity target) {
        if (target.func_70644_a(Effects.field_76440_q)) target.func_195063_d(Effects.field_76440_q);
    }

    /**
     * Accepts "marine" or "marines" in any letter case; anything else, including an empty faction,
     * is not a Marine.
     */
    private boolean isMarine(PlayerEntity player) {
        String faction = getPlayerFaction(player);
        return faction.equalsIgnoreCase("marine") || faction.equalsIgnoreCase("marines");
    }

    private boolean isHealthLowEnough(LivingEntity entity) {
        return entity.func_110143_aJ() <= (entity.func_110138_aP() / 2.0f);
    }

    private boolean isCuffedWithKairosekiOrExplosive(LivingEntity entity) {
        return hasEffect(entity, "mineminenomi:handcuffed_kairoseki") || hasEffect(entity, "mineminenomi:handcuffed_explosive");
    }

    private boolean isAnyCuffed(LivingEntity entity) {
        return hasEffect(entity, "mineminenomi:handcuffed")
                || hasEffect(entity, "mineminenomi:handcuffed_kairoseki")
                || hasEffect(entity, "mineminenomi:handcuffed_explosive");
    }

    /**
     * The id is resolved through the Forge effect registry on every call. An unregistered id gives
     * null and counts as absent, so all cuff checks are false if the effects are not registered.
     */
    private boolean hasEffect(LivingEntity entity, String effectId) {
        Effect effect = ForgeRegistries.POTIONS.getValue(new ResourceLocation(effectId));
        return effect != null && entity.func_70644_a(effect);
    }

    /**
     * The effect lasts Integer.MAX_VALUE, so cuffs persist until removed. An unregistered id is
     * silently ignored.
     */
    private void applyCuffEffect(LivingEntity entity, String effectId) {
        Effect effect = ForgeRegistries.POTIONS.getValue(new ResourceLocation(effectId));
        if (effect != null) {
            entity.func_195064_c(new EffectInstance(effect, Integer.MAX_VALUE, 0, false, true));
        }
    }

    private void removeCuffEffect(LivingEntity entity, String effectId) {
        Effect effect = ForgeRegistries.POTIONS.getValue(new ResourceLocation(effectId));
        if (effect != null && entity.func_70644_a(effect)) {
            entity.func_195063_d(effect);
        }
    }

    /**
     * The null player argument means the sound is not withheld from any player, including the
     * actor.
     */
    private void playSound(LivingEntity entity, SoundEvent sound) {
        entity.field_70170_p.func_184148_a(null, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), sound, SoundCategory.PLAYERS, 1.0F, 1.0F);
    }

    private void playChainBreakSound(LivingEntity entity) {
        playSound(entity, SoundEvents.field_232697_bz_);
    }

    /**
     * All feedback passes through here, so HIDE_MESSAGES silences everything except the capture
     * broadcast and the Den Den Mushi alert.
     */
    private void sendMessage(PlayerEntity player, String message) {
        if (!ModConfig.HIDE_MESSAGES.get()) {
            player.func_145747_a(new StringTextComponent(message), player.func_110124_au());
        }
    }

    /**
     * Shrinks the passed stack in place by one, unless the player check returns true.
     */
    private void consumeItem(PlayerEntity player, ItemStack stack) {
        if (!player.func_184812_l_()) stack.func_190918_g(1);
    }
}

/*
 * Drives the mod's handcuff listeners by posting Forge events in a fresh world for each test. It
 * then checks the resulting effects, chat lines, stack counts, persistent faction data and world
 * log. Players built by player() join the world's server player list, so broadcasts reach all of
 * them. use() posts an entity-interact event and reports whether it was cancelled, while cuff()
 * puts the cuff effects on directly without posting anything. Config switches are shared statics,
 * so each test puts back the ones it changed.
 */
package com.obdato.mineminecuffs.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obdato.mineminecuffs.config.ModConfig;
import com.obdato.mineminecuffs.init.ModItems;

import java.util.List;

import example.ForgeLoader;
import mineminenomi.MineMineNoMi;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HandcuffEventsTest {
    /**
     * Both arrays use the same order (0 plain, 1 kairoseki, 2 explosive), and cuffs(kind) and
     * effect(kind) depend on it.
     */
    private static final String[] CUFFS = {"handcuffs", "kairoseki_handcuffs", "explosive_handcuffs"};
    private static final String[] EFFECTS = {"handcuffed", "handcuffed_kairoseki", "handcuffed_explosive"};
    private World world;
    private ServerPlayerEntity marine;
    private ServerPlayerEntity pirate;

    @BeforeAll
    static void load() {
        ForgeLoader.load();
    }

    @BeforeEach
    void players() {
        // A new server per test starts with an empty player list, so players from earlier tests
        // receive none of this test's broadcasts.
        world = new World(new MinecraftServer());
        marine = player("Smoker", "marine", 0);
        // The pirate's 40000 bounty drives the capture and kill rewards asserted below; the marine
        // has no bounty.
        pirate = player("Zoro", "pirate", 40000);
    }

    @AfterEach
    void restoreConfig() {
        ModConfig.MARINES_ONLY.set(false);
        ModConfig.IGNORE_HEALTH_REQUIREMENT.set(false);
        ModConfig.ALLOW_CUFFING_MOBS.set(false);
        ModConfig.HIDE_MESSAGES.set(false);
    }

    @Test
    void cuffsWithEachKindOfHandcuffs() {
        String[] messages = {"You handcuffed Zoro", "You cuffed Zoro with Kairoseki Handcuffs!", "You cuffed Zoro with Explosive Handcuffs!"};
        for (int i = 0; i < CUFFS.length; i++) {
            // The pirate is rebuilt on each pass because the one from the previous pass is still
            // cuffed and would be refused.
            pirate = player("Zoro", "pirate", 0);
            assertTrue(use(marine, cuffs(i), pirate));
            assertTrue(cuffed(pirate, i));
            // Kairoseki cuffs (index 1) are the only kind expected not to blind.
            assertEquals(i != 1, blind(pirate));
            assertTrue(marine.messages.contains(messages[i]));
            // use() hands over a stack of one, so a count of zero means the cuffs were used up.
            assertEquals(0, marine.mainHand.func_190916_E());
        }
        // The first entry in the world log must be the lock sound from the first cuffing.
        assertTrue(world.log.get(0).startsWith("sound mineminecuffs:handcuffs_lock"));

        marine.creative = true;
        use(marine, cuffs(0), player("Nami", "pirate", 0));
        assertEquals(1, marine.mainHand.func_190916_E());
    }

    @Test
    void captureAlertsMarinesRewardsTheMarineAndAnnounces() {
        ServerPlayerEntity otherMarine = player("Tashigi", "marine", 0);
        ServerPlayerEntity bystander = player("Nami", "pirate", 0);
        use(marine, cuffs(0), pirate);
        for (PlayerEntity player : new PlayerEntity[] {marine, otherMarine, bystander, pirate}) {
            // Only marines get the alert, including one who took no part. Every listed player gets
            // the notice, the cuffed pirate too.
            assertEquals(player == marine || player == otherMarine, player.messages.stream().anyMatch(m -> m.contains("Den Den Mushi")));
            assertTrue(player.messages.stream().anyMatch(m -> m.contains("[NOTICE]") && m.contains("Zoro has been handcuffed by Smoker!")));
        }
        // Cuffing the pirate with the 40000 bounty pays 40000 belly and 8 gold ingots.
        assertEquals(40000, data(marine, "belly"));
        assertEquals(8, gold(marine));

        // The bystander has no bounty, yet cuffing them with kairoseki cuffs must add 5000 belly
        // and 2 gold, for totals of 45000 and 10.
        use(marine, cuffs(1), bystander);
        assertEquals(45000, data(marine, "belly"));
        assertEquals(10, gold(marine));
    }

    @Test
    void refusedCuffingLeavesTheTargetFree() {
        ModConfig.MARINES_ONLY.set(true);
        // With marines-only on, the pirate's attempt is still cancelled but must not cuff.
        assertTrue(use(pirate, cuffs(0), marine));
        assertFalse(cuffed(marine, 0));
        assertTrue(pirate.messages.contains("Only Marines can use handcuffs!"));

        // Health 10 passes the health check, but 11 fails it. A refused cuffing leaves the cuffs
        // in hand.
        pirate.health = 11;
        use(marine, cuffs(0), pirate);
        assertFalse(cuffed(pirate, 0));
        assertTrue(marine.messages.contains("Target's health must be 50% or lower to be handcuffed!"));
        assertEquals(1, marine.mainHand.func_190916_E());
        ModConfig.IGNORE_HEALTH_REQUIREMENT.set(true);
        use(marine, cuffs(0), pirate);
        assertTrue(cuffed(pirate, 0));

        // A second cuffing of any kind is refused while a cuff effect is on.
        use(marine, cuffs(1), pirate);
        assertFalse(cuffed(pirate, 1));
        assertTrue(marine.messages.contains("This target is already handcuffed!"));

        LivingEntity mob = new LivingEntity(world, "Sea King");
        int sent = marine.messages.size();
        // By default a mob is not handled: the event stays uncancelled and no message is sent.
        assertFalse(use(marine, cuffs(0), mob));
        assertFalse(cuffed(mob, 0));
        assertEquals(sent, marine.messages.size());
        ModConfig.ALLOW_CUFFING_MOBS.set(true);
        use(marine, cuffs(0), mob);
        assertTrue(cuffed(mob, 0));
    }

    @Test
    void matchingKeyUnlocksAndWrongKeyDetonatesExplosiveCuffs() {
        Item[] keys = {ModItems.HANDCUFFS_KEY.get(), ModItems.KAIROSEKI_HANDCUFFS_KEY.get(), ModItems.EXPLOSIVE_HANDCUFFS_KEY.get()};
        for (int i = 0; i < keys.length; i++) {
            use(marine, cuffs(i), pirate);
            assertTrue(use(marine, keys[i], pirate));
            assertFalse(cuffed(pirate, i));
            assertFalse(blind(pirate));
            assertEquals(0, marine.mainHand.func_190916_E());
            assertTrue(last(marine.messages).startsWith("You unlocked the"));
            assertTrue(last(world.log).startsWith("sound minecraft:block.chain.break"));
        }

        use(marine, cuffs(2), pirate);
        // A plain key on explosive cuffs must log an explosion and clear the cuff effect.
        assertTrue(use(marine, keys[0], pirate));
        assertTrue(last(world.log).startsWith("explosion"));
        assertFalse(pirate.func_70089_S());
        assertFalse(cuffed(pirate, 2));
        assertTrue(marine.messages.contains("Wrong key! The explosive handcuffs detonated!"));
    }

    @Test
    void lockpickBreaksOrPicksTheLock() {
        boolean picked = false, broke = false;
        // The outcome varies between tries, so up to 200 tries run until both a pick and a break
        // are seen. The cuffs are put back only after a successful pick.
        for (int i = 0; i < 200 && !(picked && broke); i++) {
            if (!cuffed(pirate, 2)) cuff(pirate, 2);
            assertTrue(use(marine, ModItems.LOCKPICK.get(), pirate));
            // Either outcome uses up the lockpick.
            assertEquals(0, marine.mainHand.func_190916_E());
            if (last(marine.messages).equals("SUCCESS! You picked the lock!")) {
                picked = true;
                assertFalse(cuffed(pirate, 2));
            } else {
                broke = true;
                assertEquals("FAILED! The lockpick broke!", last(marine.messages));
                assertTrue(last(world.log).startsWith("sound minecraft:entity.item.break"));
                // A broken pick leaves the explosive cuffs on without any blast; the last log line
                // is the break sound.
                assertTrue(cuffed(pirate, 2));
            }
        }
        assertTrue(picked && broke);
    }

    @Test
    void leadMakesAnEscortWhoPullsTheCuffedTarget() {
        ServerPlayerEntity escort = player("Coby", "marine", 0);
        // A lead on a target that is not cuffed is not handled, so the event stays uncancelled.
        assertFalse(use(escort, Items.field_151058_ca, pirate));
        cuff(pirate, 1);
        assertTrue(use(escort, Items.field_151058_ca, pirate));
        assertTrue(escort.messages.contains("You are now escorting Zoro"));

        // With the escort at x 2 there is no pull. At x 10 the target must be pulled by 0.2 along
        // x and not at all along y.
        escort.x = 2;
        pirate.func_70071_h_();
        assertEquals(0, pirate.motion.x);
        escort.x = 10;
        pirate.func_70071_h_();
        assertEquals(0.2, pirate.motion.x, 1e-9);
        assertEquals(0, pirate.motion.y);
        assertTrue(pirate.field_70160_al);
        assertTrue(pirate.field_70133_I);
    }

    @Test
    void kairosekiDrainsOneHealthEvery40TicksDownToATenth() {
        cuff(pirate, 1);
        // Nothing drains in the first 39 ticks; the 40th tick takes one health.
        tick(pirate, 39);
        assertEquals(10, pirate.health);
        tick(pirate, 1);
        assertEquals(9, pirate.health);
        pirate.health = 2;
        // Starting from 2 health, a full 40 more ticks take nothing, so draining stops at 2 here.
        tick(pirate, 40);
        assertEquals(2, pirate.health);
    }

    @Test
    void blindnessComesBackUnderPlainAndExplosiveCuffs() {
        for (int i = 0; i < CUFFS.length; i++) {
            LivingEntity target = player("Target", "pirate", 0);
            cuff(target, i);
            target.func_195063_d(Effects.field_76440_q);
            // After this single tick, plain and explosive cuffs must have blindness back, and
            // kairoseki cuffs must still not blind.
            target.func_70071_h_();
            assertEquals(i != 1, blind(target));
        }
    }

    @Test
    void explosiveCuffsCountDownOutOfRangeAndResetInRange() {
        use(marine, cuffs(2), pirate);
        // x 31 is out of range and x 30 (set below) is back in range, so the edge sits at 30
        // inclusive.
        pirate.x = 31;
        tick(pirate, 1);
        assertTrue(last(pirate.messages).endsWith("Detonation in 30 seconds!"));
        assertTrue(last(world.log).startsWith("sound mineminecuffs:explosive_timer"));
        // The countdown speaks once per 20 ticks: tick 1 gives 30 seconds and tick 21 gives 29.
        tick(pirate, 20);
        assertTrue(last(pirate.messages).endsWith("Detonation in 29 seconds!"));
        // The three lines are the capture notice and the two countdown lines, so the ticks in
        // between send nothing.
        assertEquals(3, pirate.messages.size());

        pirate.x = 30;
        tick(pirate, 1);
        assertTrue(last(pirate.messages).endsWith("You returned to safe range. Timer reset."));

        pirate.x = 31;
        // After the reset, 600 ticks (30 seconds of 20 ticks each) must pass: 599 pass without a
        // blast and the 600th detonates.
        tick(pirate, 599);
        assertTrue(pirate.func_70089_S());
        tick(pirate, 1);
        assertTrue(last(world.log).startsWith("explosion"));
        assertFalse(pirate.func_70089_S());
        assertFalse(cuffed(pirate, 2));
    }

    @Test
    void factionKillsPayMarinesAndRaisePirateBounties() {
        // A marine killing the 40000-bounty pirate earns 20000 belly and 4 gold, half the capture
        // reward.
        kill(marine, pirate);
        assertEquals(20000, data(marine, "belly"));
        assertEquals(4, gold(marine));

        ServerPlayerEntity hunter = player("Hunter", "bountyhunter", 0);
        // Even a victim with no bounty pays a bounty hunter 1000 belly and 2 gold.
        kill(hunter, player("Buggy", "pirate", 0));
        assertEquals(1000, data(hunter, "belly"));
        assertEquals(2, gold(hunter));

        ServerPlayerEntity revolutionary = player("Sabo", "revolutionary", 0);
        kill(revolutionary, marine);
        assertEquals(5000, data(revolutionary, "bounty"));

        ServerPlayerEntity pirate2 = player("Kidd", "pirate", 0);
        kill(pirate2, player("Law", "pirate", 0));
        // The second victim has no faction data at all. Neither kill may raise the pirate's bounty
        // or send a message.
        kill(pirate2, new ServerPlayerEntity(world, "Villager"));
        assertEquals(0, data(pirate2, "bounty"));
        assertEquals(0, pirate2.messages.size());
    }

    @Test
    void kairosekiOrExplosiveCuffsCloseContainers() {
        for (int i = 0; i < CUFFS.length; i++) {
            ServerPlayerEntity player = player("Target", "pirate", 0);
            cuff(player, i);
            // Any non-null value marks a container as open. Kairoseki and explosive cuffs must
            // close it and message the player; plain cuffs must leave it open and stay silent.
            player.openContainer = "chest";
            MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player));
            assertEquals(i == 0, player.openContainer != null);
            assertEquals(i == 0, player.messages.isEmpty());
        }
    }

    @Test
    void hideMessagesSilencesMessagesButKeepsTheWork() {
        ModConfig.HIDE_MESSAGES.set(true);
        cuff(pirate, 0);
        use(marine, ModItems.HANDCUFFS_KEY.get(), pirate);
        // The unlock must still happen while messages are hidden.
        assertFalse(cuffed(pirate, 0));
        assertTrue(marine.messages.isEmpty());
    }

    private ServerPlayerEntity player(String name, String faction, long bounty) {
        // The constructor adds the player to the world's server player list, so the player
        // receives broadcast chat.
        ServerPlayerEntity player = new ServerPlayerEntity(world, name);
        MineMineNoMi.setFaction(player, faction, bounty);
        // Health 10 passes the cuffing health check by default.
        player.health = 10;
        return player;
    }

    private static Item cuffs(int kind) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("mineminenomi", CUFFS[kind]));
    }

    private static Effect effect(int kind) {
        return ForgeRegistries.POTIONS.getValue(new ResourceLocation("mineminenomi", EFFECTS[kind]));
    }

    private static boolean cuffed(LivingEntity target, int kind) {
        return target.func_70644_a(effect(kind));
    }

    private static boolean blind(LivingEntity target) {
        return target.func_70644_a(Effects.field_76440_q);
    }

    private static void cuff(LivingEntity target, int kind) {
        // Puts the cuff effects on without posting an interact event. Blindness goes on for every
        // kind but kairoseki, matching what cuffing through use() is expected to leave.
        target.func_195064_c(new EffectInstance(effect(kind), 100, 0, false, true));
        if (kind != 1) target.func_195064_c(new EffectInstance(Effects.field_76440_q, 100, 0, false, false));
    }

    private static boolean use(PlayerEntity player, Item item, Entity target) {
        // Each call replaces the main hand with a new stack of one, so count checks after a call
        // start from 1.
        player.mainHand = new ItemStack(item, 1);
        // Returns true when a listener cancelled the interaction, which marks it as handled.
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, target));
    }

    private static void tick(LivingEntity entity, int ticks) {
        for (int i = 0; i < ticks; i++) entity.func_70071_h_();
    }

    private static void kill(PlayerEntity killer, PlayerEntity victim) {
        // Deals 100 damage from a player source whose entity is the killer, so the kill listeners
        // can credit the killer.
        victim.func_70097_a(new DamageSource("player", killer), 100);
    }

    private static String last(List<String> lines) {
        // Throws on an empty list.
        return lines.get(lines.size() - 1);
    }

    private static long data(PlayerEntity player, String key) {
        // Gives 0 when the mineminenomi compound or the key is missing, because the stub
        // CompoundNBT returns an empty compound and then 0.
        return player.getPersistentData().func_74775_l("mineminenomi").func_74763_f(key);
    }

    private static int gold(PlayerEntity player) {
        // Adds up the counts of all gold ingot stacks in the inventory.
        return player.field_71071_by.items.stream().filter(stack -> stack.func_77973_b() == Items.field_151043_k).mapToInt(ItemStack::func_190916_E).sum();
    }
}

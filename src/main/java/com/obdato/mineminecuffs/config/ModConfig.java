/*
 * Builds one Forge config spec once, when the class loads, in its static initializer. Each public
 * BooleanValue is a handle that other code reads with get(); ClientEvents reads
 * PREVENT_INVENTORY_WHEN_CUFFED this way. Every entry sits in a single "general" section, and the
 * main mod class registers SPEC as a COMMON config.
 */
package com.obdato.mineminecuffs.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    /**
     * Assigned last, because build() captures only the entries defined on the builder before it is
     * called.
     */
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue HIDE_MESSAGES;
    public static final ForgeConfigSpec.BooleanValue IGNORE_HEALTH_REQUIREMENT;
    public static final ForgeConfigSpec.BooleanValue MARINES_ONLY;
    public static final ForgeConfigSpec.BooleanValue EXPLOSIVE_DISTANCE_CHECK;
    public static final ForgeConfigSpec.BooleanValue LEAD_ESCORT_ENABLED;
    public static final ForgeConfigSpec.BooleanValue ANNOUNCE_CAPTURE;
    public static final ForgeConfigSpec.BooleanValue ALLOW_CUFFING_MOBS;
    public static final ForgeConfigSpec.BooleanValue PREVENT_INVENTORY_WHEN_CUFFED;
    public static final ForgeConfigSpec.BooleanValue ENABLE_SCREEN_BLUR;
    public static final ForgeConfigSpec.BooleanValue ENABLE_BOUNTY_REWARD;
    public static final ForgeConfigSpec.BooleanValue ENABLE_MARINE_ALERT;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // The push pairs with the pop below, so each key is nested under the general section of
        // the file.
        builder.comment("Mine Mine Cuffs Configuration").push("general");

        // The second argument to define is the default used when the key is absent. Four entries
        // default to false: this one, ignoreHealthRequirement, marinesOnly and allowCuffingMobs.
        // The other seven default to true.
        HIDE_MESSAGES = builder.comment("Hide chat messages sent to players")
                .define("hideMessages", false);

        IGNORE_HEALTH_REQUIREMENT = builder.comment("Ignore 50% health requirement to cuff entities")
                .define("ignoreHealthRequirement", false);

        MARINES_ONLY = builder.comment("Restrict handcuff usage to Marines faction")
                .define("marinesOnly", false);

        EXPLOSIVE_DISTANCE_CHECK = builder.comment("Enable explosion timer when target strays too far")
                .define("explosiveDistanceCheck", true);

        LEAD_ESCORT_ENABLED = builder.comment("Enable dragging cuffed players using a Lead")
                .define("leadEscortEnabled", true);

        ANNOUNCE_CAPTURE = builder.comment("Broadcast a message when someone gets cuffed")
                .define("announceCapture", true);

        ALLOW_CUFFING_MOBS = builder.comment("Allow cuffing non-player mobs")
                .define("allowCuffingMobs", false);

        // When this is false, ClientEvents.onGuiOpen returns before it checks any screen or
        // effect.
        PREVENT_INVENTORY_WHEN_CUFFED = builder.comment("Prevent opening inventory while cuffed")
                .define("preventInventoryWhenCuffed", true);

        ENABLE_SCREEN_BLUR = builder.comment("Enable screen blur effect when cuffed")
                .define("enableScreenBlur", true);

        ENABLE_BOUNTY_REWARD = builder.comment("Give Belly and Gold reward upon cuffing pirates")
                .define("enableBountyReward", true);

        ENABLE_MARINE_ALERT = builder.comment("Send Den Den Mushi alert to Marines on capture")
                .define("enableMarineAlert", true);

        builder.pop();
        SPEC = builder.build();
    }
}

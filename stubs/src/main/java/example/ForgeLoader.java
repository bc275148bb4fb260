// Example: does Forge's part in loading MineMineCuffs, then plays one capture on the stand-in server.
package example;

import com.obdato.mineminecuffs.MineMineCuffs;
import com.obdato.mineminecuffs.events.ClientEvents;
import com.obdato.mineminecuffs.init.ModItems;

import java.util.Arrays;

import mineminenomi.MineMineNoMi;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class ForgeLoader {
    private static boolean loaded;

    public static void load() {
        if (loaded) return;
        loaded = true;
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        MineMineNoMi.register();
        new MineMineCuffs();
        // Forge scans every class carrying this annotation and registers it on the bus it names
        // when the running side is listed; here only ClientEvents is checked, the side is taken to
        // be the client, and the Forge bus is always used.
        Mod.EventBusSubscriber subscriber = ClientEvents.class.getAnnotation(Mod.EventBusSubscriber.class);
        if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
            MinecraftForge.EVENT_BUS.register(ClientEvents.class);
        }
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
    }

    public static void main(String[] args) {
        load();
        World world = new World(new MinecraftServer());
        ServerPlayerEntity marine = new ServerPlayerEntity(world, "Garp");
        ServerPlayerEntity pirate = new ServerPlayerEntity(world, "Luffy");
        MineMineNoMi.setFaction(marine, "marine", 0);
        MineMineNoMi.setFaction(pirate, "pirate", 30000);
        pirate.health = pirate.maxHealth / 2;

        marine.mainHand = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("mineminenomi:handcuffs")), 1);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(marine, pirate));
        marine.mainHand = new ItemStack(ModItems.HANDCUFFS_KEY.get(), 1);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(marine, pirate));

        for (PlayerEntity player : Arrays.asList(marine, pirate)) {
            System.out.println(player.func_145748_c_().getString() + " has " + player.getPersistentData().func_74775_l("mineminenomi").func_74763_f("belly")
                    + " Belly and " + player.field_71071_by.items.size() + " stack(s) of gold ingots");
        }
    }
}

// Stand-in for Forge's DeferredRegister: creates a mod's entries and registers them once it is hooked to the mod bus.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

public class DeferredRegister<T extends ForgeRegistryEntry<T>> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T extends ForgeRegistryEntry<T>> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation location = new ResourceLocation(modid, name);
        entries.add(() -> registry.register(supplier.get().setRegistryName(location)));
        return new RegistryObject<>(location, registry);
    }

    public void register(IEventBus bus) {
        // Ignores the bus and registers every entry at once; Forge registers them only when the
        // registry event fires.
        entries.forEach(Runnable::run);
    }
}

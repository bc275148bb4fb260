// Stand-in for Forge's GuiOpenEvent: the client is about to show a screen.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class GuiOpenEvent extends Event {
    private final Object gui;

    public GuiOpenEvent(Object gui) {
        this.gui = gui;
    }

    public Object getGui() {
        return gui;
    }
}

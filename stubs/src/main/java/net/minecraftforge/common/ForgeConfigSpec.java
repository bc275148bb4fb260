// Stand-in for Forge's ForgeConfigSpec: a mod's options by path, each holding its default until set.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class ForgeConfigSpec {
    public final Map<String, BooleanValue> values;

    private ForgeConfigSpec(Map<String, BooleanValue> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, BooleanValue> values = new LinkedHashMap<>();
        private String path = "";

        /**
         * The comment is dropped, where Forge keeps it and writes it into the config file.
         */
        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String name) {
            path += name + ".";
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            BooleanValue value = new BooleanValue(defaultValue);
            values.put(path + name, value);
            return value;
        }

        public Builder pop() {
            path = path.substring(0, path.lastIndexOf('.', path.length() - 2) + 1);
            return this;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        public Boolean get() {
            return value;
        }

        public void set(Boolean value) {
            this.value = value;
        }
    }
}

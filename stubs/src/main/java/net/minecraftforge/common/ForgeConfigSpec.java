// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec, reading and writing TOML through night-config.
package net.minecraftforge.common;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public List<ConfigValue<?>> getValues() {
        return this.values;
    }

    /** Writes the defaults where the file is missing; a value of the wrong type or out of its range keeps its default. */
    public void load(Path file) {
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            boolean missing = !Files.exists(file);
            try (CommentedFileConfig config = CommentedFileConfig.of(file)) {
                // An existing file is never rewritten: a bad or absent entry gets its default in
                // memory only, where Forge corrects and saves the file.
                if (!missing) {
                    config.load();
                }
                for (ConfigValue<?> value : this.values) {
                    value.read(config.get(value.path));
                    if (missing) {
                        config.set(value.path, value.defaultValue);
                        if (value.comment != null) {
                            config.setComment(value.path, value.comment);
                        }
                    }
                }
                if (missing) {
                    config.save();
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            // Unlike Forge, the name is not split on dots, and a pending comment waits for the
            // next value instead of labelling the section.
            this.section.add(name);
            return this;
        }

        public Builder pop() {
            // With nothing pushed this throws IndexOutOfBoundsException; Forge rejects it by its
            // own argument check.
            this.section.remove(this.section.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            this.comment = String.join("\n", lines);
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            Class<?> type = defaultValue.getClass();
            return this.add(name, defaultValue, type::isInstance);
        }

        public ConfigValue<Double> defineInRange(String name, double defaultValue, double min, double max) {
            return this.add(name, defaultValue, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
        }

        private <T> ConfigValue<T> add(String name, T defaultValue, Predicate<Object> valid) {
            List<String> path = new ArrayList<>(this.section);
            path.add(name);
            ConfigValue<T> value = new ConfigValue<>(path, defaultValue, valid, this.comment);
            this.comment = null;
            this.values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(this.values));
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> valid;
        private final String comment;
        private T value;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> valid, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.valid = valid;
            this.comment = comment;
        }

        public List<String> getPath() {
            return this.path;
        }

        @SuppressWarnings("unchecked")
        void read(Object raw) {
            if (raw != null && this.valid.test(raw)) {
                this.value = this.defaultValue instanceof Double ? (T) (Double) ((Number) raw).doubleValue() : (T) raw;
            } else {
                this.value = this.defaultValue;
            }
        }

        public T get() {
            if (this.value == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + this.path);
            }
            return this.value;
        }
    }
}

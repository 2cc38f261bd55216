// Stand-in for the host (Forge): no file is read, so values keep their defaults.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
	private boolean loaded;

	public void acceptConfig() {
		loaded = true;
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();

		/**
		 * Path is ignored, so get yields the default until set; Forge reads it from the file.
		 */
		public <T> ConfigValue<T> define(String path, T defaultValue) {
			ConfigValue<T> value = new ConfigValue<>(defaultValue);
			values.add(value);
			return value;
		}

		public ForgeConfigSpec build() {
			ForgeConfigSpec spec = new ForgeConfigSpec();
			values.forEach(value -> value.spec = spec);
			return spec;
		}
	}

	public static class ConfigValue<T> {
		private ForgeConfigSpec spec;
		private T value;

		ConfigValue(T value) {
			this.value = value;
		}

		public T get() {
			if (spec == null || !spec.loaded)
				throw new IllegalStateException("Cannot get config value before config is loaded");
			return value;
		}

		public void set(T value) {
			this.value = value;
		}
	}
}

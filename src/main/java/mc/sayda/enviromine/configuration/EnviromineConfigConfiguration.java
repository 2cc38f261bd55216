/*
 * Three common settings: the vent switch, on; a ventilation range of 16, half of which is the
 * vent's clean-air reach in the tests; and a toxicity start of 48, which intakes must be above.
 */
package mc.sayda.enviromine.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class EnviromineConfigConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec.ConfigValue<Boolean> VENT_SYSTEM = BUILDER.define("vent_system", true);
	public static final ForgeConfigSpec.ConfigValue<Double> VENTILATION_RANGE = BUILDER.define("ventilation_range", 16.0);
	public static final ForgeConfigSpec.ConfigValue<Double> TOXICITY_START = BUILDER.define("toxicity_start", 48.0);
	public static final ForgeConfigSpec SPEC = BUILDER.build();
}

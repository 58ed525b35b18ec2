package pt.rentelor.ceb.biosystems.mcslibrary.minimality;

/**
 * Keys of the simplification parameter maps. FBA_INSTANCE, ENVIRONMENTAL_CONDITIONS and
 * PARAMETER_MAP key the scorer's map; the others key the nested PARAMETER_MAP.
 */
public class SimplificationParameters {

	public static final String FBA_INSTANCE = "FBA_INSTANCE";
	public static final String ENVIRONMENTAL_CONDITIONS = "ENVIRONMENTAL_CONDITIONS";
	public static final String PARAMETER_MAP = "PARAMETER_MAP";
	public static final String BIOMASS_REACTION = "BIOMASS_REACTION";
	public static final String BIOMASS_RELAXATION = "BIOMASS_RELAXATION";
	public static final String TARGET_REACTION = "TARGET_REACTION";
	public static final String TARGET_RELAXATION = "TARGET_RELAXATION";
}

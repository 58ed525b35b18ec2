/*
 * Turns reaction ids into the network's Reaction objects, in list order. An empty list gives an
 * empty array, and with MetabolicNetwork an unknown id throws IllegalArgumentException.
 */
package pt.rentelor.ceb.biosystems.mcslibrary.utilities;

import java.util.List;

import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.AbstractMetabolicNetwork;
import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.Reaction;

public class Utilities {

	public static Reaction[] toReacArrayFromString(AbstractMetabolicNetwork network, List<String> reactions){
		Reaction[] ret = new Reaction[reactions.size()];
		for(int i = 0; i < ret.length; i++)
			ret[i] = network.getReaction(reactions.get(i));
		return ret;
	}
}

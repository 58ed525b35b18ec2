/*
 * Stand-in for the host workbench's Pareto view of a plain strain optimization result (not served
 * by any registry): an empty panel, as the stand-in result holds no solutions.
 */
package org.optflux.optimization.views.multiobjective;

import javax.swing.JPanel;

import org.optflux.optimization.datatypes.StrainOptimizationResultDatatype;

public class StrainOptimizationParetoView extends JPanel {

	private static final long serialVersionUID = 1L;

	public StrainOptimizationParetoView(StrainOptimizationResultDatatype result) {
	}
}

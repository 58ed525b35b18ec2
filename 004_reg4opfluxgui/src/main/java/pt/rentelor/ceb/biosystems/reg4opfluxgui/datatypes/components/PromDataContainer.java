/*
 * Holds an expression dataset with the target and regulator gene lists used with it. The lists are
 * kept as passed, not copied, so changes through the getters or through the caller's references
 * show in the container. Because the fields are not transient, ExpressionData must itself be
 * serializable for the container to serialize.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.components;

import java.io.Serializable;
import java.util.ArrayList;

import jbiclustge.datatools.expressiondata.dataset.ExpressionData;

/**
 * A PROM dataset: the expression data with the regulator and target genes it is used for.
 */
public class PromDataContainer implements Serializable {

	private static final long serialVersionUID = 1L;
	private final ExpressionData dataset;
	private final ArrayList<String> targets;
	private final ArrayList<String> regulators;

	public PromDataContainer(ExpressionData dataset, ArrayList<String> targets, ArrayList<String> regulators) {
		this.dataset = dataset;
		this.targets = targets;
		this.regulators = regulators;
	}

	public ExpressionData getDataset() {
		return dataset;
	}

	public ArrayList<String> getTargets() {
		return targets;
	}

	public ArrayList<String> getRegulators() {
		return regulators;
	}
}

/*
 * Stand-in for jbiclustge's expression dataset (not served by any registry): a gene by condition
 * matrix with its gene and condition names.
 */
package jbiclustge.datatools.expressiondata.dataset;

import java.io.Serializable;
import java.util.ArrayList;

public class ExpressionData implements Serializable {

	private static final long serialVersionUID = 1L;
	private final ArrayList<String> genes;
	private final ArrayList<String> conditions;
	private final double[][] matrix;

	public ExpressionData(ArrayList<String> genes, ArrayList<String> conditions, double[][] matrix) {
		this.genes = genes;
		this.conditions = conditions;
		this.matrix = matrix;
	}

	/** Checks that the matrix has one row per gene and one column per condition. */
	public void load() {
		if (matrix.length != genes.size())
			throw new IllegalArgumentException(matrix.length + " rows for " + genes.size() + " genes");
		for (double[] row : matrix)
			if (row.length != conditions.size())
				throw new IllegalArgumentException(row.length + " values in a row for " + conditions.size() + " conditions");
	}

	public void loadData() {
		load();
	}

	public double[][] getexpressionDataMatrix() {
		return matrix;
	}

	public ArrayList<String> getGeneNamesList() {
		return genes;
	}

	public ArrayList<String> getConditionsList() {
		return conditions;
	}
}

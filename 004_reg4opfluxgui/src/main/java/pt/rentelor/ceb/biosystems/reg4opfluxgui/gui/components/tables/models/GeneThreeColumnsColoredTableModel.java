package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables.models;

import java.awt.Color;

import pt.ornrocha.swingutils.tables.models.TableModelWithColorColumnSwitchProperties;

/**
 * Gene / knockout / initial-state table model. The gene cell is coloured by the knockout flag
 * (colours of addKnockoutColumnColors) and, where that colour is null, by the initial state
 * (colours of addInitialStateColumnColors). In two-state mode a gene is either knocked out or ON,
 * so the initial state cannot be edited.
 */
public class GeneThreeColumnsColoredTableModel extends TableModelWithColorColumnSwitchProperties {

	private static final long serialVersionUID = 1L;
	private Color[] knockoutcolors = new Color[2];
	private Color[] initstatecolors = new Color[2];
	private boolean twostates = false;

	public GeneThreeColumnsColoredTableModel() {
		super(new String[] { "Gene", "Knockout", "Initial State" }, true);
	}

	public void setColumnNames(String[] columnames) {
		this.setColumnIdentifiers(columnames);
	}

	public void addKnockoutColumnColors(Color coloriftrue, Color coloriffalse) {
		this.knockoutcolors = new Color[] { coloriftrue, coloriffalse };
	}

	public void addInitialStateColumnColors(Color coloriftrue, Color coloriffalse) {
		this.initstatecolors = new Color[] { coloriftrue, coloriffalse };
	}

	public void restrictToTwoStates() {
		this.twostates = true;
	}

	public boolean isRestrictedToTwoStates() {
		return twostates;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return column == 1 || (column == 2 && !twostates);
	}

	/** The colour of the gene in the row, whichever column asks. */
	@Override
	public Color getCellColor(int row, int column) {
		Color color = knockoutcolors[(boolean) getValueAt(row, 1) ? 0 : 1];
		if (color == null)
			color = initstatecolors[(boolean) getValueAt(row, 2) ? 0 : 1];
		return color;
	}

	/** Null outside the rows. */
	public String getToolTip(int row, int column) {
		if (row < 0 || row >= getRowCount())
			return null;
		String gene = (String) getValueAt(row, 0);
		if (column == 1)
			return gene + ((boolean) getValueAt(row, 1) ? " is knocked out" : " is not knocked out");
		if (column == 2)
			return twostates ? "Genes not knocked out start ON" : gene + " starts " + ((boolean) getValueAt(row, 2) ? "ON" : "OFF");
		return gene;
	}
}

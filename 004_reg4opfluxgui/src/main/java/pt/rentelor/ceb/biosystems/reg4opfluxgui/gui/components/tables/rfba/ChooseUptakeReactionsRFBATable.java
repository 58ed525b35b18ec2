/*
 * Shows candidate uptake reactions as rows of a tick box beside a name, with a filter header above
 * the columns. Callers add names, tick the names found in a list, tick or untick every row, and
 * read back the ticked names. Every method loops over the model's rows rather than the view's, so
 * rows hidden by the filter are still ticked, unticked and returned.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables.rfba;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JTable;

import net.coderazzi.filters.gui.AutoChoices;
import net.coderazzi.filters.gui.TableFilterHeader;

import pt.ornrocha.swingutils.tables.models.TableModelWithColorColumnSwitchProperties;

/**
 * This JTable is responsible for presenting a list of possible uptake
 * reactions that rFBA uses.
 */

public class ChooseUptakeReactionsRFBATable extends JTable {
    private static final long serialVersionUID = 1L;

    /**
     * Column 0 holds the Boolean tick and column 1 the reaction name, and every read below casts
     * to those types.
     */
    private TableModelWithColorColumnSwitchProperties tablemodel =
            new TableModelWithColorColumnSwitchProperties(new String[] { "Select", "Uptake Reaction" },
                    new int[] { 0, });

    private TableFilterHeader filterHeader;

    public ChooseUptakeReactionsRFBATable() {
        setModel(this.tablemodel);
        // The green/red pair is tied to the name column, with the Select column as its switch.
        this.tablemodel.addColumnColorSwitch(1, 0, Color.GREEN, Color.RED);
        setDefaultRenderer(String.class, this.tablemodel.getNewColorCellRendererInstance());
        this.filterHeader = new TableFilterHeader(this, AutoChoices.ENABLED);
        this.filterHeader.setBackground(Color.lightGray);
    }

    /**
     * Appends without clearing, so calling this twice with the same list gives duplicate rows.
     */
    public void addReactions(ArrayList<String> listreactions) {
        for (int i = 0; i < listreactions.size(); i++) {
            this.tablemodel.addRow(new Object[] { false, listreactions.get(i) });
        }
    }

    public void updateReactions(ArrayList<String> listreactions) {

        // Only ever sets ticks, never clears them: with rows A, B, C and list [B], B becomes
        // ticked while A and C keep their current state.
        for (int i = 0; i < this.tablemodel.getRowCount(); i++) {
            String elem = (String) this.tablemodel.getValueAt(i, 1);
            if (listreactions.contains(elem))
                this.tablemodel.setValueAt(true, i, 0);
        }

        this.updateUI();

    }

    public ArrayList<String> getSelectedUptakeReactions() {
        ArrayList<String> res = new ArrayList<>();
        for (int i = 0; i < this.tablemodel.getRowCount(); i++) {
            boolean elemstate = (boolean) this.tablemodel.getValueAt(i, 0);
            if (elemstate) {
                res.add((String) this.tablemodel.getValueAt(i, 1));
            }
        }
        return res;
    }

    @Override
    public void selectAll() {
        for (int i = 0; i < this.tablemodel.getRowCount(); i++)
            this.tablemodel.setValueAt(true, i, 0);
        this.updateUI();
    }

    public void deselectAll() {
        for (int i = 0; i < this.tablemodel.getRowCount(); i++)
            this.tablemodel.setValueAt(false, i, 0);
        this.updateUI();
    }
}

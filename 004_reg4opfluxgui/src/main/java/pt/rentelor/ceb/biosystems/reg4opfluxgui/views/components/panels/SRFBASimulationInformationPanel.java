/*
 * Supplies the SRFBA-specific information panel to the abstract integrated simulation panel,
 * keeping a reference to the instance created on each call.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.views.components.panels;

import javax.swing.JPanel;

public class SRFBASimulationInformationPanel extends AbstractIntegratedSimulationInformationPanel{

	
	private static final long serialVersionUID = 1L;
	private SRFBASpecificInformationPanel infopanel;

	
	@Override
	protected JPanel getSpecificInformationPanel() {
		infopanel = new SRFBASpecificInformationPanel();
		return infopanel;
	}

}

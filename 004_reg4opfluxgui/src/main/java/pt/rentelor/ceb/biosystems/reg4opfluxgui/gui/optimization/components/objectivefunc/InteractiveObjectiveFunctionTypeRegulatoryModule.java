/*
 * Lists the objective functions offered for regulatory optimization, and each constant pairs a
 * display label, an input panel and a way to build its IObjectiveFunction from that panel.
 * getHandlingPanel must run first, because it creates a fresh panel and stores it in the
 * constant's panel field. After that, update passes a steady-state model to the panel, and
 * getObjectiveFunction and getObjectiveFunctionTargetString read from it. Enum constants are
 * single shared instances, so these fields are shared by every user, and each new getHandlingPanel
 * call replaces the earlier panel.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components.objectivefunc;

import javax.swing.JPanel;

import org.optflux.optimization.gui.subcomponents.objectivefunctionspanels.BPCYPanel;
import org.optflux.simulation.gui.subcomponents.aibench.MaxMinAibench;

import pt.rentelor.ceb.biosystems.mew.core.model.exceptions.NonExistentIdException;
import pt.rentelor.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions.IObjectiveFunction;
import pt.rentelor.ceb.biosystems.reg4optfluxoptimization.components.objectivefunctions.NumKnockoutsObjectiveFunctionRegulatory;

public enum InteractiveObjectiveFunctionTypeRegulatoryModule {
	
	
	
	BPCY {
    	public String getType() {
    		return "BPCY: Biomass-Product Coupled Yield";
    	}
    	public JPanel getHandlingPanel() {
    		panel = new BPCYPanel();
    		return panel;
    	}
    	public IObjectiveFunction getObjectiveFunction() throws NonExistentIdException {
    		return ((BPCYPanel) panel).getObjectiveFunctionInstance();
    	}
    	public void update(Object... updater) {
    		// Expects the model as the first argument, which matches the count of 1 reported by
    		// requireInputArguments.
    		model =(ISteadyStateModel) updater[0];
    		((BPCYPanel) panel).setModel(model);
    	}
    	public String getObjectiveFunctionTargetString() throws Exception {
    		
    			return "BPCY";
    		
    	}
    	public int requireInputArguments() {
    		return 1;
    	}
    	
    },
    YIELD {
    	public String getType() {
    		return "YIELD: Product flux with Minimum Biomass";
    	}
		public JPanel getHandlingPanel() {
			panel = new YieldMinimumBiomassRegulatoryPanel();
			return panel;
		}
		public IObjectiveFunction getObjectiveFunction() throws NonExistentIdException {
			return ((YieldMinimumBiomassRegulatoryPanel) panel).getObjectiveFunctionInstance();
		}
		public void update(Object... updater) {
			model =(ISteadyStateModel) updater[0];
			((YieldMinimumBiomassRegulatoryPanel) panel).setModel(model);
		}
		
		public String getObjectiveFunctionTargetString() throws Exception {
			// Falls back to a generic label until both a model and a panel are set; with product
			// "P" chosen in the panel, the result is "P Yield".
			if(model!=null && panel !=null) {
				String target = ((YieldMinimumBiomassRegulatoryPanel) panel).getDesiredProduct();
				return target + " Yield";
			}
			else {
				return "Product Yield";
			}
			
		}
		
		public int requireInputArguments() {
    		return 1;
    	}
    },
    NUMBER_OF_KNOCKOUTS {
    	public String getType() {
    		return "Max/Min Number of Knockouts";
    	}
		
		public JPanel getHandlingPanel() {
			panel = new MaxMinAibench();
			return panel;
		}
		// Reads the max/min choice from the panel, so getHandlingPanel must have run first; this
		// constant needs no model and keeps the empty base update.
		public IObjectiveFunction getObjectiveFunction() {
			
			boolean isMaximization = ((MaxMinAibench) panel).isMaximization();
			return new NumKnockoutsObjectiveFunctionRegulatory(isMaximization);
		}
		public String getObjectiveFunctionTargetString() throws Exception {
			return "Number of knockouts";
		}
		public int requireInputArguments() {
    		return 0;
    	}
	};
	
	
	
	
	
	
	/**
	 * model is written by update and panel by getHandlingPanel, and the other methods of the same
	 * constant read them.
	 */
	public ISteadyStateModel model;
	public JPanel panel;
	
	
	
	public String getType(){
		return this.getType();
	}
	
	public void update(Object...updater) {}
	
	public JPanel getHandlingPanel() {
		return this.getHandlingPanel();
	}
	
	public IObjectiveFunction getObjectiveFunction() throws Exception {
		return this.getObjectiveFunction();
	}
	
	public int requireInputArguments() {
		return this.requireInputArguments();
	}
	
	public String getObjectiveFunctionTargetString() throws Exception {
		return "";
	}
	
	
	/**
	 * Swing lists and combo boxes holding these constants show the descriptive label rather than
	 * the constant name.
	 */
	public String toString() {
		return this.getType();
	}
	

}

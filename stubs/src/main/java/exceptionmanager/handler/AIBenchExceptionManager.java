/*
 * Stand-in for the host workbench's exception manager (not served by any registry): reports an
 * exception through the workbench error message and prints its stack trace.
 */
package exceptionmanager.handler;

import es.uvigo.ei.aibench.workbench.Workbench;

public class AIBenchExceptionManager {

	private static final AIBenchExceptionManager INSTANCE = new AIBenchExceptionManager();

	public static AIBenchExceptionManager getInstance() {
		return INSTANCE;
	}

	public void handleException(Throwable t) {
		t.printStackTrace();
		Workbench.getInstance().error(t);
	}

	public Reporter getReporter() {
		return new Reporter();
	}

	public static class Reporter {
		public void reportBug(Throwable t) {
			getInstance().handleException(t);
		}
	}
}

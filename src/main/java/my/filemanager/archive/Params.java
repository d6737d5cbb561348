/*
 * Adds a destination path to the inherited path; toString prints only destination, so the
 * inherited path never shows in its text.
 */
package my.filemanager.archive;

import my.filemanager.base.BaseParams;

public class Params extends BaseParams {
	private String destination;

	public void setDestination(String destination) {
		this.destination = destination;
	}
	public String getDestination() {
		return this.destination;
	}
	
	@Override
	public String toString() {
		return "Params [destination=" + destination + "]";
	}
	
}

/*
 * Adds an onlyFolders property to BaseParams, held as a string rather than a boolean; toString
 * prints only that field.
 */
package my.filemanager.listing;

import my.filemanager.base.BaseParams;

public class Params extends BaseParams {
	private String onlyFolders;

	public String getOnlyFolders() {
		return this.onlyFolders;
	}
	public void setOnlyFolders(String onlyFolders) {
		this.onlyFolders = onlyFolders;
	}
	
	@Override
	public String toString() {
		return "Params [onlyFolders=" + onlyFolders + "]";
	}
	
}

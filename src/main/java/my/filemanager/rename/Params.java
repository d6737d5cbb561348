/*
 * Holds the target path of a rename on top of the inherited parameters, and toString shows only
 * that path.
 */
package my.filemanager.rename;

import my.filemanager.base.BaseParams;

public class Params extends BaseParams {

	private String newPath;

	public void setNewPath(String newPath) {
		this.newPath = newPath;
	}

	public String getNewPath() {
		return newPath;
	}
	
	@Override
	public String toString() {
		return "Params [newPath=" + newPath + "]";
	}
	
}

/*
 * Adds the name of the folder to create under the inherited path; toString shows only the name.
 */
package my.filemanager.createfolder;

import my.filemanager.base.BaseParams;

public class Params extends BaseParams {
	private String name;

	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return this.name;
	}
	
	@Override
	public String toString() {
		return "Params [name=" + name + "]";
	}
	
}

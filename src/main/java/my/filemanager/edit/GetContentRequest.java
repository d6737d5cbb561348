/*
 * Holds a bare BaseParams, so a get-content request carries only a path.
 */
package my.filemanager.edit;

import my.filemanager.base.BaseParams;

public class GetContentRequest {
	private BaseParams params;

	public void setParams(BaseParams params) {
		this.params = params;
	}
	public BaseParams getParams() {
		return this.params;
	}
}

/*
 * Holds the edit Params object that a request body carries under params.
 */
package my.filemanager.edit;

public class EditContentRequest {
	private Params params;

	public void setParams(Params params) {
		this.params = params;
	}
	public Params getParams() {
		return this.params;
	}
}

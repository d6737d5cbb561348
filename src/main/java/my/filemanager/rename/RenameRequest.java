/*
 * Holds the rename Params object that a request body carries under params.
 */
package my.filemanager.rename;

public class RenameRequest {
	private Params params;

	public void setParams(Params params) {
		this.params = params;
	}
	public Params getParams() {
		return this.params;
	}
}

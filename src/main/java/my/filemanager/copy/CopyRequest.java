/*
 * Holds the copy Params object that a request body carries under params.
 */
package my.filemanager.copy;

public class CopyRequest {
	private Params params;

	public void setParams(Params params) {
		this.params = params;
	}
	public Params getParams() {
		return this.params;
	}
}

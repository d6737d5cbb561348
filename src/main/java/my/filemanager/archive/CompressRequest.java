/*
 * Holds the archive Params object that a compress request body carries.
 */
package my.filemanager.archive;

public class CompressRequest {
	private Params params;

	public void setParams(Params params) {
		this.params = params;
	}
	public Params getParams() {
		return this.params;
	}
}

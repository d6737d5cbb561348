/*
 * Holds the ExtractParams object that an extract request body carries under params.
 */
package my.filemanager.archive;

public class ExtractResquest {
	private ExtractParams params;

	public void setParams(ExtractParams params) {
		this.params = params;
	}
	public ExtractParams getParams() {
		return this.params;
	}
}

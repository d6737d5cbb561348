/*
 * Holds the listing Params object that a request body carries under params.
 */
package my.filemanager.listing;

public class ListingRequest {
	private Params params;

	public void setParams(Params params) {
		this.params = params;
	}
	public Params getParams() {
		return this.params;
	}
}

/*
 * Answers a listing call with a list of ListingResultItem entries under result.
 */
package my.filemanager.listing;

import java.util.List;

public class ListingResponse {
	private List<ListingResultItem> result;

	public void setResult(List<ListingResultItem> result) {
		this.result = result;
	}
	public List<ListingResultItem> getResult() {
		return this.result;
	}
}

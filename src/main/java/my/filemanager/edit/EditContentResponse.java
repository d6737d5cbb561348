/*
 * Holds the shared ResultItem that answers an edit-content call, under result.
 */
package my.filemanager.edit;

import my.filemanager.base.ResultItem;

public class EditContentResponse {
	private ResultItem result;

	public void setResult(ResultItem result) {
		this.result = result;
	}
	public ResultItem getResult() {
		return this.result;
	}
}

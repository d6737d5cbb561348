/*
 * Holds the shared ResultItem that answers a remove call, under result.
 */
package my.filemanager.remove;

import my.filemanager.base.ResultItem;

public class RemoveResponse {
	private ResultItem result;

	public void setResult(ResultItem result) {
		this.result = result;
	}
	public ResultItem getResult() {
		return this.result;
	}
}

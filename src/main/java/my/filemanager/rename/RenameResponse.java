/*
 * Holds the shared ResultItem that answers a rename call, under result.
 */
package my.filemanager.rename;

import my.filemanager.base.ResultItem;

public class RenameResponse {
	private ResultItem result;

	public void setResult(ResultItem result) {
		this.result = result;
	}
	public ResultItem getResult() {
		return this.result;
	}
}

/*
 * Holds the shared ResultItem that answers a copy call, under result.
 */
package my.filemanager.copy;

import my.filemanager.base.ResultItem;

public class CopyResponse {
	private ResultItem result;

	public void setResult(ResultItem result) {
		this.result = result;
	}
	public ResultItem getResult() {
		return this.result;
	}
}

/*
 * Holds the shared ResultItem that answers a compress call, under result.
 */
package my.filemanager.archive;

import my.filemanager.base.ResultItem;

public class CompressResponse {
	private ResultItem result;

	public void setResult(ResultItem result) {
		this.result = result;
	}
	public ResultItem getResult() {
		return this.result;
	}
}

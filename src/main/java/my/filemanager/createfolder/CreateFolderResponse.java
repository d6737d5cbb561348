/*
 * Holds the shared ResultItem that answers a create-folder call, under result.
 */
package my.filemanager.createfolder;

import my.filemanager.base.ResultItem;

public class CreateFolderResponse {
	private ResultItem result;

	public void setResult(ResultItem result) {
		this.result = result;
	}
	public ResultItem getResult() {
		return this.result;
	}
}

/*
 * Answers with the file text itself as a string, not a ResultItem.
 */
package my.filemanager.edit;

public class GetContentResponse {
	private String result;

	public void setResult(String result) {
		this.result = result;
	}
	public String getResult() {
		return this.result;
	}
}

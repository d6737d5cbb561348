/*
 * Outcome of an operation: a success flag, false until set, and an error text, null until set.
 */
package my.filemanager.base;

public class ResultItem {
	private boolean success;
	private String error;

	public void setSuccess(boolean success) {
		this.success = success;
	}
	public boolean isSuccess() {
		return this.success;
	}

	public void setError(String error) {
		this.error = error;
	}
	public String getError() {
		return this.error;
	}
}

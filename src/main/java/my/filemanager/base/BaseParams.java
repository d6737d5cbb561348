/*
 * Carries a single path, which the Params subclasses extend and GetContentRequest uses alone.
 */
package my.filemanager.base;

public class BaseParams {
	private String path;

	public void setPath(String path) {
		this.path = path;
	}
	public String getPath() {
		return this.path;
	}
	
	@Override
	public String toString() {
		return "BaseParams [path=" + path + "]";
	}
	
}

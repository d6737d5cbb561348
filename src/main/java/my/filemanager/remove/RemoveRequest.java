/*
 * Wraps the BaseParams of a remove request under a params property, which is the shape Jackson
 * binds the JSON body to.
 */
package my.filemanager.remove;

import my.filemanager.base.BaseParams;

public class RemoveRequest {
	private BaseParams params;

	public void setParams(BaseParams params) {
		this.params = params;
	}
	public BaseParams getParams() {
		return this.params;
	}
	
	@Override
	public String toString() {
		return "RemoveRequest [params=" + params + "]";
	}	
}

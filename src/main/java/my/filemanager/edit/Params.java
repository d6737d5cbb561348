/*
 * Adds the text to write at the inherited path; toString prints only the content, never the path.
 */
package my.filemanager.edit;

import my.filemanager.base.BaseParams;

public class Params extends BaseParams {
	private String content;

	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return this.content;
	}
	
	@Override
	public String toString() {
		return "Params [content=" + content + "]";
	}
	
}

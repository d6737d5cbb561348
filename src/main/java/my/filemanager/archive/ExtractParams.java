/*
 * Extends Params with a sourceFile property, bound through its getter and setter.
 */
package my.filemanager.archive;

public class ExtractParams extends Params {
	private String sourceFile;

	public void setSourceFile(String sourceFile) {
		this.sourceFile = sourceFile;
	}
	public String getSourceFile() {
		return this.sourceFile;
	}
}

/*
 * Holds the create-folder Params; toString nests their text, e.g. CreateFolderRequest
 * [params=Params [name=new]].
 */
package my.filemanager.createfolder;

public class CreateFolderRequest {
	private Params params;

	public void setParams(Params params) {
		this.params = params;
	}
	public Params getParams() {
		return this.params;
	}
	
	@Override
	public String toString() {
		return "CreateFolderRequest [params=" + params + "]";
	}
	
}

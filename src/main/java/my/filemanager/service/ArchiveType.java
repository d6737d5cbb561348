/*
 * Names the archive formats; getType matches ignoring case and returns zip for any unknown name.
 */
package my.filemanager.service;

public enum ArchiveType {
	zip, tar, jar;
	
	public static ArchiveType getType(String type){
		return type.equalsIgnoreCase(zip.toString()) ? zip : type.equalsIgnoreCase(tar.toString()) ? tar : type.equalsIgnoreCase(jar.toString()) ? jar : zip;
	}
}

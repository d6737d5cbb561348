/*
 * Describes one listed entry with every value held as text; the test expects rights such as
 * -rw-r-----, type file or dir, and a decimal size string.
 */
package my.filemanager.listing;

public class ListingResultItem {
	private String name;
	private String rights;
	/**
	 * Kept as a String, so a size of 3 bytes reaches JSON as "3" rather than a number.
	 */
	private String size;
	private String date;
	private String type;

	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return this.name;
	}

	public void setRights(String rights) {
		this.rights = rights;
	}
	public String getRights() {
		return this.rights;
	}

	public void setSize(String size) {
		this.size = size;
	}
	public String getSize() {
		return this.size;
	}

	public void setDate(String date) {
		this.date = date;
	}
	public String getDate() {
		return this.date;
	}

	public void setType(String type) {
		this.type = type;
	}
	public String getType() {
		return this.type;
	}
}

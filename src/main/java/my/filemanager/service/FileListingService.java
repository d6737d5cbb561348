/*
 * Lists the file-manager operations, each taking a request object and returning a response that
 * carries the outcome. The implementation shown reports failures inside that response instead of
 * throwing.
 */
package my.filemanager.service;

import my.filemanager.archive.CompressRequest;
import my.filemanager.archive.CompressResponse;
import my.filemanager.archive.ExtractResponse;
import my.filemanager.archive.ExtractResquest;
import my.filemanager.copy.CopyRequest;
import my.filemanager.copy.CopyResponse;
import my.filemanager.createfolder.CreateFolderRequest;
import my.filemanager.createfolder.CreateFolderResponse;
import my.filemanager.listing.ListingRequest;
import my.filemanager.listing.ListingResponse;
import my.filemanager.remove.RemoveRequest;
import my.filemanager.remove.RemoveResponse;
import my.filemanager.rename.RenameRequest;
import my.filemanager.rename.RenameResponse;

public interface FileListingService {

	public ListingResponse listFiles(ListingRequest listingRequest);
	
	public RenameResponse rename(RenameRequest renameRequest);
	
	public RemoveResponse remove(RemoveRequest removeRequest);

	public CreateFolderResponse createFolder(CreateFolderRequest createFolderRequest);

	public CopyResponse copy(CopyRequest copyRequest);

	/**
	 * Packs the file or folder at the request's path into a zip archive.
	 */
	public CompressResponse compress(CompressRequest compressRequest);

	/**
	 * Unpacks the requested source archive into the given destination directory.
	 */
	public ExtractResponse extract(ExtractResquest extractResquest);
	
}

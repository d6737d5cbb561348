/*
 * Performs each file-manager operation directly on the local file system, using paths from the
 * request parameters. Every method builds its response around a ResultItem holding a success flag
 * and an error message instead of throwing. compress and extract delegate the archive work to the
 * ArchiveHelper singleton. The methods share no state and can be called in any order.
 */
package my.filemanager.service;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import my.filemanager.archive.CompressRequest;
import my.filemanager.archive.CompressResponse;
import my.filemanager.archive.ExtractParams;
import my.filemanager.archive.ExtractResponse;
import my.filemanager.archive.ExtractResquest;
import my.filemanager.base.ResultItem;
import my.filemanager.copy.CopyRequest;
import my.filemanager.copy.CopyResponse;
import my.filemanager.createfolder.CreateFolderRequest;
import my.filemanager.createfolder.CreateFolderResponse;
import my.filemanager.createfolder.Params;
import my.filemanager.listing.ListingRequest;
import my.filemanager.listing.ListingResponse;
import my.filemanager.listing.ListingResultItem;
import my.filemanager.remove.RemoveRequest;
import my.filemanager.remove.RemoveResponse;
import my.filemanager.rename.RenameRequest;
import my.filemanager.rename.RenameResponse;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveOutputStream;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

public class FileListServiceImpl implements FileListingService {

	@Override
	public ListingResponse listFiles(ListingRequest listingRequest) {
		// Lists only direct children. A missing or unreadable path makes listFiles return null,
		// which yields an empty result.
		ListingResponse listingResponse = new ListingResponse();
		File root = new File(listingRequest.getParams().getPath());
		File[] files = root.listFiles();
		List<ListingResultItem> resultItems = new ArrayList<ListingResultItem>();
		if(files != null && files.length > 0){
			for (File file : files) {
				// Only the exact string "true" filters; "TRUE" or "yes" lists everything.
				if("true".equals(listingRequest.getParams().getOnlyFolders()) && !file.isDirectory()){
					continue;
				}
				ListingResultItem resultItem = new ListingResultItem();
				resultItem.setName(file.getName());
				// The result is ls-style, such as "drwxr-xr-x", or null when the attributes can't
				// be read.
				resultItem.setRights(getRights(file));
				resultItem.setSize(""+file.length());
				Date date = new Date(file.lastModified());
				// Date.toString gives the form "Tue Mar 05 14:02:11 UTC 2019" in the JVM's default
				// time zone.
				resultItem.setDate(date.toString());
				if(file.isDirectory()){
					resultItem.setType("dir");
				}else{
					resultItem.setType("file");
				}
				resultItems.add(resultItem);
			}			
		}
		listingResponse.setResult(resultItems);
		return listingResponse;
	}
	
	private String getRights(File file) {
		try {
			return (file.isDirectory() ? "d" : "-") + PosixFilePermissions.toString(Files.getPosixFilePermissions(file.toPath()));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public RenameResponse rename(RenameRequest renameRequest) {
		String oldPath = renameRequest.getParams().getPath();
		File oldFile = new File(oldPath);
		String newPath = renameRequest.getParams().getNewPath();
		File newFile = new File(newPath);
		// renameTo can also move between directories. It returns false instead of throwing, so the
		// cause of a failure is unknown and one fixed message is used.
		boolean success = oldFile.renameTo(newFile);
		RenameResponse renameResponse = new RenameResponse();
		ResultItem resultItem = new ResultItem();
		if(success){
			 resultItem.setSuccess(true);
			 resultItem.setError(null);
		}else{
			resultItem.setSuccess(false);
			resultItem.setError("Access denied to rename/move file");
		}
		renameResponse.setResult(resultItem);
		return renameResponse;
	}

	@Override
	public RemoveResponse remove(RemoveRequest removeRequest) {
		String path = removeRequest.getParams().getPath();
		File file = new File(path);
		// deleteQuietly removes directories recursively and returns false rather than throwing,
		// including for a path that does not exist.
		boolean success = FileUtils.deleteQuietly(file);
		RemoveResponse removeResponse = new RemoveResponse();
		ResultItem resultItem = new ResultItem();
		if(success){
			 resultItem.setSuccess(true);
			 resultItem.setError(null);
		}else{
			resultItem.setSuccess(false);
			resultItem.setError("Access denied to rename/move file");
		}
		removeResponse.setResult(resultItem);
		return removeResponse;
	}
	

	@Override
	public CreateFolderResponse createFolder(
			CreateFolderRequest createFolderRequest) {
		Params params = createFolderRequest.getParams();
		// A leading "/" makes the path absolute. For example, path "home/u" and name "new" give
		// "/home/u/new". An already absolute path gives "//home/u/new", which File normalizes to
		// the same thing.
		File directory = new File("/"+params.getPath()+"/" + params.getName());
		// Fails if the folder already exists or its parent is missing.
		boolean success = directory.mkdir();
		CreateFolderResponse createFolderResponse = new CreateFolderResponse();
		ResultItem resultItem = new ResultItem();
		if(success){
			 resultItem.setSuccess(true);
			 resultItem.setError(null);
		}else{
			resultItem.setSuccess(false);
			resultItem.setError("Access denied to rename/move file");
		}
		createFolderResponse.setResult(resultItem);
		return createFolderResponse;
	}

	@Override
	public CopyResponse copy(CopyRequest copyRequest) {
		String oldPath = copyRequest.getParams().getPath();
		File srcFile = new File(oldPath);
		String destPath = copyRequest.getParams().getNewPath();
		File destFile = new File(destPath);
		boolean success = true;
		try {
			// copyFile creates missing parent folders of the target and overwrites an existing
			// target. A directory source throws, which is reported as a failure.
			FileUtils.copyFile(srcFile, destFile);
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		} 
		CopyResponse copyResponse = new CopyResponse();
		ResultItem resultItem = new ResultItem();
		if(success){
			 resultItem.setSuccess(true);
			 resultItem.setError(null);
		}else{
			resultItem.setSuccess(false);
			resultItem.setError("Access denied to copy file");
		}
		copyResponse.setResult(resultItem);
		return copyResponse;
	}

	@Override
	public CompressResponse compress(CompressRequest compressRequest) {
		String filePath = compressRequest.getParams().getPath();
		File fileToArchive = new File(filePath);
		// The archive goes beside the source: "/home/u/docs" gives the name "docs" and the path
		// "home/u/". getPath drops the leading slash, so it is added back, which yields
		// "/home/u/docs.zip".
		String archiveFileName = FilenameUtils.getName(filePath);
		String zipLocation = FilenameUtils.getPath(filePath);
		if(zipLocation != null && !zipLocation.startsWith("/")){
			zipLocation = "/" + zipLocation;
		}
		
		archiveFileName += ".zip";
		File archiveFile = new File(zipLocation, archiveFileName);
		// An earlier archive with the same name is removed so the new one starts empty.
		if(archiveFile.isFile() && archiveFile.exists()){
			archiveFile.delete();
		}
		
		FileOutputStream archiveFileOutputStream = null;
		boolean success = true;
		try{
                	ArchiveType archiveType = ArchiveType.zip;
                    
                    archiveFile.createNewFile();
                    
                    archiveFileOutputStream = new FileOutputStream(archiveFile);
                    
                    ArchiveOutputStream aos = ArchiveHelper.mInstance.getArchiveOutputStream(archiveType, archiveFileOutputStream);
                    
                    if(aos != null){
                        
                    	// A directory gets its own "docs/" entry followed by its contents under
                    	// "docs/...", while a single file is stored under its bare name.
                    	if(fileToArchive.isDirectory()){
                            ArchiveHelper.mInstance.addArchiveEntry(aos, fileToArchive, fileToArchive.getName() + "/", archiveType, true);
                            ArchiveHelper.mInstance.archiveDirectory(aos, fileToArchive, fileToArchive.getName(), archiveType);					
                        }else{
                            ArchiveEntry archiveEntry = ArchiveHelper.mInstance.getArchiveEntry(archiveType, fileToArchive, fileToArchive.getName());
                            ArchiveHelper.mInstance.writeArchiveEntry(aos, archiveEntry, fileToArchive);
                        }
                    }
                    aos.flush();
                    // Closing the archive stream finishes the zip structure and must come before
                    // the file stream closes; the finally below closes the file stream if
                    // something failed earlier.
                    aos.close();
                    archiveFileOutputStream.close();
           }
        catch(Exception e){
            e.printStackTrace();
            success = false;
        } finally {
            IOUtils.closeQuietly(archiveFileOutputStream);
        }
		
		
		CompressResponse compressResponse = new CompressResponse();
		ResultItem resultItem = new ResultItem();
		if(success){
			 resultItem.setSuccess(true);
			 resultItem.setError(null);
		}else{
			resultItem.setSuccess(false);
			resultItem.setError("Access denied to Compress file");
		}
		compressResponse.setResult(resultItem);
		return compressResponse;
	}

	@Override
	public ExtractResponse extract(ExtractResquest extractResquest) {
		System.out.println("Inside extract");
		ExtractParams extractParams = extractResquest.getParams();
		String destinationPath = extractParams.getDestination();
        System.out.println("destinationPath:::::::" + destinationPath);
		String sourcePath = extractParams.getSourceFile(); 
		try{
		// Only one level is created, and a failure here is only printed; extraction then runs
		// anyway.
		File destinationDir = new File(destinationPath);
		if(!destinationDir.exists()){
			destinationDir.mkdir();
		}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Overwrite is always on, and the reported outcome reflects only this call.
		boolean success = ArchiveHelper.mInstance.extract(destinationPath, new File(sourcePath), true);
		ExtractResponse extractResponse = new ExtractResponse();
		ResultItem resultItem = new ResultItem();
		if(success){
			 resultItem.setSuccess(true);
			 resultItem.setError(null);
		}else{
			resultItem.setSuccess(false);
			resultItem.setError("Access denied to Extract file");
		}
		extractResponse.setResult(resultItem);
		return extractResponse;
	}
	

}

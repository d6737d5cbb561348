/*
 * Reads and writes zip, tar and jar archives through one shared instance built on a
 * commons-compress stream factory. extract detects the format from the file, then writes each
 * entry under a base directory, skipping any entry whose canonical path falls outside it. For
 * writing, a caller gets a stream from getArchiveOutputStream, adds entries with addArchiveEntry
 * or archiveDirectory (which recurses through subfolders), and closes the stream itself.
 * getArchiveEntry builds the entry and writeArchiveEntry copies the file bytes, in that order.
 */
package my.filemanager.service;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.ArchiveOutputStream;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.jar.JarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.io.IOUtils;

public class ArchiveHelper {

    /**
     * The only instance, since the constructor is private; its factory is shared by all calls.
     */
    public static final ArchiveHelper mInstance = new ArchiveHelper();
    private ArchiveStreamFactory streamFactory = new ArchiveStreamFactory();

    private ArchiveHelper() {}

    /**
     * Returns true once every entry has been read and false on any exception; files written before
     * a failure stay on disk. overwrite decides whether existing files are replaced.
     */
    public boolean extract(String basePath, File archive, boolean overwrite){
        InputStream inputStream = null;
        try {
             inputStream = new BufferedInputStream(new FileInputStream(archive));
             // Format detection reads the stream's leading bytes and then resets, which needs mark
             // support; the BufferedInputStream provides it.
             ArchiveInputStream aeis = streamFactory.createArchiveInputStream(inputStream);

            ArchiveEntry entry = null;
            OutputStream out = null;
            File file = null;
            while((entry = aeis.getNextEntry()) != null){
                if(entry.isDirectory()){
                	// An entry name such as "../x/" resolves outside the base, so the check below
                	// skips it.
                	String dirPath = basePath +"/"+ entry.getName();
                	File dir = new File(dirPath);
                	
                    if(!dir.exists() && isInsideDirectory(basePath, dir)){
                    	// mkdir creates only the last level; missing parents are created later by
                    	// mkdirs when a file entry inside them is written.
                    	dir.mkdir();
                    }
                }else{
                    file = new File(basePath, entry.getName());
                    // A file is written only if it is inside the base and is either new or
                    // overwrite is set. The data of a skipped entry is never read; getNextEntry
                    // moves past it.
                    if(isInsideDirectory(basePath, file) && (!file.exists() || (file.exists() && overwrite))){
                        file.getParentFile().mkdirs();
                        out = new FileOutputStream(file);
                        try {
                            // Copying from the archive stream stops at the end of the current
                            // entry, not at the end of the archive.
                            IOUtils.copy(aeis, out);
                        } finally {
                            out.close();
                        }
                    }
                }
            }

            if(inputStream != null){
                inputStream.close();
            }
            if(aeis != null){
                aeis.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // This covers the case where an exception skips the explicit closes above.
            IOUtils.closeQuietly(inputStream);
        }
    }

    // Keeps archive entries from being written outside the extraction directory
    private boolean isInsideDirectory(String basePath, File file) throws IOException{
        // The trailing separator stops a sibling with the same prefix from passing. With base
        // "/data/out", "/data/outside/f" fails, because it does not start with "/data/out/".
        String base = new File(basePath, "").getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }


    /**
     * Adds the directory's children with names under path. For example, with path "docs", a
     * subfolder "a" becomes the entry "docs/a/" and is recursed into, so its file f.txt becomes
     * "docs/a/f.txt".
     */
    public void archiveDirectory(ArchiveOutputStream aeos, File dir, String path, ArchiveType type)throws Exception{
        File[] files = dir.listFiles();
        for(int j= 0; j < files.length; j++){
            if(files[j].isDirectory() && files[j].getName().length() > 0){
                String subPath = path + "/" + files[j].getName();
                addArchiveEntry(aeos, files[j], subPath + "/", type, true);
                archiveDirectory(aeos, files[j], subPath, type);
            }else if(files[j].isFile()){
                addArchiveEntry(aeos, files[j], path + "/" + files[j].getName(), type, false);
            }
        }
    }

    /**
     * A directory entry carries no data, so it is opened and closed at once. A null entry adds
     * nothing.
     */
    public void addArchiveEntry(ArchiveOutputStream aos, File file, String path, ArchiveType archiveType, boolean isDirectory)throws Exception{
        ArchiveEntry entry = getArchiveEntry(archiveType, file, path);
        if(entry != null){
            if(isDirectory){
                aos.putArchiveEntry(entry);
                aos.closeArchiveEntry();
            }else{
                writeArchiveEntry(aos, entry, file);
            }
        }
    }


    /**
     * Creates an archive output stream of the given type on top of the given stream.
     * @param archiveType
     */
    public ArchiveOutputStream getArchiveOutputStream(ArchiveType archiveType, OutputStream archiveFileOutputStream) throws ArchiveException{
        // Returns null for a type with no case; all three enum constants have one here.
        ArchiveOutputStream aos = null;
        switch(archiveType){
        case zip:
            aos = streamFactory.createArchiveOutputStream("zip", archiveFileOutputStream);
            break;
        case tar:
            aos = streamFactory.createArchiveOutputStream("tar", archiveFileOutputStream);
            break;
        case jar:
            aos = streamFactory.createArchiveOutputStream("jar", archiveFileOutputStream);
            break;
        }
        return aos;
    }

    public ArchiveEntry getArchiveEntry(ArchiveType archiveType, File file, String path){
        ArchiveEntry entry = null;
        switch(archiveType){
        case zip:
            entry = new ZipArchiveEntry(path);
            break;
        case tar:
            // Tar and jar entries get the file length as their size before any data is written.
            // Zip entries leave it unset.
            entry = new TarArchiveEntry(path);
            ((TarArchiveEntry)entry).setSize(file.length());
            break;
        case jar:
            entry = new JarArchiveEntry(path);
            ((JarArchiveEntry)entry).setSize(file.length());
            break;
        }	
        return entry;
    }

    /**
     * The caller must pass an open stream. The entry is closed only after the copy completes, and
     * the input file is closed either way.
     */
    public void writeArchiveEntry(ArchiveOutputStream aos, ArchiveEntry entry, File file)throws Exception{
        aos.putArchiveEntry(entry);
        InputStream inputStream = new FileInputStream(file);
        try {
            IOUtils.copy(inputStream, aos);
            aos.closeArchiveEntry();
        } finally {
            inputStream.close();
        }
    }
}

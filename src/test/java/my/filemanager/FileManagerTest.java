package my.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the webapp in src/main/webapp on an embedded Jetty server once per class and exercises each
 * file operation over HTTP. Each test builds files in its own temporary folder, posts a body of
 * the form {"params":{...}} through post, then checks both the returned result node and the disk.
 * Failing operations must still answer HTTP 200 and report success false in the body.
 */
public class FileManagerTest {
	private static Server server;
	private static String baseUrl;
	private static ObjectMapper mapper = new ObjectMapper();

	/**
	 * Gives each test a fresh empty root folder, deleted afterwards, so no test sees another's
	 * files.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 asks for any free loopback port instead of a fixed one that may already be taken.
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		WebAppContext context = new WebAppContext("src/main/webapp", "/");
		// Makes the webapp classloader try the test's own classpath before the webapp's libraries.
		context.setParentLoaderPriority(true);
		server.setHandler(context);
		server.start();
		baseUrl = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	/**
	 * Arguments alternate key and value, so post("/remove", "path", p) sends
	 * {"params":{"path":p}}; an odd count throws ArrayIndexOutOfBoundsException and a repeated key
	 * keeps its last value. Every value is sent as a JSON string, so onlyFolders travels as
	 * "true".
	 */
	private JsonNode post(String servlet, String... keysAndValues) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + servlet).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		OutputStream out = connection.getOutputStream();
		mapper.writeValue(out, Collections.singletonMap("params", params));
		// getResponseCode sends the request, so the body must already be written; any status other
		// than 200 fails the test.
		assertEquals(200, connection.getResponseCode());
		// Yields null when the answer has no result field.
		return mapper.readTree(connection.getInputStream()).get("result");
	}

	/**
	 * Writes UTF-8 text under the temporary root, creating any missing parent folders.
	 */
	private File file(String name, String content) throws Exception {
		File file = new File(folder.getRoot(), name);
		FileUtils.writeStringToFile(file, content, "UTF-8");
		return file;
	}

	/**
	 * Needs a POSIX file system, since setPosixFilePermissions throws elsewhere. Rights carry a
	 * leading - or d, and "abc" is 3 bytes, hence size "3".
	 */
	@Test
	public void listingShowsEachEntryWithItsRightsAndOnlyFoldersWhenAsked() throws Exception {
		File file = file("notes.txt", "abc");
		File dir = folder.newFolder("docs");
		Files.setPosixFilePermissions(file.toPath(), PosixFilePermissions.fromString("rw-r-----"));
		Files.setPosixFilePermissions(dir.toPath(), PosixFilePermissions.fromString("rwxr-xr-x"));

		// Indexed by name because the test does not rely on the order of the returned list.
		Map<String, JsonNode> byName = new HashMap<String, JsonNode>();
		for (JsonNode item : post("/listing", "path", folder.getRoot().getPath())) {
			byName.put(item.get("name").getTextValue(), item);
		}
		assertEquals(2, byName.size());
		assertEquals("-rw-r-----", byName.get("notes.txt").get("rights").getTextValue());
		assertEquals("file", byName.get("notes.txt").get("type").getTextValue());
		assertEquals("3", byName.get("notes.txt").get("size").getTextValue());
		assertEquals("drwxr-xr-x", byName.get("docs").get("rights").getTextValue());
		assertEquals("dir", byName.get("docs").get("type").getTextValue());

		// With onlyFolders the file drops out, leaving docs as the single entry.
		JsonNode onlyFolders = post("/listing", "path", folder.getRoot().getPath(), "onlyFolders", "true");
		assertEquals(1, onlyFolders.size());
		assertEquals("docs", onlyFolders.get(0).get("name").getTextValue());
	}

	/**
	 * newPath may lie in another folder; the old file must vanish while its content arrives
	 * intact.
	 */
	@Test
	public void renameMovesTheFile() throws Exception {
		File file = file("a.txt", "abc");
		File moved = new File(folder.newFolder("sub"), "b.txt");
		assertTrue(post("/rename", "path", file.getPath(), "newPath", moved.getPath()).get("success").getBooleanValue());
		assertFalse(file.exists());
		assertEquals("abc", FileUtils.readFileToString(moved, "UTF-8"));
	}

	@Test
	public void removeDeletesTheFile() throws Exception {
		File file = file("a.txt", "abc");
		assertTrue(post("/remove", "path", file.getPath()).get("success").getBooleanValue());
		assertFalse(file.exists());
	}

	/**
	 * name is joined to path, so root plus "new" must yield the folder root/new.
	 */
	@Test
	public void createFolderMakesTheNamedFolderInsidePath() throws Exception {
		assertTrue(post("/createFolder", "path", folder.getRoot().getPath(), "name", "new").get("success").getBooleanValue());
		assertTrue(new File(folder.getRoot(), "new").isDirectory());
	}

	/**
	 * Unlike rename, the source must still exist afterwards.
	 */
	@Test
	public void copyWritesTheSameContentToNewPath() throws Exception {
		File file = file("a.txt", "abc");
		File copy = new File(folder.getRoot(), "b.txt");
		assertTrue(post("/copy", "path", file.getPath(), "newPath", copy.getPath()).get("success").getBooleanValue());
		assertTrue(file.exists());
		assertEquals("abc", FileUtils.readFileToString(copy, "UTF-8"));
	}

	/**
	 * The result is the raw text with its newline, not a success object.
	 */
	@Test
	public void getContentAnswersTheText() throws Exception {
		File file = file("a.txt", "line one\nline two");
		assertEquals("line one\nline two", post("/getContent", "path", file.getPath()).getTextValue());
	}

	@Test
	public void editContentWritesTheText() throws Exception {
		File file = file("a.txt", "old");
		assertTrue(post("/editContent", "path", file.getPath(), "content", "new text").get("success").getBooleanValue());
		assertEquals("new text", FileUtils.readFileToString(file, "UTF-8"));
	}

	/**
	 * Expects docs.zip beside the folder, the folder name as every entry's root and directories
	 * stored with a trailing slash; size 3 is the byte length of "abc". A missing path must answer
	 * false.
	 */
	@Test
	public void compressZipsTheFolderBesideIt() throws Exception {
		File dir = folder.newFolder("docs");
		FileUtils.writeStringToFile(new File(dir, "sub/a.txt"), "abc", "UTF-8");
		assertTrue(post("/compress", "path", dir.getPath()).get("success").getBooleanValue());
		ZipFile zip = new ZipFile(new File(folder.getRoot(), "docs.zip"));
		try {
			assertTrue(zip.getEntry("docs/").isDirectory());
			assertTrue(zip.getEntry("docs/sub/").isDirectory());
			assertEquals(3, zip.getEntry("docs/sub/a.txt").getSize());
		} finally {
			zip.close();
		}
		assertFalse(post("/compress", "path", new File(folder.getRoot(), "missing").getPath()).get("success").getBooleanValue());
	}

	/**
	 * Names and contents alternate and names are stored verbatim, so "sub/" becomes a directory
	 * entry and "../x" keeps its parent step; each call overwrites the same archive.zip.
	 */
	private File zip(String... namesAndContents) throws Exception {
		File archive = new File(folder.getRoot(), "archive.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(archive));
		for (int i = 0; i < namesAndContents.length; i += 2) {
			out.putNextEntry(new ZipEntry(namesAndContents[i]));
			out.write(namesAndContents[i + 1].getBytes("UTF-8"));
			out.closeEntry();
		}
		out.close();
		return archive;
	}

	@Test
	public void extractWritesTheEntriesIntoDestination() throws Exception {
		// deep/c.txt has no directory entry of its own, so extraction must create deep itself.
		File archive = zip("sub/", "", "sub/a.txt", "abc", "b.txt", "def", "deep/c.txt", "ghi");
		File destination = new File(folder.getRoot(), "out");
		assertTrue(post("/extract", "sourceFile", archive.getPath(), "destination", destination.getPath()).get("success").getBooleanValue());
		assertEquals("abc", FileUtils.readFileToString(new File(destination, "sub/a.txt"), "UTF-8"));
		assertEquals("def", FileUtils.readFileToString(new File(destination, "b.txt"), "UTF-8"));
		assertEquals("ghi", FileUtils.readFileToString(new File(destination, "deep/c.txt"), "UTF-8"));
		// A plain text file is no readable zip, so extracting it must answer false.
		assertFalse(post("/extract", "sourceFile", file("plain.txt", "text").getPath(), "destination", destination.getPath()).get("success").getBooleanValue());
	}

	/**
	 * Missing sources must fail with the exact error texts below and leave other.txt uncreated.
	 */
	@Test
	public void failuresAnswerFalseAndWriteNothingOutside() throws Exception {
		String missing = new File(folder.getRoot(), "missing.txt").getPath();
		String other = new File(folder.getRoot(), "other.txt").getPath();
		JsonNode rename = post("/rename", "path", missing, "newPath", other);
		assertFalse(rename.get("success").getBooleanValue());
		assertEquals("Access denied to rename/move file", rename.get("error").getTextValue());
		JsonNode copy = post("/copy", "path", missing, "newPath", other);
		assertFalse(copy.get("success").getBooleanValue());
		assertEquals("Access denied to copy file", copy.get("error").getTextValue());
		JsonNode remove = post("/remove", "path", missing);
		assertFalse(remove.get("success").getBooleanValue());
		assertEquals("Access denied to rename/move file", remove.get("error").getTextValue());
		assertFalse(new File(other).exists());

		folder.newFolder("taken");
		assertFalse(post("/createFolder", "path", folder.getRoot().getPath(), "name", "taken").get("success").getBooleanValue());

		// The ../x entry names a place above destination; it must not appear in the parent folder,
		// while y still lands inside. Only the disk is checked, not the answer.
		File archive = zip("../x", "climbed", "y", "stays");
		File destination = new File(folder.newFolder("inner"), "out");
		post("/extract", "sourceFile", archive.getPath(), "destination", destination.getPath());
		assertFalse(new File(destination.getParentFile(), "x").exists());
		assertTrue(new File(destination, "y").exists());
	}
}

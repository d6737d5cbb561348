/*
 * Creates a folder from a POSTed JSON body. The body is bound to CreateFolderRequest and logged,
 * then handed to the listing service's createFolder, and the resulting CreateFolderResponse is
 * written back as JSON. Exceptions in the try are printed, and the writer is closed afterwards.
 */
package my.filemanager.createfolder;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import my.filemanager.service.FileListServiceImpl;
import my.filemanager.service.FileListingService;

import org.codehaus.jackson.map.ObjectMapper;

public class CreateFolderServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private FileListingService fileListingService = new FileListServiceImpl();
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		System.out.println("CreateFolderServlet doPost Entry");
		PrintWriter out = response.getWriter();
		
		ObjectMapper mapper = new ObjectMapper();
		 
		try {
			CreateFolderRequest createFolderRequest = mapper.readValue(request.getReader(), CreateFolderRequest.class);
			// Logs the request through its toString before any folder is created, so the output
			// shows the input even if createFolder fails.
			System.out.println("createFolderRequest:::::::::::::" + createFolderRequest);
			CreateFolderResponse createFolderResponse = fileListingService.createFolder(createFolderRequest);
			
			response.setContentType("application/json");
			mapper.writeValue(out, createFolderResponse);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
		out.close();
		System.out.println("CreateFolderServlet Exit");
	}
		 
}

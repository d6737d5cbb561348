/*
 * Handles a rename posted as JSON. Jackson maps the request body into a RenameRequest, the file
 * service performs the rename, and the resulting RenameResponse is written back as JSON. If
 * parsing or writing fails, the stack trace is printed and the writer is still closed, so the
 * client receives an empty body.
 */
package my.filemanager.rename;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import my.filemanager.service.FileListServiceImpl;
import my.filemanager.service.FileListingService;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class RenameServlet extends HttpServlet {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * One service object per servlet instance, reused by every request the instance handles.
	 */
	private FileListingService fileListingService = new FileListServiceImpl();

	@Override
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		System.out.println("RenameServlet doPost Entry");
		PrintWriter out = response.getWriter();
		ObjectMapper mapper = new ObjectMapper();
		try {
			RenameRequest renameRequest = mapper.readValue(request.getReader(), RenameRequest.class);
			RenameResponse renameResponse = fileListingService.rename(renameRequest);
			response.setContentType("application/json");
			mapper.writeValue(out, renameResponse);
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		out.close();
		System.out.println("RenameServlet Exit");
	}

}

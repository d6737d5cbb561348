/*
 * Handles POSTed JSON for an extract. The body is bound to ExtractResquest and passed to the
 * listing service's extract, and the ExtractResponse is serialized back as JSON. Any exception
 * inside the try is printed rather than rethrown, and the writer is closed either way.
 */
package my.filemanager.archive;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import my.filemanager.service.FileListServiceImpl;
import my.filemanager.service.FileListingService;

import org.codehaus.jackson.map.ObjectMapper;

public class ExtractServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private FileListingService fileListingService = new FileListServiceImpl();
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		System.out.println("ExtractServlet doPost Entry");
		PrintWriter out = response.getWriter();
		
		ObjectMapper mapper = new ObjectMapper();
		 
		try {
			ExtractResquest extractResquest = mapper.readValue(request.getReader(), ExtractResquest.class);
			ExtractResponse extractResponse = fileListingService.extract(extractResquest);
			
			response.setContentType("application/json");
			mapper.writeValue(out, extractResponse);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
		out.close();
		System.out.println("ExtractServlet Exit");
	}
		 
}

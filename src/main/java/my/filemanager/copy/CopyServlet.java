/*
 * Runs a copy from a POSTed JSON body. Jackson turns the body into a CopyRequest, the listing
 * service carries out the copy, and the CopyResponse goes back as JSON. Exceptions inside the try
 * are printed, and the writer is closed afterwards.
 */
package my.filemanager.copy;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import my.filemanager.service.FileListServiceImpl;
import my.filemanager.service.FileListingService;

import org.codehaus.jackson.map.ObjectMapper;

public class CopyServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	/**
	 * One service per servlet object, used by all of that object's requests.
	 */
	private FileListingService fileListingService = new FileListServiceImpl();
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		System.out.println("CopyServlet doPost Entry");
		PrintWriter out = response.getWriter();
		
		ObjectMapper mapper = new ObjectMapper();
		 
		try {
			CopyRequest copyRequest = mapper.readValue(request.getReader(), CopyRequest.class);
			CopyResponse copyResponse = fileListingService.copy(copyRequest);
			
			// The content type is set only once copy has returned.
			response.setContentType("application/json");
			mapper.writeValue(out, copyResponse);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
		out.close();
		System.out.println("CopyServlet Exit");
	}
		 
}

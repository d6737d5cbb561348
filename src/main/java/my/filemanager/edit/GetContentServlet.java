/*
 * Returns a file's whole text as the result field of a JSON response. The path comes from the
 * params of the POSTed request, and the file is read with Commons IO. Any failure, including a
 * missing file, prints the stack trace and sets status 500.
 */
package my.filemanager.edit;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import my.filemanager.base.BaseParams;

import org.apache.commons.io.FileUtils;
import org.codehaus.jackson.map.ObjectMapper;

public class GetContentServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		System.out.println("GetContentServlet Enter");
		PrintWriter out = response.getWriter();
		ObjectMapper mapper = new ObjectMapper();
		try {
			GetContentRequest getContentRequest = mapper.readValue(request.getReader(), GetContentRequest.class);
			BaseParams baseParams = getContentRequest.getParams();
			String path = baseParams.getPath();
			File srcFile = new File(path);
			
			// The content type is set before the file is read, so a 500 response after a read
			// failure still carries it.
			response.setContentType("application/json");
			
			GetContentResponse getContentResponse = new GetContentResponse();
			// Reads the entire file into memory using the platform default encoding.
			String fileData = FileUtils.readFileToString(srcFile);
			getContentResponse.setResult(fileData);
			
			mapper.writeValue(out, getContentResponse);
		}
		
		catch (Exception e) {
			e.printStackTrace();
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		 
		out.close();
		System.out.println("GetContentServlet Exit");
	}
		 
}

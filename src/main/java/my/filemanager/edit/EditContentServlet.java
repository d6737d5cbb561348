/*
 * Overwrites a file with text from a POSTed JSON body, working on the file system directly with
 * Commons IO rather than through the listing service. It then replies with a success result. Any
 * failure prints the stack trace and sets status 500 instead.
 */
package my.filemanager.edit;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import my.filemanager.base.ResultItem;

import org.apache.commons.io.FileUtils;
import org.codehaus.jackson.map.ObjectMapper;

public class EditContentServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		System.out.println("EditContentServlet Enter");
		PrintWriter out = response.getWriter();
		ObjectMapper mapper = new ObjectMapper();
		try {
			EditContentRequest editContentRequest = mapper.readValue(request.getReader(), EditContentRequest.class);
			Params params = editContentRequest.getParams();
			String path = params.getPath();
			// The path is used as given, either absolute or relative to the process working
			// directory.
			File srcFile = new File(path);
			String content = params.getContent();
			// Writes the whole content with the platform default encoding, replacing what the file
			// held before.
			FileUtils.write(srcFile, content);
			
			response.setContentType("application/json");
			
			EditContentResponse editContentResponse = new EditContentResponse();
			ResultItem resultItem = new ResultItem();
			resultItem.setSuccess(true);
			resultItem.setError(null);
			editContentResponse.setResult(resultItem);
			
			mapper.writeValue(out, editContentResponse);
		}
		
		catch (Exception e) {
			e.printStackTrace();
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		 
		out.close();
		System.out.println("EditContentServlet Exit");
	}
		 
}

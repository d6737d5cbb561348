/*
 * Handles a remove. The POSTed JSON becomes a RemoveRequest, which is logged and passed to the
 * listing service's remove, and the RemoveResponse is returned as JSON. Jackson and I/O exceptions
 * are printed, and the writer is closed afterwards.
 */
package my.filemanager.remove;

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

public class RemoveServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private FileListingService fileListingService = new FileListServiceImpl();
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		System.out.println("RemoveServlet doPost Entry");
		PrintWriter out = response.getWriter();
		ObjectMapper mapper = new ObjectMapper();
		try {
			RemoveRequest removeRequest = mapper.readValue(
					request.getReader(), RemoveRequest.class);
			// Logs the parsed request through RemoveRequest's toString before the removal starts.
			System.out.println("removeRequest:::::::::::::" + removeRequest);
			RemoveResponse removeResponse = fileListingService
					.remove(removeRequest);
			// Set only once remove has returned, so a caught exception leaves no content type set.
			response.setContentType("application/json");
			mapper.writeValue(out, removeResponse);
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		out.close();
		System.out.println("RemoveServlet Exit");
	}

}
